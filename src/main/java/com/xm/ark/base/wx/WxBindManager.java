package com.xm.ark.base.wx;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.BaseApplicationProxy;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * wx 绑定操作
 */
public class WxBindManager {

    private static WxBindManager sInstance;

    private final WxBindNetController mNetController;

    private boolean mIsWxBind;

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sInstance;
    }

    public WxBindManager(Context context) {
        this.mNetController = new WxBindNetController(context);
        this.mIsWxBind = false;
    }

    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, final Response.Listener<WxBindResult> listener) {
        if (wxUserInfo == null) {
            if (listener != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringDecoderUtil.decodeString(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (mIsWxBind) {
            WxBindResult result = new WxBindResult();
            result.setCode(-1);
            result.setMsg(StringDecoderUtil.decodeString(""));
            result.setSuccess(false);
            if (listener != null) {
                listener.onResponse(result);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        mNetController.bindWx(wxUserInfo.getIconUrl(), wxUserInfo.getNickName(), wxUserInfo.getOpenId(), wxUserInfo.getUnionId(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject object) {
                String logMessage = StringDecoderUtil.decodeString("") + object;
                WxBindResult result = JSON.parseObject(object.toString(), WxBindResult.class);
                if (result != null && result.getCode() == 0) {
                    result.setSuccess(true);
                    mIsWxBind = true;
                }
                if (listener != null) {
                    listener.onResponse(result);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    WxBindResult result = new WxBindResult();
                    result.setSuccess(false);
                    if (error.networkResponse != null) {
                        result.setCode(error.networkResponse.statusCode);
                    }

                    if (result.getCode() == 0) {
                        result.setCode(-1);
                    }

                    result.setMsg(error.getMessage());
                    listener.onResponse(result);
                }
                String logMessage = StringDecoderUtil.decodeString("") + error.getMessage();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        });

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isWxBind() {
        boolean result = mIsWxBind;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

}
