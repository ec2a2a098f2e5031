/*
 * Holds the one int from the award info answer, which both award pop-ups show as their coin count.
 */
package com.quavafen.stepaward.module.redpacket_rain.model.bean;

/** The award of a reward type (RewardRequests.requestAwardInfo): the coins given. */
public class RespAwardInfo {
    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }
}
