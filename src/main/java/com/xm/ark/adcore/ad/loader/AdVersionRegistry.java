package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.global.AdVersion;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 各个第三方sdk对应的版本信息工具类
 */
public class AdVersionRegistry {
    public static final String codeFieldName = StringDecoderUtil.decodeString("");
    public static final String nameFieldName = StringDecoderUtil.decodeString("");


    public static final Map<String, AdVersion> adVersionMap = new HashMap<String, AdVersion>();
    public static final Map<String, VersionConfig> configCache = new HashMap<String, VersionConfig>();

    static {
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.CSJ);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.GDT);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.KuaiShou);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.AdTalk);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.BAIDU);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.HongYi);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.OneWay);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Plb);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Sigmob);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.TongWan);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Tuia);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.TuiaFox);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Vloveplay);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.WangMai);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.YiXuan);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.MUSTANG);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.CSJMediation);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.TopOn);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Bingomobi);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Inmobi);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.MobTech);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.Qiooh);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.OPPO);
        adVersionMap.put(StringDecoderUtil.decodeString(""), AdVersion.VIVO);
    }

    public static VersionConfig loadVersionConfig(String key) {
        AdVersion adVersion = adVersionMap.get(key);
        if (adVersion == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (configCache.containsKey(key)) {
            VersionConfig config = configCache.get(key);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return config;
        }
        String buildConfigName = adVersion.getBuildConfigName();
        if (TextUtils.isEmpty(buildConfigName)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        VersionConfig versionConfig = new VersionConfig();
        boolean loadFailed = false;
        try {
            try {
                // 通过BuildConfig反射读取二方包的版本信息
                Class<?> buildConfig = Class.forName(buildConfigName);
                Field codeField = buildConfig.getDeclaredField(codeFieldName);
                Field nameField = buildConfig.getDeclaredField(nameFieldName);
                codeField.setAccessible(true);
                nameField.setAccessible(true);
                int versionCode = (int) codeField.get(null);
                String versionName = (String) nameField.get(null);
                versionConfig.targetCode = versionCode;
                versionConfig.targetName = versionName;
            } catch (Exception e) {
                versionConfig.targetCode = Integer.MAX_VALUE;
                StringDecoderUtil.decodeString("");
                String msg =  StringDecoderUtil.decodeString("") + key +  StringDecoderUtil.decodeString("") + e.getMessage();
                loadFailed = true;
            }
        } catch (Throwable throwable) {
            configCache.put(key, versionConfig);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw throwable;
        }
        // 加载失败时也缓存结果，但本次返回null
        configCache.put(key, versionConfig);
        if (loadFailed) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return versionConfig;
    }

    @NonNull
    public static VersionConfig createVersionConfig(String key) {
        VersionConfig unknownVersionConfig = new VersionConfig();
        AdVersion adVersion = adVersionMap.get(key);
        if (adVersion == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return unknownVersionConfig;
        }
        unknownVersionConfig.targetCode = adVersion.getTargetCode();
        unknownVersionConfig.targetName = adVersion.getTargetName();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return unknownVersionConfig;
    }

    public static final class VersionConfig {
        public String targetName;
        public int targetCode;

        public int getTargetCode() {
            int code = targetCode;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return code;
        }

        public String getTargetName() {
            String name = targetName;
            for (int i = 0; i < 10; i++) {
            }
            return name;
        }
    }
}
