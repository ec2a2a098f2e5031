/*
 * Double-checked-locking singleton on BaseNetController that sends the channel to the server as a
 * JSON body under the key activityChannel. The single instance is built from the application
 * context, so an Activity passed to getInstance is not held. setChannel builds the request through
 * requestBuilder, with the URL from getUrl, and sends it. A JSONException is only printed.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把应用设置的活动渠道（AdSdkManager.setActivityChannel）上报给服务器
 */
public class AdChannelController extends BaseNetController {

    /**
     * volatile so a thread that finds the instance non-null outside the lock also sees it fully
     * built.
     */
    private static volatile AdChannelController instance;

    private AdChannelController(Context context) {
        super(context);
    }

    /**
     * The first caller's context decides the instance; later calls ignore their context.
     */
    public static AdChannelController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdChannelController.class) {
                if (instance == null) {
                    instance = new AdChannelController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    public void setChannel(String channel) {
        try {
            JSONObject json = new JSONObject();
            json.put("activityChannel", channel);
            requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(json).Method(1).build().request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
