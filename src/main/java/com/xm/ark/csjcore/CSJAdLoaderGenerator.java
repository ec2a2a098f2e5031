package com.xm.ark.csjcore;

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

/**
 * 创建不同类型的广告
 */
public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecoderUtil.decodeString("");

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }

        String positionMessage = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");
        String typeMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adType;

        if (!sourceType.equalsIgnoreCase(StringDecoderUtil.decodeString(""))) {
            String skipMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        AdLoader loader = AdLoaderFactory.create(context, adSource, config, adListener, adWorkerParams, positionId);
        if (loader != null) {
            String loaderMessage = StringDecoderUtil.decodeString("") + loader.getClass().getSimpleName();
        } else {
            String failMessage = StringDecoderUtil.decodeString("") + adType + StringDecoderUtil.decodeString("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return loader;
    }
}
