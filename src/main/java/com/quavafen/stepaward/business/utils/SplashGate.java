/*
 * Static gate that decides when the splash screen may navigate away, driven by shared public
 * flags. tryNavigate, onAdReady and onSplashDone each clear needNavigate. When their own
 * conditions hold, they navigate only if at least timeoutSeconds have passed since markStartTime.
 */
package com.quavafen.stepaward.business.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoderUtil;

public class SplashGate {
    public static boolean needNavigate = false;
    public static boolean isAdShown = false;
    public static boolean isAdLoaded = false;
    public static boolean isSplashDone = false;
    public static int timeoutSeconds = 10; // 超过该秒数才允许跳转

    public static boolean paused = false;
    public static boolean signTabSelected = false;

    /**
     * Stays zero until markStartTime runs; in that case elapsed time is measured from the epoch,
     * so the timeout counts as passed.
     */
    private static long startTime;

    public static void tryNavigate() {
        if (!isSplashDone && (!isAdShown || !isAdLoaded)) {
            needNavigate = false;
            // 检查计时器是否已走完
            navigateIfElapsed();
        }
    }

    public static void onAdReady() {
        if (needNavigate && isAdShown && isAdLoaded) {
            needNavigate = false;
            navigateIfElapsed();
            return;
        }
        needNavigate = false;
    }

    public static void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    public static void onSplashDone() {
        if (needNavigate && isSplashDone) {
            needNavigate = false;
            navigateIfElapsed();
            return;
        }
        needNavigate = false;
    }

    private static void navigateIfElapsed() {
        // Elapsed time is truncated to whole seconds: 9999 ms gives 9 and does not navigate, while
        // 10000 ms gives 10 and does.
        int timeValue = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // 判断定时时常是否到达
        if (timeValue >= timeoutSeconds) {
            // The system property splash.route names another route than the hidden one (in a test).
            ARouter.getInstance()
                    .build(System.getProperty("splash.route", StringDecoderUtil.decodeString("AlVYRV9bUBh/VlhXWlhwXHlUR15bUE1J")))
                    .navigation();
        }
    }
}
