package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return funName;
    }

    public void fetchUserInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoderUtil.decodeString(""));


        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)

                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void submitCoinTask(int amount, int status, String businessData, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoderUtil.decodeString(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), amount);
            jsonObject.put(StringDecoderUtil.decodeString(""), status);
            jsonObject.put(StringDecoderUtil.decodeString(""), businessData);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.PUT)

                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void submitCoinTaskWithCount(int amount, int count, String businessData, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoderUtil.decodeString(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), amount);
            if (count > 0) {
                jsonObject.put(StringDecoderUtil.decodeString(""), count);
            }
            jsonObject.put(StringDecoderUtil.decodeString(""), businessData);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)

                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


}
