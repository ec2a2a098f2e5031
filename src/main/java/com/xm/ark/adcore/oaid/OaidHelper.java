package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.ActivateManager;
import com.xm.ark.sensorsdata.EventTracker;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidHelper {

    static long requestStartTime = -1;
    private String oaid;
    private boolean reported; // 是否已上报过
    private boolean requested = false;

    private boolean needRetry;
    private SharePrefenceUtils prefs;
    private static volatile OaidHelper instance;

    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoderUtil.decodeString(""));
        oaid = prefs.getString(StringDecoderUtil.decodeString(""));
        reported = prefs.getBoolean(StringDecoderUtil.decodeString(""), false);
        needRetry = prefs.getBoolean(StringDecoderUtil.decodeString(""), false);
    }

    // 只尝试请求一次OAID
    private void requestOaidOnce(Context context) {
        if (requested) {
            return;
        }
        requested = true;
        requestOaid(context, true, null);
    }

    // 上报OAID获取的结果。
    private void reportResult(Context context, int errCode, String oaid) {
        long duration = SystemClock.elapsedRealtime() - requestStartTime;

        StringDecoderUtil.decodeString("");
        String logMsg = StringDecoderUtil.decodeString("") + duration
                + StringDecoderUtil.decodeString("") + errCode
                + StringDecoderUtil.decodeString("") + oaid;
        requestStartTime = -1;

        if (reported) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoderUtil.decodeString(""), duration);
            params.put(StringDecoderUtil.decodeString(""), errCode == 200);
            if (errCode != 200) {
                // 请求失败的时候，记录失败原因。
                String errMsg = StringDecoderUtil.decodeString("");
                switch (errCode) {
                    case 1008611:
                        errMsg = StringDecoderUtil.decodeString("");
                        break;
                    case 1008612:
                        errMsg = StringDecoderUtil.decodeString("");
                        break;
                    case 1008613:
                        errMsg = StringDecoderUtil.decodeString("");
                        break;
                    case 1008615:
                        errMsg = StringDecoderUtil.decodeString("");
                        break;
                    case 500: // 超时
                        errMsg = StringDecoderUtil.decodeString("");
                        break;
                }
                params.put(StringDecoderUtil.decodeString(""), errMsg);
            } else {
                params.put(StringDecoderUtil.decodeString(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), params);

        prefs.putBoolean(StringDecoderUtil.decodeString(""), true);
        reported = true;
        // 网络正常却超时，记录下来
        if (errCode == 500 && Machine.isNetworkOK(context)) {
            needRetry = true;
            prefs.putBoolean(StringDecoderUtil.decodeString(""), true);
        }
    }

    // 获取oaid
    private void requestOaid(Context context, boolean isInit, Runnable callback) {
        SceneAdParams params = AdSdkManager.getSceneParams();
        if (isDisabled() || params == null || TextUtils.isEmpty(params.getShuMengAppKey())) {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoderUtil.decodeString("");
            } else {
                manufacturer = manufacturer.trim();
            }
            if (StringDecoderUtil.decodeString("").equalsIgnoreCase(manufacturer)
                    || StringDecoderUtil.decodeString("").equalsIgnoreCase(manufacturer)) {
                if (!isInit) {
                    reportResult(context, 1008611, "");
                    ActivateManager.getInstance().requestActivate(4);
                }
                return;
            }

            new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnError(int errCode) {
                    if (!isInit) {
                        reportResult(context, errCode, "");
                        // 没获取到设备信息，请求激活
                        ActivateManager.getInstance().requestActivate(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (isInit) {
                        AdSdkManager.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoderUtil.decodeString(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        onOaidObtained(oaid, callback);
                    }
                }
            }).getDeviceIds(context);
        } else {
            new ShuMengOaidFetcher(new ShuMengOaidFetcher.OaidCallback() {
                @Override
                public void OnError(int errCode) {
                    // 没获取到设备信息，请求激活
                    if (!isInit) {
                        reportResult(context, errCode, "");
                        ActivateManager.getInstance().requestActivate(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (isInit) {
                        AdSdkManager.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoderUtil.decodeString(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        onOaidObtained(oaid, callback);
                    }
                }
            }).fetchOaid(context, params.getShuMengAppKey());
        }
    }
    
    private boolean isDisabled() {
        return false;
    }

    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized(OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    private void onOaidObtained(String oaid, Runnable callback) {
        AdSdkManager.setOaid(oaid);
        if (callback != null) {
            callback.run();
        }
        prefs.putString(StringDecoderUtil.decodeString(""), oaid);
        // 请求激活
        ActivateManager.getInstance().requestActivate(3);
    }


    public void getOaid(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(oaid)) {
            StringDecoderUtil.decodeString("");
            String logMsg = StringDecoderUtil.decodeString("") + oaid;
            onOaidObtained(oaid, callback);
            requestOaidOnce(context);
            return;
        }
        if (needRetry) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            ActivateManager.getInstance().requestActivate(4);
            requestOaidOnce(context);
            return;
        }
        if (requestStartTime != -1) {
            // 上一次还没完成。
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, callback);
    }
}
