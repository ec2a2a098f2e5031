/*
 * Wraps an HdAdBean for display. getImage and getLabel read straight from the bean, and bindView
 * makes a view open the bean's jump protocol through LaunchDispatcher.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.common.HdAdBean;

import unnamed.HdAdLoadListener;

/**
 * 一条互动广告：图片、文案，点击打开它的跳转协议
 */
public class HdAdData {

    private final HdAdBean bean;
    private final HdAdLoadListener listener;

    public HdAdData(HdAdBean bean, HdAdLoadListener listener) {
        this.bean = bean;
        this.listener = listener;
    }

    public String getImage() {
        return bean.getImage();
    }

    public String getLabel() {
        return bean.getLabel();
    }

    /**
     * Replaces any click listener the view already had. The jump protocol is read from the bean at
     * click time and opened with the clicked view's context.
     */
    public void bindView(View view) {
        view.setOnClickListener(v -> LaunchDispatcher.launch(v.getContext(), bean.getJumpProtocol()));
    }
}
