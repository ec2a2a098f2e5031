// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// A full-screen video: loads, shows over the activity; closing it ends the video.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.AdStandIn;

public class FullScreenVideoAd {

    private final Context context;
    private final String positionId;
    private final FullScreenVideoAdListener listener;
    private RequestParameters requestParameters;
    private String biddingResult;

    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onAdFailed(AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : AdStandIn.topActivity();
        AdStandIn.showFullScreen(activity, positionId, listener::onAdClick, () -> {
            // Any close counts as a full play here: completion, then a play scale of 1, and
            // onAdSkip is never called, while the real SDK reports the share actually played.
            listener.playCompletion();
            listener.onAdClose(1f);
        });
        listener.onAdShow();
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

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
