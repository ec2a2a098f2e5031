package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringDecryptor {
    public static final StringCipher cipher = new StringCipher();

    public static String decrypt(String str) {
        try {
            return new String(StringCipher.decrypt(Base64Util.decode(str, 2), "STRING_KEY_PLACEHOLDER"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(StringCipher.decrypt(Base64Util.decode(str, 2), "STRING_KEY_PLACEHOLDER"));
        }
    }
}
