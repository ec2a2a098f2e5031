package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信任务控制器
 */
public class WechatTaskController {
    private static volatile WechatTaskController instance;

    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                try {
                    if (instance == null) {
                        instance = new WechatTaskController(context);
                    }
                } catch (Throwable e) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    throw e;
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    private final WechatTaskNetController netController;

    private Context appContext;

    public WechatTaskController(Context context) {
        this.appContext = context.getApplicationContext();
        netController = new WechatTaskNetController(appContext);
    }


    public void getAndExecWxTask(String adId) {
        netController.requestTask(adId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String weChatId = jsonObject.optString(StringDecoderUtil.decodeString(""));
                try {
                    JSONObject headJson = NetSeverUtils.getPheadJson(appContext);
                    headJson.put(StringDecoderUtil.decodeString(""), System.currentTimeMillis());
                    String encrypt = EncodeUtils.buildSign(headJson);
                    headJson.put(StringDecoderUtil.decodeString(""), encrypt);
                    SecureVerifier.SecureVerifyAdHead(headJson);
                    String xmPheadString = headJson.toString();

                    String path = jsonObject.optString(StringDecoderUtil.decodeString("")) +
                            StringDecoderUtil.decodeString("") + xmPheadString
                            + StringDecoderUtil.decodeString("") + jsonObject.optString(StringDecoderUtil.decodeString(""));
                    WechatUtils.launchMiniProgram(appContext, weChatId, path, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
