/*
 * A mutable holder of settings for one ad position, with a getter and setter per field.
 * NativeInteractionView2 reads the marquee flag here when rendering.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

import org.json.JSONObject;

/**
 * 一个广告位加载与展示的参数
 */
public class AdWorkerParams {

    /**
     * 信息流、横幅广告放进的容器
     */
    private ViewGroup bannerContainer;
    /**
     * 随广告埋点一起上报的业务数据
     */
    private JSONObject eventDataJsonObject;
    /**
     * 接入方自定义的信息流样式
     */
    private INativeAdRenderFactory cusStyleRenderFactory;
    /**
     * Passed to the render's setDisplayMarquee. When true the title scrolls on one line, and when
     * false it wraps with an ellipsis.
     */
    private boolean disPlayMarquee;
    /**
     * adScene, videoTips, the splash-animation flag and the two cache flags are only stored and
     * returned here; nothing shown reads them.
     */
    private String adScene;
    private String videoTips;
    private boolean shouldShowTTSplashAnim;
    private boolean useCache;
    private boolean forceCache;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    /**
     * Drops the business data so later events carry none; setting null does the same.
     */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    /**
     * Null when no custom style is set.
     */
    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isForceCache() {
        return forceCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }
}
