package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.WheelEvent;
import com.obraren.step_obraren.StringDecoderUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QzxSignInDialogController {
    private Context context;
    private static volatile QzxSignInDialogController instance;
    private QzxSignInNetController netController;
    private static String tag = StringDecoderUtil.decodeString("");

    private QzxSignInDialogController(Context context) {
        this.context = context.getApplicationContext();
        netController = new QzxSignInNetController(context.getApplicationContext());
    }

    public static QzxSignInDialogController getIns(Context context) {
        if (null == instance) {
            synchronized (QzxSignInDialogController.class) {
                if (null == instance) {
                    instance = new QzxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    public void requestQzxStatistics(String fun, JSONObject data) {
        EventBus.getDefault().post(new WheelEvent(1));
        netController.postStatistics(fun, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new WheelEvent(3, null));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        });
    }
}
