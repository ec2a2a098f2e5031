package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QzxSignInNetController extends BaseNetController {
    private final String logTag = getClass().getSimpleName();
    private Context context;

    protected QzxSignInNetController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    void postStatistics(String fun, JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JsonObjectRequest jsonRequest = null;
        try {
            String url = StringDecoderUtil.decodeString("");

            if (AdSdkManager.isNetModeEnabled()){
                url = StringDecoderUtil.decodeString("");
            }

            // 请求json对象
            JSONObject jsonObject = new JSONObject();
            //请求数据
            JSONObject dataObject = new JSONObject();
            dataObject.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());
            dataObject.put(StringDecoderUtil.decodeString(""), data);
            dataObject.put(StringDecoderUtil.decodeString(""), Machine.getAndroidId(context));
            dataObject.put(StringDecoderUtil.decodeString(""), fun);
            jsonObject.put(StringDecoderUtil.decodeString(""), dataObject);
            jsonObject.put(StringDecoderUtil.decodeString(""), 0);
            jsonObject.put(StringDecoderUtil.decodeString(""), 0);
            jsonRequest = new JsonObjectRequest(url, jsonObject, success, error);
            jsonRequest.setShouldCache(false);
            mRequestQueue.add(jsonRequest);
        } catch (JSONException e) {
            return;
        }
    }
}
