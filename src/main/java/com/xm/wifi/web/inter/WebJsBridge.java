/*
 * Static helpers behind JavaScript bridge calls: each takes the page's JSON request and either
 * acts on it or returns a JSON string. openPage routes a url in this order: a url containing the
 * marker goes to RouterNavigator.openUrl; otherwise CommonPageService tries a direct launch, then
 * an ARouter shell activity, and finally plain ARouter navigation. getStoredValue and
 * saveStoredValue share one MMKV store and one key prefix, so a value saved under key k is read
 * back with the same k. getNetworkInfo reports the connection type as a one-field JSON object.
 */
package com.xm.wifi.web.inter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.xm.wifi.page.CommonPageService;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugMessage;
import unnamed.MmkvHelper;
import unnamed.RouterNavigator;

import wendu.dsbridge.CompletionHandler;

public final class WebJsBridge {

    public static void stub(Context context, CompletionHandler completionHandler) {
    }

    /**
     * Shows the whole request as a debug message and returns nothing to the page.
     */
    public static void logData(JSONObject responseData) {
        responseData.optString(StringDecoderUtil.decodeString(""));
        String desc = responseData.optString(StringDecoderUtil.decodeString(""));
        DebugMessage.show(CommonApp.getInstance().getContext(), StringDecoderUtil.decodeString("") + responseData.toString());
    }

    public static void openPage(JSONObject responseData, NavCallback navCallback) {
        // A null request is ignored. Missing fields read as empty strings or false, and an empty
        // url then ends the call below.
        if (responseData == null) {
            return;
        }
        String url = responseData.optString(StringDecoderUtil.decodeString(""));
        String title = responseData.optString(StringDecoderUtil.decodeString(""));
        // needCallback decides whether navCallback is passed to ARouter navigation or replaced by
        // null.
        boolean needCallback = responseData.optBoolean(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // URLs containing the marker skip every page-service route.
            if (url.contains(StringDecoderUtil.decodeString(""))) {
                RouterNavigator.openUrl(url);
                return;
            }
            CommonPageService commonPageService = new CommonPageService();
            // A true result means the url was already handled, so no other route is tried.
            if (commonPageService.doLaunch(url)) {
                return;
            }
            if (commonPageService.checkLaunchARouterShellActivity(url)) {
                commonPageService.launchARouterShellActivity(url);
            } else {
                // ARouter方式
                RouterNavigator.navigate(Uri.parse(url), needCallback ? navCallback : null);
            }
        } catch (Exception e) {
            // Any routing failure is printed and swallowed, so the caller gets no error.
            e.printStackTrace();
        }
    }

    /**
     * Completes with an empty JSON object, whatever method the request names.
     */
    public static void respondEmpty(Context context, JSONObject responseData, CompletionHandler completionHandler) {
        String method = responseData.optString(StringDecoderUtil.decodeString(""));
        JSONObject jsonObject = new JSONObject();
        completionHandler.complete(jsonObject.toString());
    }

    public static String getNetworkInfo() {
        // Stays empty when offline or for a type not listed below, so the reply then carries an
        // empty value.
        String networkType = "";
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            switch (type) {
                case NETWORK_ETHERNET:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
                case NETWORK_WIFI:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
                case NETWORK_4G:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
                case NETWORK_3G:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
                case NETWORK_2G:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
                case NETWORK_UNKNOWN:
                    networkType = StringDecoderUtil.decodeString("");
                    break;
            }
        }
        JSONObject responseData = new JSONObject();
        try {
            responseData.put(StringDecoderUtil.decodeString(""), networkType);
        } catch (JSONException e) {
            // If the put fails, the error is printed and an empty object is returned.
            e.printStackTrace();
        }
        return responseData.toString();
    }

    public static String getStoredValue(JSONObject requestObject) {
        String key = requestObject.optString(StringDecoderUtil.decodeString(""));
        // A missing default gives an empty string; a missing key makes the lookup use the prefix
        // alone.
        String defaultValue = requestObject.optString(StringDecoderUtil.decodeString(""), "");
        String value = MmkvHelper.getInstance().getMmkv(StringDecoderUtil.decodeString("")).getString(StringDecoderUtil.decodeString("") + key, defaultValue);
        return value;
    }

    public static boolean saveStoredValue(JSONObject requestObject) {
        String key = requestObject.optString(StringDecoderUtil.decodeString(""));
        String value = requestObject.optString(StringDecoderUtil.decodeString(""));
        DebugMessage.show(CommonApp.getInstance().getContext(), StringDecoderUtil.decodeString("") + requestObject.toString());
        MmkvHelper.getInstance().getMmkv(StringDecoderUtil.decodeString("")).putString(StringDecoderUtil.decodeString("") + key, value);
        // Returns true once putString has been called.
        return true;
    }

}
