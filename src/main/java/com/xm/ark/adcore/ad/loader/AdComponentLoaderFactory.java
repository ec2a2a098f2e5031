package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ServiceLoader;

/**
 * 创建各个平台的组件
 */
public class AdComponentLoaderFactory {

    static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionInfo, IAdListener listener, AdWorkerParams adParam, String adPlatform) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String loaderGeneratorClass = getTargetTypeNameBySourceType(sourceType);
        String startMessage = StringDecoderUtil.decodeString("") + adPlatform + StringDecoderUtil.decodeString("");

        String reflectMessage = StringDecoderUtil.decodeString("") + loaderGeneratorClass;

        IAdComponentLoaderGenerator generator = reflectGenerateInterface(loaderGeneratorClass);
        if (generator == null && adSource != null) {
            generator = registered(IAdComponentLoaderGenerator.class, adSource.getClass().getPackage().getName(), "");
        }
        if (null != generator) {
            String resultMessage = StringDecoderUtil.decodeString("") + loaderGeneratorClass + StringDecoderUtil.decodeString("") + generator.getClass().getSimpleName();
            return generator.createLoader(context, adSource, adPositionInfo, listener, adParam, adPlatform);
        } else {
            return null;
        }
    }

    /**
     * 获取广告组件所在的包
     *
     * @return 广告组件所在的包
     */
    private static String getCommonComponentPackage(String adPlatform) {

        return StringDecoderUtil.decodeString("") + adPlatform.toLowerCase() + StringDecoderUtil.decodeString("");
    }

    /**
     * 获取广告源的完整类名
     *
     * @param adPlatform 广告源运营平台
     * @return 广告源类名
     */
    private static String getTargetAdSourceFullName(String adPlatform) {
        return getCommonComponentPackage(adPlatform) + StringDecoderUtil.decodeString("") + adPlatform + StringDecoderUtil.decodeString("");
    }

    /**
     * 获取类型名字
     *
     * @param adPlatform 广告平台
     */
    private static String getTargetTypeNameBySourceType(String adPlatform) {
        return getCommonComponentPackage(adPlatform) + StringDecoderUtil.decodeString("") + adPlatform + StringDecoderUtil.decodeString("");
    }

    /***
     * 根据类型名字反射出指定类型
     * @param fullName 类名
     * @return 此广告源的实例
     */
    private static AdSource reflectAdSource(String fullName) {
        StringDecoderUtil.decodeString("");
        String reflectMessage = StringDecoderUtil.decodeString("") + fullName;
        try {
            return (AdSource) Class.forName(fullName).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 反射出获取广告组件的接口
     */
    private static IAdComponentLoaderGenerator reflectGenerateInterface(String fullName) {
        try {
            Class<?> aClass = Class.forName(fullName);
            IAdComponentLoaderGenerator o;
            o = (IAdComponentLoaderGenerator) aClass.newInstance();
            return o;
        } catch (Exception e) {
            return null;
        }
    }

    public static AdSource tryCreateAdSource(String adPlatform) {
        AdSource adSource = reflectAdSource(getTargetAdSourceFullName(adPlatform));
        if (adSource == null && !TextUtils.isEmpty(adPlatform)) {
            adSource = registered(AdSource.class, null, adPlatform);
        }
        return adSource;
    }

    /**
     * 类名里的包名与后缀是隐藏字符串时，在 META-INF/services 登记的实现中找：
     * 与广告源同包的组件，或类名以平台名开头的广告源
     */
    private static <T> T registered(Class<T> type, String packageName, String namePrefix) {
        for (T candidate : ServiceLoader.load(type)) {
            Class<?> cls = candidate.getClass();
            if ((packageName == null || cls.getPackage().getName().equals(packageName))
                    && cls.getSimpleName().toLowerCase().startsWith(namePrefix.toLowerCase())) {
                return candidate;
            }
        }
        return null;
    }
}
