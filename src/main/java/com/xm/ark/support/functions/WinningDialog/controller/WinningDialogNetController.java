package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController {
    private static final String basePath = StringDecoderUtil.decodeString("");
    
    private static final String wheelCoinDoubleUrl = StringDecoderUtil.decodeString("");
    
    protected WinningDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }
    
    void requestThirdPartyDouble(String downloadUrl, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), downloadUrl);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
            
        } catch (Exception e) {
        }
    }

    /**
     * Posts a wheel coin doubling request.
     *
     * @param id         reward id
     * @param type       request type
     * @param multiplier doubling multiplier
     */
    void postWheelCoinDouble(long id, int type, int multiplier, Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {

        String url = getUrl(wheelCoinDoubleUrl);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), type);
            jsonObject.put(StringDecoderUtil.decodeString(""), id);
            jsonObject.put(StringDecoderUtil.decodeString(""), multiplier);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
