package com.xm.ark.baiducore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class baiduSource extends AdSource {
    private static final String appListGrantedKey = StringDecoderUtil.decodeString("");
    private static final String sourceType = StringDecoderUtil.decodeString("");

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        if (TextUtils.isEmpty(sceneAdParams.getBaiduAppId())) {
            StringDecoderUtil.decodeString("");
            return;
        }
        //设置AdView所在进程的webview数据目录后缀，解决多进程同时访问同一webview数据目录的问题
        String process = AppUtils.getCurProcessName(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (process != null && !context.getPackageName().equals(process)) {
                WebView.setDataDirectorySuffix(process);
            }
        }

        //只在本应用的进程中初始化
        if (process != null && process.startsWith(context.getPackageName())) {
            //初始化SDK
            initBaiduSdk(context, sceneAdParams);
            // 记录初始化成功
            initSucceed();
        }

        try {
            int InitSdk = MdidSdkHelper.InitSdk(AdSdkManager.getApp(), true, (support, idSupplier) -> {
                if (idSupplier == null) {
                    return;
                }
                String oaid = idSupplier.getOAID();
                String decodeString = StringDecoderUtil.decodeString("") + oaid;

            });
            StringDecoderUtil.decodeString("");
            String str = StringDecoderUtil.decodeString("") + InitSdk;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initBaiduSdk(Context context, SceneAdParams sceneAdParams) {
        final BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppName(sceneAdParams.getAppName())
                .setAppsid(sceneAdParams.getBaiduAppId())
                .build(context.getApplicationContext());
        adConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
    }

    @Override
    public boolean canCache(int positionType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public String getSourceType() {
        String str = sourceType;
        for (int i = 0; i < 10; i++) {

        }
        return str;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        needHandleActivityStart = false;
    }

    @Override
    public boolean isVideoAd(int positionType) {
        boolean z;
        if (positionType == 6 || positionType == 5) {
            z = true;
        } else {
            z = false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return z;
    }

    @TargetApi(23)
    private void checkAndRequestPermission(Activity activity) {
        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        if (activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoderUtil.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        SharePrefenceUtils prefence = new SharePrefenceUtils(activity, StringDecoderUtil.decodeString(""));
        if (!prefence.getBoolean(appListGrantedKey, false)) {
            prefence.putBoolean(appListGrantedKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        for (int i = 0; i < 10; i++) {

        }
    }

}
