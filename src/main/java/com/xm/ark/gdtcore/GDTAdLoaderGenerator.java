package com.xm.ark.gdtcore;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.AdLoaderFactory2;

/**
 * des: 优量汇广告组件的加载器生成类
 **/
public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {
    @Override
    public AdLoader createLoader(Context context, AdSource adSource,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams adWorkerParams, String adId) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String logTag = StringDecoderUtil.decodeString("") + adId + StringDecoderUtil.decodeString("");
        String logMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adType;
        if (!sourceType.equalsIgnoreCase(StringDecoderUtil.decodeString(""))) {
            String errorMessage = StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("");if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }return null;
        }

        AdLoader loader = AdLoaderFactory2.createAdLoader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
        if (loader != null) {
            String resultMessage = StringDecoderUtil.decodeString("") + loader.getClass().getSimpleName();
        } else {
            String resultMessage = StringDecoderUtil.decodeString("") + adType + StringDecoderUtil.decodeString("");
        }
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loader;
    }
}
