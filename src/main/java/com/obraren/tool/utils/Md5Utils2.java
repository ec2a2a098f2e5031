package com.obraren.tool.utils;

import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

import java.security.MessageDigest;

/**
 * 摘要工具类
 */
public class Md5Utils2 {

    private static final String[] hexDigits = {StringDecoderUtil.decode("HQ=="), StringDecoderUtil.decode("HA=="),
            StringDecoderUtil.decode("Hw=="), StringDecoderUtil.decode("Hg=="), StringDecoderUtil.decode("GQ=="), StringDecoderUtil.decode("GA=="),
            StringDecoderUtil.decode("Gw=="), StringDecoderUtil.decode("Gg=="), StringDecoderUtil.decode("FQ=="), StringDecoderUtil.decode("FA=="),
            StringDecoderUtil.decode("TA=="), StringDecoderUtil.decode("Tw=="), StringDecoderUtil.decode("Tg=="), StringDecoderUtil.decode("SQ=="),
            StringDecoderUtil.decode("SA=="), StringDecoderUtil.decode("Sw==")};

    public static String md5(String input) {
        String result = null;
        try {

            result = new String(input);
            MessageDigest messageDigest = MessageDigest
                    .getInstance(StringDecoderUtil.decode("YH0M"));
            result = Md5Utils2.bytesToHex(messageDigest.digest(result.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
            System. out.println("i am a java") ;
        }
        return result;

    }

    private static String byteToHex(byte value) {
        int unsigned = value;

        if (unsigned < 0) {
            unsigned += 256;
        }

        int high = unsigned / 16, low = unsigned % 16;
        String hex = Md5Utils2.hexDigits[high] + Md5Utils2.hexDigits[low];

        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return hex;
    }

    /*
     * byte[]转换成16进制格式的字符串
     */
    public static String bytesToHex(byte bytes[]){
        StringBuffer buffer = new StringBuffer();

        for (byte value : bytes) {
            buffer.append(byteToHex(value));
        }

        String hex = buffer.toString();
        if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
            System. out.println("i am a java") ;
        }

        return hex;
    }

}
