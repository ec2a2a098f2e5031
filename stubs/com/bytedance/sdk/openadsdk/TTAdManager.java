// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): see standin.AdStandIn.
// Makes the ad loader of a context and the bidding token of an ad slot (the slot's code id here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        // This stub returns the slot's code id, not a bidding token made by the SDK.
        return adSlot.getCodeId();
    }
}
