package com.xm.ark.adcore.ad.view.banner_render;

public abstract class AbstractBannerRender implements AdRender {
    public static final float DEFAULT_RATIO = 16 * 1f / 9;
    float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
