package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.ValueHandle;
import unnamed.HostOverride;

/**
 * 构造页面参数并通过广告SDK打开页面
 */
public class ReportSender {
    private static final String wrapperKey = StringDecoderUtil.decodeString("");
    private static final String dataKey = StringDecoderUtil.decodeString("");
    private static final String enabledKey = StringDecoderUtil.decodeString("");
    private static final String valueKey = StringDecoderUtil.decodeString("");
    private static final String encodedKey = StringDecoderUtil.decodeString("");
    private static final String flagKey = StringDecoderUtil.decodeString("");
    private static final String typeValue = StringDecoderUtil.decodeString("");
    private static final String typeKey = StringDecoderUtil.decodeString("");

    public static String buildServerUrl(String data) {
        String url;
        if (ValueHandle.isEnabled()) {
            String prefix = HostOverride.getOverrideBase();
            if (!prefix.isEmpty()) {
                url = prefix + data;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return url;
            } else if (RouterProviderHub.getInstance().getPnProvider().getNetMode() == 0) {
                url = RouterProviderHub.getInstance().getPnProvider().getTestBaseUrl() + data;
            } else {
                url = RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + data;
            }
        } else {
            url = RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + data;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    public static void sendReport(Context context, String data) {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(enabledKey, true);
            dataJson.put(valueKey, "");
            dataJson.put(encodedKey, RequestParams.getHostUrl(data));
            dataJson.put(flagKey, false);
            JSONObject wrapperJson = new JSONObject();
            wrapperJson.put(wrapperKey, typeValue);
            wrapperJson.put(dataKey, dataJson);
            String content = wrapperJson.toString();
            AdSdkManager.openLaunchPage(context, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void sendFlaggedReport(Context context, String data, boolean flag) {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(enabledKey, true);
            dataJson.put(valueKey, "");
            dataJson.put(StringDecoderUtil.decodeString(""), flag);
            dataJson.put(encodedKey, buildServerUrl(data));
            dataJson.put(flagKey, false);
            JSONObject wrapperJson = new JSONObject();
            wrapperJson.put(wrapperKey, typeValue);
            wrapperJson.put(dataKey, dataJson);
            String content = wrapperJson.toString();
            AdSdkManager.openLaunchPage(context, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void sendDefaultReport(Context context) {
        sendReport(context, StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void sendSecondaryReport(Context context) {
        sendReport(context, StringDecoderUtil.decodeString(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void sendCustomReport(Context context, String config, boolean flag, String data) {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(enabledKey, flag);
            dataJson.put(valueKey, data);
            dataJson.put(encodedKey, RequestParams.getHostUrl(config));
            dataJson.put(flagKey, false);
            JSONObject wrapperJson = new JSONObject();
            wrapperJson.put(wrapperKey, typeValue);
            wrapperJson.put(dataKey, dataJson);
            String content = wrapperJson.toString();
            AdSdkManager.openLaunchPage(context, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
