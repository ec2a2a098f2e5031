/*
 * Holds the coin count from the double-award answer, which ShowAwardDialogActivity writes over the
 * award it showed first.
 */
package com.quavafen.stepaward.module.redpacket_rain.model.bean;

/** The doubled award (RewardRequests.requestDoubleAward): the coins after doubling. */
public class RespDouble {
    private int doubleCoin;

    public int getDoubleCoin() {
        return doubleCoin;
    }

    public void setDoubleCoin(int doubleCoin) {
        this.doubleCoin = doubleCoin;
    }
}
