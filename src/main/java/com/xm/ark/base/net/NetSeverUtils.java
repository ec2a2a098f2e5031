package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetSeverUtils {
    @Deprecated
    static final int HANDLE=0;
    static final int SHANDLE=0;

    public static String getAndroidId(Context context) {
        String result = "";
        String androidid = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (!TextUtils.isEmpty(androidid)) {
            result = androidid;
        } else {
            result = Machine.getAndroidId(context);
        }

        return result;
    }

    public static String getBaseHost() {
        IModuleSceneAdService adService = getService();
        String baseHost;
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getHost2() {
        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getHost3() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getHostCommerceNew() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getHuSanHost() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getWebHost() {
        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getWebUrl(String id) {
        String baseHost =  getWebHost() + id;
        return baseHost;
    }



    public static String getHostSdkYingzhong() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getHostXmsensors() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    public static String getJPush() {

        String baseHost;
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 2) {
            baseHost = StringDecoderUtil.decodeString("");
        } else if (adService.getNetMode() == 3) {
            baseHost = StringDecoderUtil.decodeString("");
        } else {
            baseHost = StringDecoderUtil.decodeString("");
        }
        return host(baseHost);
    }

    // 数组请求参数
    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put(StringDecoderUtil.decodeString(""), array);
        } catch (Exception e) {
        }
        return paramsObj;
    }

    //设置JSONObject类型参数
    public static JSONObject getParamJsonObject(JSONObject param) {
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put(StringDecoderUtil.decodeString(""), param);
            param = paramsObj;
        } catch (Exception e) {
        }
        return param;
    }

    static JSONObject getRequsetJson(JSONObject param, Context context) {
        try {
            param.put(StringDecoderUtil.decodeString(""), NetSeverUtils.getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return NetSeverUtils.getParamJsonObject(param);
    }

    /**
     * The hosts are hidden strings; the system property scenead.host, when set, names the host of
     * every SDK server instead (a server on this machine for a run or a test).
     */
    private static String host(String hiddenHost) {
        return System.getProperty("scenead.host", hiddenHost);
    }

    private static IModuleSceneAdService getService() {

        return ModuleService.getService(IModuleSceneAdService.class);
    }

    public static JSONObject getPheadJson(Context context) {

        JSONObject phead = new JSONObject();
        IModuleSceneAdService baseModuleService = ModuleService.getService(IModuleSceneAdService.class);
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (context == null) {
            return phead;
        }
        try {
            String aId = "";
            if (baseModuleService.isDisableAndroidId()) {
                aId = StringDecoderUtil.decodeString("");
            } else {
                aId = baseModuleService.getMidInfoDeviceId();
                if (TextUtils.isEmpty(aId)) {
                    aId = Machine.getAndroidId(context);
                }
            }
            try {
                String androidId = "";
                if (!TextUtils.isEmpty(aId)) {
                    androidId = AESUtils.encrypt(aId);
                }

                phead.put(StringDecoderUtil.decodeString(""), androidId);
                String androidId1 = "";
                if (!TextUtils.isEmpty(aId)) {
                    androidId1 = EncodeUtils.encryptText(aId);
                }
                phead.put(StringDecoderUtil.decodeString(""), androidId1);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String id = Machine.getIMEI(context);
                String imei = "";
                if (!TextUtils.isEmpty(id)) {
                    imei = AESUtils.encrypt(id);
                }
                phead.put(StringDecoderUtil.decodeString(""), imei);
            } catch (Exception e) {
                e.printStackTrace();
            }

            phead.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getPrdId());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getActivityChannel());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getCurChannel());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getSDKVersionName());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getSDKVersionCode());
            phead.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName(context, context.getPackageName()));
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getAppVersionCode());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getAppPversionCode());
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getOaId());
            String start = baseModuleService.getStartFrom();
            phead.put(StringDecoderUtil.decodeString(""), TextUtils.isEmpty(start) ? "" : URLEncoder.encode(start, StringDecoderUtil.decodeString("")));
            phead.put(StringDecoderUtil.decodeString(""), Build.BRAND);
            phead.put(StringDecoderUtil.decodeString(""), Build.MANUFACTURER);
            phead.put(StringDecoderUtil.decodeString(""), Build.MODEL);
            phead.put(StringDecoderUtil.decodeString(""), Build.VERSION.RELEASE);
            phead.put(StringDecoderUtil.decodeString(""), context.getPackageName());
            // cdId 配置了才传递
            if (!TextUtils.isEmpty(baseModuleService.getCdId())) {
                phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getCdId());
            }
            if (iUserService != null) {
                WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
                if (wxUserInfo != null) {
                    phead.put(StringDecoderUtil.decodeString(""), wxUserInfo.getUserId());
                }
            }
            phead.put(StringDecoderUtil.decodeString(""), baseModuleService.getShumeiDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phead;
    }

    /**
     * 解析参数，数据为JSONObject
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject paramsJson) {
        JSONObject jsonObject = null;
        if (paramsJson != null) {
            jsonObject = paramsJson.optJSONObject(StringDecoderUtil.decodeString(""));
        }
        return jsonObject;
    }


    public static String getUrl(String mBaseHost, String path, String queryParam) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mBaseHost)
                .append(path)
                .append(queryParam);
        if (stringBuilder.indexOf(StringDecoderUtil.decodeString("")) == -1) {
            stringBuilder.append(StringDecoderUtil.decodeString(""));
        } else {
            stringBuilder.append(StringDecoderUtil.decodeString(""));
        }
        stringBuilder.append(StringDecoderUtil.decodeString("")).append(System.currentTimeMillis());
        return stringBuilder.toString();
    }

}
