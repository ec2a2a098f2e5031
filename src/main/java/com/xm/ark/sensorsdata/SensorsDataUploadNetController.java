package com.xm.ark.sensorsdata;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDataUploadNetController extends BaseNetController {
    private static final String TAG = StringDecoderUtil.decodeString("");

    public SensorsDataUploadNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    public void uploadJsonObject(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getHostCommerceNew(StringDecoderUtil.decodeString(""));

        JSONObject configParam = new JSONObject();
        try {
            configParam.put(StringDecoderUtil.decodeString(""), true);
            configParam.put(StringDecoderUtil.decodeString(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONUtils.formatJson(configParam.toString());
        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder().Url(url)
                .Json(configParam)
                .retryPolicy(policy)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build().request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void uploadEvent(String eventName, JSONObject data, Response.Listener<JSONObject> success, Response
            .ErrorListener fail) {
        String url = getHostCommerceNew(StringDecoderUtil.decodeString(""));

        JSONObject configParam = new JSONObject();
        try {
            configParam.put(StringDecoderUtil.decodeString(""), eventName);
            if (data != null){
                String content = data.toString();
                String encode = AESUtils.encrypt(content);
                configParam.put(StringDecoderUtil.decodeString(""), encode);
                configParam.put(StringDecoderUtil.decodeString(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                configParam.put(StringDecoderUtil.decodeString(""), data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        if (AdSdkManager.isDebug() && data != null) {
            try {
                JSONObject objectDebug = new JSONObject();
                objectDebug.put(StringDecoderUtil.decodeString(""), eventName);
                objectDebug.put(StringDecoderUtil.decodeString(""), data);
                JSONUtils.formatJson(objectDebug.toString());
            } catch (Exception e) {
            }
        }


        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder().Url(url)
                .Json(configParam)
                .retryPolicy(policy)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build().request();
        for (int i = 0; i < 10; i++) {
        }
    }

    public void uploadRawData(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getHostCommerceNew(StringDecoderUtil.decodeString(""));

        JSONObject configParam = new JSONObject();
        try {
            configParam.put(StringDecoderUtil.decodeString(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONUtils.formatJson(configParam.toString());
        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder().Url(url)
                .Json(configParam)
                .retryPolicy(policy)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
