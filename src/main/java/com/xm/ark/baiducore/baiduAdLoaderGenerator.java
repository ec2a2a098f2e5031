package com.xm.ark.baiducore;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.AdLoaderFactory;

public class baiduAdLoaderGenerator implements IAdComponentLoaderGenerator {
    private static final String logTag = StringDecoderUtil.decodeString("");

    @Override
    public AdLoader createLoader(Context context, AdSource baseAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String componentName) {
        String sourceType = baseAdSource != null ? baseAdSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String generatorMessage = StringDecoderUtil.decodeString("") + componentName + StringDecoderUtil.decodeString("");
        String sourceMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adType;
        if (!sourceType.equalsIgnoreCase(StringDecoderUtil.decodeString(""))) {
            String mismatchMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        AdLoader targetLoader = AdLoaderFactory.createLoader(context, baseAdSource, positionConfigItem, adListener, adWorkerParams, componentName);
        if (targetLoader != null) {
            String resultMessage = StringDecoderUtil.decodeString("") + targetLoader.getClass().getSimpleName();
        } else {
            String resultMessage = StringDecoderUtil.decodeString("") + adType + StringDecoderUtil.decodeString("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return targetLoader;

    }
}
