package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

/**
 * 快手平台管理
 */

public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    public boolean isVideoAd(int type) {
        return type == 1 || type == 2;
    }

    @Override
    public boolean canCache(int adType) {
        return false;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String kuaiShouAid = sceneAdParams.getKuaiShouAppId();
        String kuaiShouAppKey = sceneAdParams.getkuaiShouAppKey();
        String kuaiShouAppWebKey = sceneAdParams.getkuaiShouAppWebKey();
        if (TextUtils.isEmpty(kuaiShouAid)) {
            List<String> list = sceneAdParams.getKeysByAdSource(StringDecoderUtil.decodeString(""));
            if (list != null && list.size() > 0) {
                kuaiShouAid = list.get(0);
            }
        }

        // 未配置 appId 时不初始化
        if (TextUtils.isEmpty(kuaiShouAid)) {
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(kuaiShouAid)
                .appName(sceneAdParams.getAppName()) // 应用名称
                .showNotification(true) // 是否显示sdk的通知
                .debug(sceneAdParams.isDebug()) // 是否是开发模式
                .appKey(kuaiShouAppKey == null ? "" : kuaiShouAppKey) // 广告主appKey
                .appWebKey(kuaiShouAppWebKey == null ? "" : kuaiShouAppWebKey) // 广告主webKey
                .build());
        initSucceed();
    }

    @Override
    public void personalEnable(boolean personalEnable) {
        super.personalEnable(personalEnable);
        KsAdSDK.setPersonalRecommend(personalEnable);
    }
}
