// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// A reward video: shows over the activity; closing it plays it to the end, rewards and dismisses it.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsRewardVideoAd {

    private final String positionId;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(String positionId) {
        this.positionId = positionId;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub every close gives the reward, with no check of watch time, and the step and
     * extra reward callbacks never fire.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.showFullScreen(activity, positionId, listener::onAdClicked, () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
