/*
 * Base for an ad platform: subclasses supply the source type and init, and call initSucceed once
 * their SDK is up, which makes isReady return true. Every other capability defaults to off or
 * empty until a subclass overrides it.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告平台（广告源）：平台 SDK 的初始化与能力
 */
public abstract class AdSource {

    /**
     * 首个 Activity 启动时是否还要处理（如申请权限）
     */
    protected boolean needHandleActivityStart = true;

    /**
     * Volatile because init may finish on a different thread from the one that checks isReady;
     * nothing here sets it back to false.
     */
    private volatile boolean ready;

    public abstract String getSourceType();

    public abstract void init(Context context, SceneAdParams sceneAdParams);

    public boolean canCache(int adType) {
        return false;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public String getRealSourceType() {
        return getSourceType();
    }

    public boolean isReady() {
        return ready;
    }

    protected void initSucceed() {
        ready = true;
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public void personalEnable(boolean isEnabled) {
    }

    public String getVersionName() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }
}
