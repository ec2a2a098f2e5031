package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：网络请求
 */
public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    private JSONObject params;
    private NetRequest.NetRequestBuilder requestBuilder;
    private ResultListener<JSONObject> successListener;
    private ResultListener<WithdrawError> errorListener;

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    protected String getNewUrl(String functionName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), functionName);
    }

    @Override
    public IWithdraw newRequest() {
        return createRequest();
    }

    @Override
    public void customizeWithdrawApply(int walletType, double wAmount, int wDepositWay) {
        customizeWithdrawApply(null, walletType, wAmount, wDepositWay);
    }

    private void checkRequest(@Nullable Object requestObject) {
        if (requestObject == null) {
            throw new NullPointerException(StringDecoderUtil.decodeString(""));
        }
    }

    /**
     * 发送当前请求，并清空请求状态
     */
    private void send(String url) {
        requestBuilder.Method(Request.Method.POST).Url(url).Json(params).build().request();
        requestBuilder = null;
        params = null;
    }

    @Override
    public void withdraw() {
        checkRequest(requestBuilder);
        send(getNewUrl(StringDecoderUtil.decodeString("")));
    }

    @Override
    public void withdrawTasks() {
        checkRequest(requestBuilder);
        send(getNewUrl(StringDecoderUtil.decodeString("")));
    }

    public WithdrawOutsideController param(String key, Object value) {
        checkRequest(params);
        try {
            params.put(key, value);
        } catch (JSONException e) {
            StringDecoderUtil.decodeString("");
        }
        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> listener) {
        return setSuccessListener(listener);
    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        return setFailListener(listener);
    }

    /**
     * 设置请求成功监听
     */
    public WithdrawOutsideController setSuccessListener(ResultListener<JSONObject> listener) {
        if (listener == null) return this;
        checkRequest(requestBuilder);
        this.successListener = listener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (successListener != null) {
                    successListener.onResult(response);
                }
            }
        });
        return this;
    }

    public WithdrawOutsideController createRequest() {
        requestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }

    @Override
    public void customizeWithdrawApply(String wUserId, int walletType, double wAmount, int wDepositWay) {
        checkRequest(requestBuilder);
        String url = getNewUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), walletType);
            jsonObject.put(StringDecoderUtil.decodeString(""), wAmount);
            jsonObject.put(StringDecoderUtil.decodeString(""), wDepositWay);
            if (!TextUtils.isEmpty(wUserId)) {
                jsonObject.put(StringDecoderUtil.decodeString(""), wUserId);
            }
            String aesInfo = AESUtils.encrypt(jsonObject.toString());
            params.put(StringDecoderUtil.decodeString(""), aesInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        send(url);
    }

    /**
     * 设置请求失败监听
     */
    public WithdrawOutsideController setFailListener(ResultListener<WithdrawError> listener) {
        if (listener == null) return this;
        checkRequest(requestBuilder);
        this.errorListener = listener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    errorListener.onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }
}
