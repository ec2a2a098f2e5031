// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// An interstitial: loads (its material counts as downloaded at once), shows over the activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.AdStandIn;

public class ExpressInterstitialAd {

    private final String positionId;
    private ExpressInterstitialListener listener;
    private RequestParameters requestParameters;
    private boolean ready;
    private String biddingResult;

    public ExpressInterstitialAd(Context context, String positionId) {
        this.positionId = positionId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onNoAd(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        AdStandIn.showFullScreen(activity, positionId, listener::onAdClick, listener::onAdClose);
        listener.onADExposed();
    }

    /**
     * Always an empty price here, where the real ad reports its bid level once loaded.
     */
    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = reason;
    }
}
