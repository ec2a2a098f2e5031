package com.xm.ark.encode;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class AesProxy {

    @Keep
    protected static String encrypt(String str, String str2, String str3, String str4, String str5) throws Exception {
        String encrypt = AesCryptor.getInstance().encrypt(str, str2, str3, str4, str5);
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return encrypt;
    }

    @Keep
    protected static String decrypt(String str, String str2, String str3, String str4, String str5) throws Exception {
        String decrypt = AesCryptor.getInstance().decrypt(str, str2, str3, str4, str5);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return decrypt;
    }
}
