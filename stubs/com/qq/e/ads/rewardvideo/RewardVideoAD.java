// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// A reward video: loads, shows over the activity; closing it plays it to the end and rewards.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import com.qq.e.ads.GdtStandInAd;

import standin.AdStandIn;

public class RewardVideoAD extends GdtStandInAd {

    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener) {
        this(context, positionId, listener, true, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, positionId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(positionId, token);
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (noFill()) {
                listener.onError(noFillError());
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        // Any close counts here as a finished video and a reward with an empty map; the GDT SDK
        // rewards only once enough of the video has played.
        AdStandIn.showFullScreen(activity, positionId, listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
    }
}
