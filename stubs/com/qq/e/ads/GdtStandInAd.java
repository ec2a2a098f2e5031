// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// What every stand-in ad of this SDK has: its position id, the s2s token it was made with, its price
// (none here: -1 and an empty level), its extras and the bidding result the app reports.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public abstract class GdtStandInAd {

    protected final String positionId;
    protected final String token;
    private int winPrice;
    private int lossPrice;

    protected GdtStandInAd(String positionId, String token) {
        this.positionId = positionId;
        this.token = token;
    }

    protected boolean noFill() {
        return AdStandIn.noFill(positionId);
    }

    protected static AdError noFillError() {
        return new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /**
     * The price is recorded here and reported nowhere.
     */
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }
}
