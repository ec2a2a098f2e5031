package com.xm.ark.privacyAgreement;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

public class ChannelGate {
    public static boolean isSpecialChannel() {
        if (AdSdkManager.getChannel().equals(StringDecoderUtil.decodeString("Gw0="))){
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    public static boolean isXiaomiChannel() {
        if (AdSdkManager.getChannel().equals(AdSdkManager.getSceneParams().getXiaomiChannel())) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        for (int i = 0; i < 10; i++) {
        }
        return false;
    }

    public static class OaidChannelPolicy {
        public static boolean isForbiddenOaidChannel() {
            if (isXiaomiChannel()) {
                for (int i = 0; i < 10; i++) {
                }
                return true;
            }
            String curChannel = AdSdkManager.getChannel();
            List<String> channels = AdSdkManager.getSceneParams().getForbiddenOaidChannels();
            if (channels == null) {
                for (int i = 0; i < 10; i++) {
                }
                return false;
            }
            for (String ch : channels) {
                if (ch.equals(curChannel)) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        /**
         * 判断当前渠道是否为小米渠道或另一个指定渠道
         */
        public static boolean isExcludedChannel() {
            String curChannel = AdSdkManager.getChannel();
            // 小米渠道
            String xiaomiChannel = AdSdkManager.getSceneParams().getXiaomiChannel();
            if (curChannel.equals(xiaomiChannel)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
            String extraChannel = StringDecoderUtil.decodeString("Gwo=");
            if (curChannel.equals(extraChannel)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        /**
         * 根据渠道号数字判断：
         * 小米渠道返回 true，
         * 渠道号在 61-72 范围内返回 false，其余返回 true
         */
        public static boolean isChannelCodeInRange() {
            String curChannel = AdSdkManager.getChannel();
            AdSdkManager.getSceneParams();
            int channelCode = 0;
            try {
                channelCode = Integer.parseInt(curChannel);
            } catch (Exception e) {
            }
            if (isXiaomiChannel()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
            if (channelCode >= 61 && channelCode <= 72) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }

        /**
         * 判断是否是应用宝渠道和小米渠道
         */
        public static boolean isYingyongbaoOrXiaomiChannel() {
            String curChannel = AdSdkManager.getChannel();
            SceneAdParams params = AdSdkManager.getSceneParams();
            String yingyongbaoChannel = params.getYingyongbaoChannel();
            String xiaomiChannel = params.getXiaomiChannel();

            if (curChannel.equals(yingyongbaoChannel) || curChannel.equals(xiaomiChannel)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
    }
}
