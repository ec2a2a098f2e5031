/*
 * Builds account requests with the WxBindNetController request builder: a POST for login with an
 * empty JSON body, a GET for user info, and a POST whose body holds the given parameter map. Each
 * request is sent at once, and the JSON response or error goes to the listeners.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.wx.WxBindNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * 账号接口：登录、用户信息、提交绑定参数；微信绑定用 WxBindNetController 的请求
 */
public class UserApi extends WxBindNetController {

    public UserApi(Context context) {
        super(context);
    }

    public void requestLogin(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The path goes through StringDecoderUtil and then getUrl to form the request address.
        requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(new JSONObject()).Success(success)
                .Fail(error).Method(Request.Method.POST).build().request();
    }

    public void requestUserInfo(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(new JSONObject()).Success(success)
                .Fail(error).Method(Request.Method.GET).build().request();
    }

    public void submitParams(Map<String, String> params, Response.Listener<JSONObject> success,
                             Response.ErrorListener error) {
        // Each map entry becomes a string field of the JSON body.
        requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(new JSONObject(params))
                .Success(success).Fail(error).Method(Request.Method.POST).build().request();
    }
}
