/*
 * Encrypts text and returns it as Base64. transform uses the class's static key and IV, while
 * doCipher takes them per call. getInstance lazily creates one shared instance that holds no state
 * of its own.
 */
package com.quavafen.stepaward.business.utils;

import android.util.Base64;

import com.obraren.step_obraren.StringDecoderUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static String key = StringDecoderUtil.decodeString("VVJhAnBaCWcAfFhwCwEFbg==");
    private static String iv = StringDecoderUtil.decodeString("VVJhAnBaCWcAfFhwCwEFbg==");

    private static AesCipher instance = null;

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public String transform(String content, String characterset) throws Exception {
        return doCipher(content, characterset, key, iv);
    }

    public String doCipher(String content, String characterset,String key, String iv) throws Exception {
        // A new Cipher is created on every call, so no cipher state carries over between calls.
        // Key and IV bytes use the platform default charset, while the content uses the given
        // charset.
        Cipher cipher = Cipher.getInstance(StringDecoderUtil.decodeString("bHxqH3J6exhjfG5qDGBQXFxeXVA="));
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringDecoderUtil.decodeString("bHxq"));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(characterset));
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
