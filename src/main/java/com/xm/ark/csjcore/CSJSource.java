package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {

    //定义动态读取项目中权限的最小版本
    private static final int MIN_VERSION_CHECK_PERMISSION = Build.VERSION_CODES.M;

    /**
     * 动态权限申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {

        List<String> lackedPermission = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        // 请求要缺少的权限
        if (lackedPermission.size() > 0) {
            String[] requestArr = new String[lackedPermission.size()];
            lackedPermission.toArray(requestArr);
            activity.requestPermissions(requestArr, 1025);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    private String configData(boolean personalControl) {
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(personalControl ? "" : ""));
            array.put(object);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = array.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return data;
    }

    @Override
    public boolean canCache(int adType) {
        boolean canCache = (adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return canCache;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }

    @Override
    public void init(final Context context, final SceneAdParams builder) {

        String sourceType = StringDecoderUtil.decodeString("");

        String appId = builder.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdList = builder.getKeysByAdSource(sourceType);
            if (appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            StringDecoderUtil.decodeString("");
            return;
        }

        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(builder.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(builder.isDebug())
                .directDownloadNetworkType(new int[]{4,
                        3,
                        5,
                        2}) //允许直接下载的网络状态集合
                .supportMultiProcess(true);
        configBuilder.customController(new DeviceController(context));

        TTAdSdk.init(context, configBuilder.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initSucceed();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void fail(int i, String s) {
                String.format(Locale.CHINA, StringDecoderUtil.decodeString(""), i, s);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (needHandleActivityStart) {
            if (Build.VERSION.SDK_INT >= MIN_VERSION_CHECK_PERMISSION) {
                checkAndRequestPermission(activity);
            }
        }
        needHandleActivityStart = false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        boolean videoAd = (adType == 2 || adType == 5);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return videoAd;
    }

    @Override
    public void personalEnable(boolean personalControl) {
        String personalizedAdvertising = configData(personalControl);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(personalizedAdvertising).build());
        String message = getSourceType() + StringDecoderUtil.decodeString("") + personalControl;
        for (int i = 0; i < 10; i++) {}
    }

    private static final class DeviceController extends TTCustomController {

        private Context appContext;

        private DeviceController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            String oaid = AdSdkManager.getMdidInfo().getOaid();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return oaid;
        }

        @Override
        public String getDevImei() {
            String imei = Machine.getIMEI(appContext);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return imei;
        }
    }
}
