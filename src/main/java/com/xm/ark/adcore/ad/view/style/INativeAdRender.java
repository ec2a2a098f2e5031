/*
 * Contract for a native ad style: a root layout, a media container, a way to fill in ad data, and
 * display switches for a download guide, wrap-content height and a marquee title.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 原生（自渲染）广告的样式：把广告数据填进一套布局
 */
public interface INativeAdRender {

    /**
     * 整个广告布局，放进接入方的容器
     */
    ViewGroup getAdContainer();

    /**
     * 放大图或视频的容器
     */
    ViewGroup getBannerContainer();

    /**
     * The implementations shown fill the views and register the ad's click area here, so this is
     * called once the layout is ready.
     */
    void setNativeDate(NativeAd<?> nativeAd);

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);
}
