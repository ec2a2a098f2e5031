package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class EncodeUtils {

    private static final String encodedConstant = StringDecoderUtil.decodeString("");

    static {
        System.loadLibrary(StringDecoderUtil.decodeString(""));

    }


    public static String decryptText(String str) {
        String nativeDecryptC = aDe3(str);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return nativeDecryptC;
    }

    public static String buildSign(@NonNull JSONObject jSONObject) {
        String encryptText;
        try {
            String optString = jSONObject.optString(StringDecoderUtil.decodeString(""));
            if (TextUtils.isEmpty(optString) && jSONObject.has(StringDecoderUtil.decodeString(""))) {
                optString = AESUtils.decrypt(jSONObject.optString(StringDecoderUtil.decodeString("")));
            }
            encryptText = doSign(jSONObject.optString(StringDecoderUtil.decodeString("")), optString, jSONObject.optLong(StringDecoderUtil.decodeString("")));
        } catch (Exception e) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return "";
        }
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return encryptText;
    }

    public static String buildOpenSign(@NonNull JSONObject jSONObject) {
        String encryptText;
        try {
            String optString = jSONObject.optString(StringDecoderUtil.decodeString(""));
            if (TextUtils.isEmpty(optString) && jSONObject.has(StringDecoderUtil.decodeString(""))) {
                optString = AESUtils.decrypt(jSONObject.optString(StringDecoderUtil.decodeString("")));
            }
            encryptText = doOpenSign(jSONObject.optString(StringDecoderUtil.decodeString("")), optString, jSONObject.optLong(StringDecoderUtil.decodeString("")));
        } catch (Exception unused) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return encryptText;
    }

    public static String encryptValue(String str) {
        String nativeEncryptC = aEn3(str);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return nativeEncryptC;
    }

    public static String encryptText(String str) {
        String nativeEncryptB = aEn2(str);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return nativeEncryptB;
    }

    public static native String aDe1(String str);

    public static native String aDe2(String str);

    public static native String aDe3(String str);

    public static native String aEn1(String str);

    public static native String aEn2(String str);

    public static native String aEn3(String str);

    public static native String signRequestBody(String str);

    public static native String decryptByPublic(String str);

    public static native String doOpenSign(String str, String str2, long j);

    public static native String doSign(String str, String str2, long j);

}
