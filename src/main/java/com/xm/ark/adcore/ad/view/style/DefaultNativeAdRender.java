/*
 * The SDK's default native ad style: a feed render using the default layout, with media placed
 * through the inherited banner render.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.R;

/**
 * SDK 的默认原生广告样式
 */
public class DefaultNativeAdRender extends BaseFeedRender {

    public DefaultNativeAdRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_default;
    }
}
