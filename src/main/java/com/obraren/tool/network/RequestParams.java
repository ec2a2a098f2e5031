package com.obraren.tool.network;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.CryptoUtils;
import com.obraren.tool.utils.DeviceUtils2;
import com.obraren.tool.utils.Md5Utils2;
import com.obraren.tool.utils.NetworkTypeUtils;
import com.obraren.tool.utils.ValueHandle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppNameProvider;
import unnamed.AppPrefs;
import unnamed.DeviceIdProvider;
import unnamed.HostOverride;

/**
 * <p>
 *   请求参数管理器
 * </p>
 */
public class RequestParams {

    private static String cachedId = "";

    public static String getPathUrl(String path) {
        String host = RequestParams.getHostByMode(ValueHandle.isEnabled());
        return host + path;
    }

    public static JSONObject buildBaseParams(Context context) {
        JSONObject params = new JSONObject();
        if (context != null) {
            try {
                String androidId = DeviceIdProvider.getAndroidId(context);
                long timestamp = System.currentTimeMillis();

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getPrdId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getPrdId());
                params.put(StringDecoderUtil.decodeString(""), CryptoUtils.getInstance().encrypt(androidId, StringDecoderUtil.decodeString("")));
                params.put(StringDecoderUtil.decodeString(""), timestamp);
                params.put(StringDecoderUtil.decodeString(""), signRequest(RouterProviderHub.getInstance().getPnProvider().getPrdId(), androidId, timestamp, StringDecoderUtil.decodeString("")));
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getAppId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getAppSecret());

                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());
                
                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());
                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionCode());
                params.put(StringDecoderUtil.decodeString(""), String.valueOf(AppUtils.getAppVersionCode()));
                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getOsVersion());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getOsVersion());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceModel());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceBrand());
                params.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsValue());
                params.put(StringDecoderUtil.decodeString(""), AppNameProvider.getAppName(context));
                params.put(StringDecoderUtil.decodeString(""), AppNameProvider.getAppName(context));
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceModel());
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                params.put(StringDecoderUtil.decodeString(""), getCachedId());
                params.put(StringDecoderUtil.decodeString(""), getCachedId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getOaid());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getUserAgent(context));
                params.put(StringDecoderUtil.decodeString(""), NetworkTypeUtils.getNetworkTypeName(context));
                
                params.put(StringDecoderUtil.decodeString(""), RomUtils.getRomInfo().getName() + StringDecoderUtil.decodeString("") + RomUtils.getRomInfo().getVersion());
                params.put(StringDecoderUtil.decodeString(""), context.getPackageName());//包名

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getSessionId());//会话id
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getUserId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getToken());
                
                params.put(StringDecoderUtil.decodeString(""), AppNameProvider.getAppKey(context));
                
                String imei = DeviceUtils2.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    params.put(StringDecoderUtil.decodeString(""), CryptoUtils.getInstance().encrypt(imei, StringDecoderUtil.decodeString("")));
                }
                
                
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return params;
    }

    /**
     * 构建完整的请求参数
     * @param context 上下文
     * @return 包含所有参数的JSONObject
     */
    public static JSONObject buildFullParams(Context context) {
        JSONObject params = new JSONObject();
        if (context != null) {
            try {
                String androidId = DeviceIdProvider.getAndroidId(context);

                long timestamp = System.currentTimeMillis();

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getPrdId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getPrdId());
                params.put(StringDecoderUtil.decodeString(""), CryptoUtils.getInstance().encrypt(androidId, StringDecoderUtil.decodeString("")));
                params.put(StringDecoderUtil.decodeString(""), CryptoUtils.getInstance().encryptWithSign(androidId, StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("")));
                params.put(StringDecoderUtil.decodeString(""), timestamp);
                params.put(StringDecoderUtil.decodeString(""), signRequest(RouterProviderHub.getInstance().getPnProvider().getPrdId(), androidId , timestamp, StringDecoderUtil.decodeString("")));
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getAppId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getAppSecret());

                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());

                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());
                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionCode());
                params.put(StringDecoderUtil.decodeString(""), String.valueOf(AppUtils.getAppVersionCode()));
                params.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionName());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getOsVersion());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getOsVersion());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceModel());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceBrand());
                params.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsValue());
                params.put(StringDecoderUtil.decodeString(""), AppNameProvider.getAppName(context));
                params.put(StringDecoderUtil.decodeString(""), AppNameProvider.getAppName(context));
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getDeviceModel());
                params.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                params.put(StringDecoderUtil.decodeString(""), getCachedId());
                params.put(StringDecoderUtil.decodeString(""), getCachedId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getOaid());
                params.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getUserAgent(context));
                params.put(StringDecoderUtil.decodeString(""), NetworkTypeUtils.getNetworkTypeName(context));

                params.put(StringDecoderUtil.decodeString(""), RomUtils.getRomInfo().getName() + StringDecoderUtil.decodeString("") + RomUtils.getRomInfo().getVersion());
                
                String imei = DeviceUtils2.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    params.put(StringDecoderUtil.decodeString(""), CryptoUtils.getInstance().encrypt(imei, StringDecoderUtil.decodeString("")));
                }

                params.put(StringDecoderUtil.decodeString(""), context.getPackageName());//包名

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getSessionId());//会话id
                params.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsKey());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getUserId());
                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getToken());

                params.put(StringDecoderUtil.decodeString(""), RouterProviderHub.getInstance().getPnProvider().getAppChannel());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return params;
    }

    // 拼接签名原文，URL编码后取MD5；编码失败时返回null
    private static String signRequest(String productId, String androidId, long timestamp, String signKey) {
        try {
            String rawSignature = StringDecoderUtil.decodeString("") + productId + StringDecoderUtil.decodeString("") + androidId + StringDecoderUtil.decodeString("")+ timestamp + StringDecoderUtil.decodeString("")+ signKey;
            String encodedSignature = URLEncoder.encode(rawSignature, StringDecoderUtil.decodeString(""));
            return Md5Utils2.md5(encodedSignature);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static void setCachedId(String cachedId) {
        RequestParams.cachedId = cachedId;
    }

    // 根据模式返回对应Host
    public static String getHostByMode(boolean isCustomEnv) {
        if (isCustomEnv) {

            String customHost = HostOverride.getOverrideHost();
            if (!customHost.isEmpty()) {
                // 存在自定义Host时直接使用
                return customHost;
            }
            // 根据当前网络模式返回对应的Host
            return (RouterProviderHub.getInstance().getPnProvider().getNetMode() == 0)
                    ? RouterProviderHub.getInstance().getPnProvider().getTestHostUrl()
                    : RouterProviderHub.getInstance().getPnProvider().getReleaseHostUrl();
        }
        // 正式环境默认返回正式Host
        return RouterProviderHub.getInstance().getPnProvider().getReleaseHostUrl();
    }

    // 获取指定路径的完整URL
    public static String getHostUrl(String path) {
        if (ValueHandle.isEnabled()) {

            String customBaseUrl = HostOverride.getOverrideBase();
            if (!customBaseUrl.isEmpty()) {
                // 如果存在自定义Base URL，则使用它
                return customBaseUrl + path;
            }

            return (RouterProviderHub.getInstance().getPnProvider().getNetMode() == 0)
                    ? RouterProviderHub.getInstance().getPnProvider().getTestBaseUrl() + path
                    : RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + path;
        }
        // 正式环境默认返回正式Base URL
        return RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + path;
    }

    // 获取指定路径的完整URL
    public static String getHostUrlForPath(String path) {
        if (ValueHandle.isEnabled()) {

            String customBaseUrl = HostOverride.getOverrideBase();
            if (!customBaseUrl.isEmpty()) {
                // 如果存在自定义Base URL，则使用它
                return customBaseUrl + path;
            }

            return (RouterProviderHub.getInstance().getPnProvider().getNetMode() == 0)
                    ? RouterProviderHub.getInstance().getPnProvider().getTestBaseUrl() + path
                    : RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + path;
        }
        // 正式环境默认返回正式Base URL
        return RouterProviderHub.getInstance().getPnProvider().getReleaseBaseUrl() + path;
    }

    public static String getCachedId() {
        if (TextUtils.isEmpty(cachedId)) {
            return "";
        }
        return cachedId;
    }

}
