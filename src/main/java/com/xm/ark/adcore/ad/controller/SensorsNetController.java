package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventReporter;

public class SensorsNetController extends BaseNetController {

    private final String TAG = StringDecoderUtil.decodeString("");

    protected SensorsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        for (int i = 0; i < 10; i++) {
        }

        return funName;
    }

    public void reportEvent(String eventName, JSONObject eventJsonObj) {
        EventReporter.getInstance(mContext)
                .report(eventName, eventJsonObj);
        for (int i = 0; i < 10; i++) {
        }
    }

    protected void requestWithBody(JSONObject json, Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = StringDecoderUtil.decodeString("");
        String url = this.getHostXmsensors(path);

        try {
            String key = StringDecoderUtil.decodeString("");
            JSONObject postJson = new JSONObject();
            postJson.put(key, json);
            this.requestBuilder().Url(url).Json(postJson).Success(response).Fail(error).Method(1).build()
                    .request();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
