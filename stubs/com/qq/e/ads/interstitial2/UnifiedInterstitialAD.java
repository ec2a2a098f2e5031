// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// An interstitial (half or full screen): loads, shows over the activity; a full-screen one plays its
// video to the end when closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import java.util.Map;

import com.qq.e.ads.GdtStandInAd;
import com.qq.e.ads.cfg.VideoOption;

import standin.AdStandIn;

public class UnifiedInterstitialAD extends GdtStandInAd {

    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        super(positionId, token);
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        AdStandIn.post(() -> {
            if (noFill()) {
                listener.onNoAD(noFillError());
                return;
            }
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        // show puts up the same full-screen ad as showFullScreenAD in this stub, unlike the GDT
        // SDK, where show gives the half-screen interstitial.
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        AdStandIn.showFullScreen(activity, positionId, listener::onADClicked, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void destroy() {
    }
}
