package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 广告配置中心管理器
 */

public class AdConfigManager {
    private static final String PREF_KEY = StringDecoderUtil.decodeString("");

    private static volatile AdConfigManager instance;
    private final CommerceNetController configApi;

    private AdConfigManager(Context context) {
        this.configApi = new CommerceNetController(context.getApplicationContext());
    }

    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        configApi.requestCommerce(listener, errorListener);
    }

    /**
     * 保存广告开关
     * @param adSwitch      总开关
     * @param picEnabled    图片
     */
    public void saveAdSwitch(boolean adSwitch, boolean picEnabled, long expiredTime) {
        SharePrefenceUtils utils = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decodeString(""));
        utils.putBoolean(StringDecoderUtil.decodeString(""), adSwitch);
        utils.putBoolean(StringDecoderUtil.decodeString(""), picEnabled);
        utils.putLong(StringDecoderUtil.decodeString(""), expiredTime);
    }
}
