/*
 * Process-wide holder for the splash ad, its view and the decor view set by attach, plus a ready
 * flag; release clears all of them. prepareClickEye checks this state before it passes a view on.
 */
package com.xm.ark.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 穿山甲开屏点睛（开屏结束后缩成小窗）：记住开屏广告和它的视图，直到点睛展示或释放
 */
public class AdUtils {

    private static volatile AdUtils instance;

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean clickEyeReady;

    /**
     * Double-checked locking on the volatile field creates only one AdUtils, even if several
     * threads call this first.
     */
    public static AdUtils getInstance() {
        if (instance == null) {
            synchronized (AdUtils.class) {
                if (instance == null) {
                    instance = new AdUtils();
                }
            }
        }
        return instance;
    }

    public void attach(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public boolean isReady() {
        return clickEyeReady;
    }

    public void setClickEyeReady(boolean clickEyeReady) {
        this.clickEyeReady = clickEyeReady;
    }

    /**
     * 把开屏视图从开屏容器取下，交给点睛小窗
     */
    public void prepareClickEye(View view, ViewGroup container, Callback callback) {
        // With no attached splash ad or decor view, or a null view, the callback gets onError(-1)
        // and the view stays where it is.
        if (splashAd == null || view == null || decorView == null) {
            callback.onError(-1);
            return;
        }
        // The view leaves its old parent first because a view can have only one parent at a time.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        callback.onReady();
    }

    public void release() {
        splashAd = null;
        splashView = null;
        decorView = null;
        clickEyeReady = false;
    }

    public interface Callback {
        void onReady();

        void onError(int code);
    }
}
