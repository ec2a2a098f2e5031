package com.quavafen.stepaward.base.utils;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.bucket.BucketManager;

/**
 * 判断当前渠道是否为指定渠道
 */
public class ChannelChecks {
    private static final String primaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String secondaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String tertiaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String quaternaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String quinaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String senaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String septenaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String octonaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String nonaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String denaryChannelKey = StringDecoderUtil.decodeString("");
    private static final String channelKeyEleven = StringDecoderUtil.decodeString("");
    private static final String channelKeyTwelve = StringDecoderUtil.decodeString("");
    private static final String channelKeyThirteen = StringDecoderUtil.decodeString("");
    private static final String channelKeyFourteen = StringDecoderUtil.decodeString("");

    public static boolean isPrimaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(channelKeyEleven);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equal;
    }

    public static boolean isSecondaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(nonaryChannelKey);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return equal;
    }

    public static boolean isTertiaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(septenaryChannelKey);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return equal;
    }

    public static boolean isQuaternaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(tertiaryChannelKey);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return equal;
    }

    public static boolean isQuinaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(secondaryChannelKey);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return equal;
    }

    public static boolean isSenaryChannel() {
        boolean equal = BucketManager.getInstance().getChannel().equals(octonaryChannelKey);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return equal;
    }
}
