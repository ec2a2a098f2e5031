/*
 * Keeps the Application and asks AdConfigManager to reload its config after the OAID arrives and
 * after login. init must run first, or app is null.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

/**
 * 拿到 OAID、登录成功后重新请求全局广告配置（请求带上了新的设备与用户信息）
 */
class AdInitHelper {

    private Application app;

    void init(Application app, SceneAdParams params) {
        this.app = app;
    }

    void onOaidLoaded(SceneAdParams params) {
        AdConfigManager.getInstance(app).reloadConfig();
    }

    void onLoginSuccess() {
        AdConfigManager.getInstance(app).reloadConfig();
    }
}
