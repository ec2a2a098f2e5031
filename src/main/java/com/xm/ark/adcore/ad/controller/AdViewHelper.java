/*
 * Ties cleanup to a view leaving its window. watchViewDetach registers an attach-state listener
 * that runs the optional attach action and then, on the first detach, removes itself and runs the
 * detach action. bindViewRelease and attachDestroyListener both go through it with no attach
 * action.
 */
package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图离开窗口时的收尾：解除平台 SDK 的视图绑定、销毁广告、停止生命周期监听
 */
public class AdViewHelper {

    /**
     * @param onAttach 视图进入窗口时执行，可为空
     * @param onDetach 视图离开窗口时执行
     */
    public static void watchViewDetach(View view, Runnable onAttach, Runnable onDetach) {
        // Android doesn't call this listener for an attach that has already happened, so a view
        // that is already in a window gets no onAttach call until it is attached again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onAttach != null) {
                    onAttach.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removed before onDetach runs, so the detach action fires at most once and later
                // attaches no longer reach onAttach.
                v.removeOnAttachStateChangeListener(this);
                onDetach.run();
            }
        });
    }

    /**
     * 广告视图从容器移走（或随容器离开窗口）时解除绑定
     */
    public static void bindViewRelease(ViewGroup container, View adView, Runnable release) {
        watchViewDetach(adView, null, release);
    }

    /**
     * 广告视图从容器移走（或随容器离开窗口）时销毁广告
     */
    public static void attachDestroyListener(ViewGroup container, View adView, Runnable destroy) {
        watchViewDetach(adView, null, destroy);
    }
}
