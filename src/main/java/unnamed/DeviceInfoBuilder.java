package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.utils.DeviceUtils2;
import com.obraren.tool.utils.CryptoUtils;
import com.obraren.tool.utils.DeviceIdSwitch;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息Json包装
 */
public class DeviceInfoBuilder {

    public static JSONObject wrapInJsonObject(JSONObject params) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put(StringDecoderUtil.decodeString(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static String buildRequestUrl(String path, String appKey, boolean isProd) {
        StringBuilder builder = new StringBuilder();
        builder.append(appKey)
                .append(path)
                .append(StringDecoderUtil.decodeString(""))
                .append(isProd ? 0 : 1)
                .append(StringDecoderUtil.decodeString(""))
                .append(0)
                .append(StringDecoderUtil.decodeString(""))
                .append(System.currentTimeMillis());
        return builder.toString();
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager)
                CommonApp.getInstance().getContext().getSystemService(StringDecoderUtil.decodeString(""));
        return locationManager.isProviderEnabled(StringDecoderUtil.decodeString(""));
    }

    public static String getDeviceId(Context context) {
        if (!DeviceIdSwitch.isAlternateIdEnabled() && AdSdkManager.isDeviceActivated()) {
            return "";
        }
        return DeviceUtils2.getAndroidId(context);
    }

    public static JSONObject buildDeviceInfo(Context cxt) {
        JSONObject info = RequestParams.buildBaseParams(cxt);
        if (cxt == null) {
            return info;
        }

        try {
            long ts = info.optLong(StringDecoderUtil.decodeString(""));
            info.put(StringDecoderUtil.decodeString(""),
                    CryptoUtils.getInstance().encryptWithSign(
                            DeviceIdProvider.getAndroidId(cxt),
                            StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString(""))
            );
            info.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsValue());
            info.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionCode());
            info.put(StringDecoderUtil.decodeString(""), android.os.Build.MODEL);
            info.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsKey());
            info.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getLocale(cxt));
            info.put(StringDecoderUtil.decodeString(""), android.os.Build.VERSION.SDK_INT);
            info.put(StringDecoderUtil.decodeString(""), -1);
            info.put(StringDecoderUtil.decodeString(""), -1);
            info.put(StringDecoderUtil.decodeString(""), -1);
            info.put(StringDecoderUtil.decodeString(""), -1);
            info.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getTimeZoneName());
            info.put(StringDecoderUtil.decodeString(""), DeviceUtils2.getTimeZoneId());
            info.put(StringDecoderUtil.decodeString(""), Machine.getDisplay(cxt));
            info.put(StringDecoderUtil.decodeString(""), Machine.buildNetworkState(cxt));

            info.put(StringDecoderUtil.decodeString(""), android.os.Build.MANUFACTURER);
            info.put(StringDecoderUtil.decodeString(""), "");
            info.put(StringDecoderUtil.decodeString(""),
                    StatusBarUtil.getStatusBarHeight(CommonApp.getInstance().getContext()
                            .getResources()));
            // MD5 signature over the concatenated request values
            String content = StringDecoderUtil.decodeString("") + ProviderCache.getInstance().getConfigService().getSignValue()
                    + StringDecoderUtil.decodeString("") + getDeviceId(cxt)
                    + StringDecoderUtil.decodeString("") + ts + StringDecoderUtil.decodeString("");
            String sign = Md5Utils.MD5Encode(content).toLowerCase();
            info.put(StringDecoderUtil.decodeString(""), sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static int getNetworkCode(NetworkUtils.NetworkType networkType) {
        switch (networkType) {
            case NETWORK_ETHERNET:
                return 0;
            case NETWORK_WIFI:
                return 1;
            case NETWORK_5G:
                return 2;
            case NETWORK_4G:
                return 3;
            case NETWORK_3G:
                return 4;
            case NETWORK_2G:
                return 5;
            case NETWORK_UNKNOWN:
                return 6;
            case NETWORK_NO:
            default:
                return 7;
        }
    }
}
