package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {

    private String appId;

    @Override
    public boolean canCache(int adType) {
        boolean adTypeCache = adType == 6;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }return adTypeCache;
    }

    public String getAppId() {
        String appIdMessage = getSourceType() + StringDecoderUtil.decodeString("") + appId;if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }return appId;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoderUtil.decodeString("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }return sourceType;
    }

    @Override
    public int getVersionCode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }return 21411;
    }

    @Override
    public String getVersionName() {
        String versionName = StringDecoderUtil.decodeString("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }return versionName;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String sourceType = StringDecoderUtil.decodeString("");
        this.appId = sceneAdParams.getGdtAppId();
        if (TextUtils.isEmpty(this.appId)) {
            final List<String> gdtSourceKey = sceneAdParams.getKeysByAdSource(sourceType);
            if (gdtSourceKey != null && gdtSourceKey.size() > 0) {
                this.appId = gdtSourceKey.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            StringDecoderUtil.decodeString("");
            return;
        }

        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        initSucceed();
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        boolean adTypeVideo = adType == 6 || adType == 12;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }return adTypeVideo;
    }

    @Override
    public void personalEnable(boolean isEnabled) {
        GlobalSetting.setAgreePrivacyStrategy(isEnabled);
        String personalMessage = getSourceType() + StringDecoderUtil.decodeString("")
                + isEnabled;
        for (int i = 0; i < 10; i++) {}
    }

    @TargetApi(23)
    private void checkAndRequestPermission(final Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (!(activity.checkSelfPermission(StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (!(activity.checkSelfPermission(StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoderUtil.decodeString(""));
        }

        if (lackedPermission.size() > 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
