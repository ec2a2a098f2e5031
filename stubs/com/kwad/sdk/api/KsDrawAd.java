// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// A draw (full-height video feed) ad: its view is the plain ad view; attaching it starts the video.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsDrawAd {

    private final String positionId;
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(String positionId) {
        this.positionId = positionId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = AdStandIn.adView(context, positionId, () -> listener.onAdClicked());
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // In this stub every attach counts as a new show and video start, and no video
                    // plays.
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    listener.onVideoPlayEnd();
                }
            });
        }
        return drawView;
    }

    /**
     * This stub never calls onVideoPlayPause, onVideoPlayResume or onVideoPlayError.
     */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
