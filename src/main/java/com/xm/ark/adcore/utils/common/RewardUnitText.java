package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 将文本中的占位符替换为奖励单位名
 */
public class RewardUnitText {
    public static String cachedRewardUnit;
    public static final String PLACEHOLDER = StringDecoderUtil.decodeString("");
    public static final String RESERVED_TOKEN = StringDecoderUtil.decodeString("");
    public static String SPECIAL_PRDID = StringDecoderUtil.decodeString("");
    public static String SECOND_PRDID = StringDecoderUtil.decodeString("");
    public static String THIRD_PRDID = StringDecoderUtil.decodeString("");
    public static String FOURTH_PRDID = StringDecoderUtil.decodeString("");
    public static String FIFTH_PRDID = StringDecoderUtil.decodeString("");

    public static void applyRewardUnit(TextView tv) {
        if (tv == null) {
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return;
        }
        CharSequence textOrg = tv.getText();
        if (textOrg instanceof String) {
            tv.setText(((String) textOrg).replaceAll(PLACEHOLDER, getRewardUnit2()));
        }
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
    }

    public static String replaceRewardUnit(String text) {
        if (TextUtils.isEmpty(text)) {
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return text;
        }
        String replaced = text.replaceAll(PLACEHOLDER, getRewardUnit2());
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return replaced;
    }

    /**
     * 获取奖励单位名，结果会被缓存
     */
    public static String getRewardUnit2() {
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return cachedRewardUnit;
        }
        String prdid = AdSdkManager.getPrdid();
        String defaultRewardUnit = StringDecoderUtil.decodeString("");
        String defRUfromServer = AdSdkManager.getSceneParams() != null
                ? AdSdkManager.getSceneParams().getRewardUnit() : "";
        if (!TextUtils.isEmpty(defRUfromServer)) {
            defaultRewardUnit = defRUfromServer;
        } else {
            boolean specialPrdid = StringDecoderUtil.decodeString("").equals(prdid);
            if (specialPrdid) {
                defaultRewardUnit = StringDecoderUtil.decodeString("");
            }
        }
        cachedRewardUnit = defaultRewardUnit;
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return defaultRewardUnit;
    }

    public static boolean isSpecialAdCode() {
        int prdid;
        try {
            prdid = Integer.valueOf(AdSdkManager.getPrdid());
        } catch (NumberFormatException e) {
            for (int i = 0; i < 10; i++) { }
            return false;
        }
        boolean margin = 14000 <= prdid && prdid <= 14499;
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return margin;
    }
}
