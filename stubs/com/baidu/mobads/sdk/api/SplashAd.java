// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// A splash ad: loads, shows its plain view in the container and is dismissed after its five seconds.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import standin.AdStandIn;

public class SplashAd {

    private static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final String positionId;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;
    private String biddingResult;

    public SplashAd(Context context, String positionId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onAdFailed(AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        adView = AdStandIn.adView(context, positionId, listener::onAdClick);
        AdStandIn.addTo(container, adView);
        listener.onAdPresent();
        // Dismisses only after a fixed five seconds, with no skip, while the real splash lets the
        // user skip early.
        handler.postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = ecpm;
    }

    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = reason;
    }
}
