package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 说明：提现网络
 */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    private static final String keyName = StringDecoderUtil.decodeString("");

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    public void pointsWithdrawPage(String userIdentity, Response.Listener<JSONObject> success, Response.ErrorListener failed){
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), userIdentity);
            requestBuilder().Url(url).Json(jsonObject).Success(success).Fail(failed).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void pointsAllWithdrawPage(String userIdentity, Response.Listener<JSONObject> success, Response.ErrorListener failed){
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), userIdentity);
            requestBuilder().Url(url).Json(jsonObject).Success(success).Fail(failed).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void withdrawApplyWithdrawId(String userIdentity, String withDrawId, Response.Listener<JSONObject> success, Response.ErrorListener failed){
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), userIdentity);
            jsonObject.put(StringDecoderUtil.decodeString(""), withDrawId);
            requestBuilder().Url(url).Json(jsonObject).Success(success).Fail(failed).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void withdrawApplyWithdrawId(int walletType, String userIdentity, String withDrawId, Response.Listener<JSONObject> success, Response.ErrorListener failed){
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), userIdentity);
            jsonObject.put(StringDecoderUtil.decodeString(""), withDrawId);
            jsonObject.put(StringDecoderUtil.decodeString(""), walletType);
            requestBuilder().Url(url).Json(jsonObject).Success(success).Fail(failed).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withDraw(String userIdentity, Response.Listener<JSONObject> success, Response.ErrorListener failed) {
        String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), userIdentity);
            requestBuilder().Url(url).Json(jsonObject).Success(success).Fail(failed).Method(Request.Method.POST).SuccessCode(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
