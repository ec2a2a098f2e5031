/*
 * Holds the coin amount of the reward, which fastjson fills through the setter.
 */
package com.xm.ark.support.functions.jindou_pendant.data;

/** The coins that the server gives for the video of a transition (JindouFloatController.requestReward). */
public class JindouFloatConfig {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
