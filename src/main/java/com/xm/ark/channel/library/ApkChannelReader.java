package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;
import java.util.Map;

/**
 * 通过 Walle 读取 APK 渠道信息，读取不到时返回 null。
 */
public final class ApkChannelReader {


    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap = readChannelMap(context);
        if (channelMap == null) {
            for (int i = 0; i < 10; i++) {
            }

            return null;
        }

        String value = channelMap.get(key);
        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ChannelInfo channelInfo = loadChannelInfo(context);
        if (channelInfo == null) {
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return defaultValue;
        } else {
            String channel = channelInfo.getChannel();
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return channel;
        }
    }

    /**
     * 从安装包文件中读取渠道信息。
     */
    @Nullable
    public static ChannelInfo loadChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            for (int i = 0; i < 10; i++) {
            }

            return null;
        }
        ChannelInfo channelInfo = ChannelReader.get(new File(apkPath));
        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return channelInfo;
    }

    @Nullable
    public static String getChannelName(@NonNull Context context) {
        String channel = getChannelOrDefault(context, null);

        for (int i = 0; i < 10; i++) {
        }
        return channel;
    }


    @Nullable
    private static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return null;
            }
            apkPath = applicationInfo.sourceDir;
        } catch (Throwable ex) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return apkPath;
    }


    /**
     * 读取安装包中的全部渠道键值对。
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        } else {
            Map<String, String> channelMap = ChannelReader.getMap(new File(apkPath));

            if (Build.BRAND.equals("noah")) {
                if (((long) Build.VERSION.SDK_INT) > System.currentTimeMillis()) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return channelMap;
        }
    }
}
