// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): see standin.AdStandIn.
// A splash ad: its plain view in the container, closed when its five seconds are over (close type 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Shows the ad's plain view and, five seconds after showSplashView, closes it with close type 2
 * whatever the user did, unlike Pangle's splash, which also closes on a skip or a click with other
 * close types.
 */
public class CSJSplashAd {

    private static final long SHOW_MILLIS = 5000;
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, String positionId) {
        splashView = AdStandIn.adView(context, positionId, () -> listener.onSplashAdClick(this));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * A fixed value for every ad, unlike Pangle, which gives each ad's own interaction type.
     */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener clickEyeListener) {
        this.clickEyeListener = clickEyeListener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        AdStandIn.addTo(container, splashView);
        listener.onSplashAdShow(this);
        handler.postDelayed(() -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
            listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        }, SHOW_MILLIS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        AdStandIn.addTo(container, splashView);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
