package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.deviceActivate.BlackPkgManager;
import com.xm.ark.privacyAgreement.ChannelGate;
import com.obraren.step_obraren.StringDecoderUtil;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String str = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    @Override
    protected String getUrl(String funName) {
        String mhostSdkYingzhong = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), funName);
        int value = Math.floorDiv(12, 10);
        if (value < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mhostSdkYingzhong;
    }
    /**
     * 上传设备信息(比如说VPN、开发者选项、USB调试等)到服务端
     */
    public void requestPrejudge(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject json = new JSONObject();
            String webUA = Machine.getUserAgentWeb();
            String httpUA = Machine.getUserAgentHttp();

            if (!TextUtils.isEmpty(webUA)) {
                json.put(StringDecoderUtil.decodeString(""), URLEncoder.encode(webUA));
            }
            if (!TextUtils.isEmpty(httpUA)) {
                json.put(StringDecoderUtil.decodeString(""), URLEncoder.encode(httpUA));
            }

            long installTime = Machine.getInstallTime(mContext);
            json.put(StringDecoderUtil.decodeString(""), installTime);
            json.put(StringDecoderUtil.decodeString(""), Machine.isOpenDevelopmentSettings(mContext));
            json.put(StringDecoderUtil.decodeString(""), Machine.isOpenUsbDebug(mContext));
            json.put(StringDecoderUtil.decodeString(""), NetUtil.isVPN());

            if (!ChannelGate.OaidChannelPolicy.isChannelCodeInRange()) {
                json.put(StringDecoderUtil.decodeString(""), PhoneUtils.isSimCardReady());
            }

            if (!ChannelGate.OaidChannelPolicy.isYingyongbaoOrXiaomiChannel()) {
                String installedPkg = BlackPkgManager.getInstance().getInstalledPkg();
                if (!TextUtils.isEmpty(installedPkg)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(installedPkg);
                    json.put(StringDecoderUtil.decodeString(""), jsonArray);
                }
            }

            json.put(StringDecoderUtil.decodeString(""), Machine.isOpenHwShare(mContext));

            String tag = StringDecoderUtil.decodeString("");
            String log = StringDecoderUtil.decodeString("") + json.toString();

            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
            request.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 上报 code 和 message 到服务端
     */
    public void reportPrejudge(int code, String message) {
        String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoderUtil.decodeString(""), code);
            json.put(StringDecoderUtil.decodeString(""), message);
            requestBuilder()
                .Url(url)
                .Json(json)
                .Success(response -> {
                    String tag = StringDecoderUtil.decodeString("");
                    String log = StringDecoderUtil.decodeString("") + code + StringDecoderUtil.decodeString("") + message + StringDecoderUtil.decodeString("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .Fail(error -> {
                    String tag = StringDecoderUtil.decodeString("");
                    String log = StringDecoderUtil.decodeString("") + error.getMessage();
                    for (int i = 0; i < 10; i++) {}
                })
                .Method(Request.Method.POST)
                .build()
                .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }
}
