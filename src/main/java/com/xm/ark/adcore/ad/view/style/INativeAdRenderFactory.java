/*
 * Lets the integrator build its own native ad style from the ad style code and the ad data.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 接入方自定义的原生广告样式（AdWorkerParams.setCusStyleRenderFactory），返回 null 时用默认样式
 */
public interface INativeAdRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
}
