package com.xm.ark.encode;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class AESUtils {

    public static String encrypt(String str) throws Exception {
        if (TextUtils.isEmpty(str)) {
            for (int i = 0; i < 10; i++) {
            }
            return "";
        }

        String encryptA = EncodeUtils.aEn1(str);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return encryptA;
    }

    public static String decrypt(String str) throws Exception {
        if (TextUtils.isEmpty(str)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return "";
        }

        String decryptA = EncodeUtils.aDe1(str);
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decryptA;
    }
}
