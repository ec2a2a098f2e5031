package com.xm.ark.adcore.utils.prefs;

import android.content.Context;
import android.os.Build;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 记录launch 时间戳
 */
public class LaunchTimeStore {
    private static final String SP_NAME = StringDecoderUtil.decodeString("");

    public static void recordLaunchTime(Context context) {

        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context, SP_NAME);
        sharePrefenceUtils.putLong(StringDecoderUtil.decodeString(""), System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
    }

    /**
     * 仅在尚未记录时写入<b>第一次</b>的时间戳
     */
    public static void recordFirstLaunchIfAbsent(Context context) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context, SP_NAME);
        long firstLaunchTime = sharePrefenceUtils.getLong(StringDecoderUtil.decodeString(""));
        boolean notRecord = firstLaunchTime <= 0;
        if (notRecord) {
            sharePrefenceUtils.putLong(StringDecoderUtil.decodeString(""), System.currentTimeMillis());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); }
    }
}
