/*
 * Eager singleton; encrypt is encryptWithSign fixed to AES/ECB/PKCS5Padding with no iv, and every
 * path returns Base64 text or "".
 */
package com.obraren.tool.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES for the request parameters that go out encrypted; the result is Base64 text. */
public class CryptoUtils {

    private static final CryptoUtils instance = new CryptoUtils();

    public static CryptoUtils getInstance() {
        return instance;
    }

    /** AES/ECB with the key; "" for empty content or a key that AES refuses. */
    public String encrypt(String content, String key) {
        return encryptWithSign(content, key, null, "AES/ECB/PKCS5Padding");
    }

    /** AES in the given transformation with the key and, unless null, the iv. */
    public String encryptWithSign(String content, String key, String iv, String transformation) {
        // Null or empty content returns "" without touching the cipher.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            // The key's UTF-8 bytes must number 16, 24 or 32; e.g. a 16-character ASCII key gives
            // AES-128, while a 10-character one throws and yields "".
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            if (iv == null) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            }
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // PKCS5 pads to 16-byte blocks, so 5 bytes of content become 16 cipher bytes and 24
            // Base64 characters; NO_WRAP keeps them on one line.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failure returns the same "" as empty content, so callers cannot tell the two apart.
            e.printStackTrace();
            return "";
        }
    }
}
