/*
 * ARouter provider serving two contracts at one path. The Umeng and Bugly getters are fixed, while
 * the WeChat pair is read from AdSdkManager's scene params on every call.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.AppKeyConfig;
import com.obraren.tool.router.WxConfig;
import com.xm.ark.adcore.core.AdSdkManager;

/**
 * The keys of the third-party SDKs: the WeChat id and secret that the app gave the ad SDK
 * (SceneAdLauncher.buildAdParams); the app gives no Umeng or Bugly key, so those answer empty.
 */
@Route(path = "/app/provider/appKeys")
public class AppKeysProvider implements AppKeyConfig, WxConfig {

    /**
     * ARouter calls init once when it builds the provider; nothing needs setting up here.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getPushSecret() {
        return "";
    }

    @Override
    public String getBuglyAppId() {
        return "";
    }

    @Override
    public String getAppId() {
        // Needs the scene params to be set already; a null return from getSceneParams throws
        // NullPointerException here.
        return AdSdkManager.getSceneParams().getWxAppId();
    }

    @Override
    public String getAppSecret() {
        return AdSdkManager.getSceneParams().getWxSecret();
    }
}
