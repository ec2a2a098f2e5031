package com.xm.ark.adcore.ad.view.banner_render;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface AdRender {
    /**
     * 渲染广告数据
     */
    void render(NativeAd<?> nativeAd);
}
