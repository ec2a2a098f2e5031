package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureVerifier {
    private static final String KEY_AK = StringDecoderUtil.decodeString("");
    private static final String KEY_SK = StringDecoderUtil.decodeString("");

    private static volatile String aesAk;

    private static final String MAC_NAME = StringDecoderUtil.decodeString("");
    private static final String ENCODING = StringDecoderUtil.decodeString("");

    /**
     * 使用 HMAC-SHA1 签名方法对encryptText进行签名
     *
     * @param encryptKey  密钥
     * @param encryptText 被签名的字符串
     * @return HMAC-SHA1 签名字符串
     * @throws Exception
     */
    private static String HmacSHA1Encrypt(String encryptKey, String encryptText) throws Exception {

        byte[] data = encryptKey.getBytes(ENCODING);
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] text = encryptText.getBytes(ENCODING);
        // 完成 Mac 操作
        byte[] digest = mac.doFinal(text);

        StringBuilder sBuilder = new StringBuilder();
        for (byte item : digest) {
            sBuilder.append(Integer.toHexString(0x0100 + (item & 0x00FF)).substring(1, 3));
        }
        String result = sBuilder.toString().toUpperCase();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static void SecureVerifyAdHead(JSONObject params) {
        String aesAk = getAesAk();
        String sk = getEncryptData(params);
        if (!TextUtils.isEmpty(aesAk) && !TextUtils.isEmpty(sk)) {
            try {
                params.put(KEY_AK, aesAk);
                params.put(KEY_SK, sk);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private static String getAesAk() {
        if (aesAk == null) {
            try {
                synchronized (SecureVerifier.class) {
                    String ak = getAk();
                    try {
                        aesAk = !TextUtils.isEmpty(ak) ? AESUtils.encrypt(ak) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw e;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return aesAk;
    }

    private static String getAk() {
        String ak = ModuleService.getService(IModuleSceneAdService.class).getAk();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ak;
    }

    private static String getEncryptData(JSONObject params) {
        String sk = getSk();
        if (TextUtils.isEmpty(sk)) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }

        String signStr = getSignData(params);
        String encryptForCryptoJS = null;
        try {
            encryptForCryptoJS = HmacSHA1Encrypt(sk, signStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return encryptForCryptoJS;
    }

    private static String getSignData(JSONObject params) {
        String fieldValue = params.optString(StringDecoderUtil.decodeString(""));
        // 该值为空时，取另一个字段的值并解密
        if (TextUtils.isEmpty(fieldValue) && params.has(StringDecoderUtil.decodeString(""))) {
            fieldValue = params.optString(StringDecoderUtil.decodeString(""));
            try {
                fieldValue = AESUtils.decrypt(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoderUtil.decodeString("")).append(params.optString(StringDecoderUtil.decodeString("")))
                .append(StringDecoderUtil.decodeString("")).append(fieldValue)
                .append(StringDecoderUtil.decodeString("")).append(params.optLong(StringDecoderUtil.decodeString("")));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sb.toString();
    }

    private static String getSk() {
        String sk = ModuleService.getService(IModuleSceneAdService.class).getSk();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sk;
    }
}
