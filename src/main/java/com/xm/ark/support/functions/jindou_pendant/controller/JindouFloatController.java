/*
 * Sends one POST request for the coins of a watched video and hands the parsed JindouFloatConfig,
 * or the error message, to the caller's listener. It extends BaseNetController, supplying a
 * service name through getFunName and building its url with getUrl, and exists once per process,
 * built with the application context.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.obraren.step_obraren.StringDecoderUtil;

/** Asks the server for the coins of a watched video (VideoAdTransitionController). */
public class JindouFloatController extends BaseNetController {
    private static volatile JindouFloatController instance;

    /**
     * Double-checked locking on a volatile field, so only one controller is built.
     */
    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    instance = new JindouFloatController(BaseApplicationProxy.getContext());
                }
            }
        }
        return instance;
    }

    private JindouFloatController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The decoded service name that BaseNetController uses for this controller's requests.
        return StringDecoderUtil.decodeString("");
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        // No body is set. On success fastjson parses the whole answer; on failure only the Volley
        // error's message is passed on, and that message may be null.
        requestBuilder()
                .Url(getUrl(StringDecoderUtil.decodeString("")))
                .Success(response -> listener.onSuccess(JSON.parseObject(String.valueOf(response), JindouFloatConfig.class)))
                .Fail(error -> listener.onFail(error.getMessage()))
                .Method(Request.Method.POST)
                .build().request();
    }
}
