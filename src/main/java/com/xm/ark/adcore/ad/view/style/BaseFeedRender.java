/*
 * Base for feed-style renders: it sets up an AdvancedBannerRender that draws the large image or
 * video into getBannerContainer.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 信息流样式：大图或视频放在 getBannerContainer() 里
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
