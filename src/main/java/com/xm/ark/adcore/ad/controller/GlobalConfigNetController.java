package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserInfo2;

public class GlobalConfigNetController extends BaseNetController {
    private static final String TAG = StringDecoderUtil.decodeString("");

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return funName;
    }

    @Override
    protected String getNewUrl(String path) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), this.getFunName(), path);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return url;
    }

    public void requestGlobalConfig(Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = StringDecoderUtil.decodeString("");
        String url = this.getNewUrl(path);
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            boolean isSupportGroupPackages = AdSdkManager.getSceneParams().isSupportGroupPackages();
            obj.put(StringDecoderUtil.decodeString(""), isSupportGroupPackages);
            obj.put(StringDecoderUtil.decodeString(""), UserInfo2.getInstance().getOperationCount());
        } catch (JSONException e) {
        }

        Context context = AdSdkManager.getApp();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(context).Url(url).Json(obj)
                .Success(response).Fail(error).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build())
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }
}
