/*
 * Wraps one shared decoder so callers decode a raw string through a static call that always passes
 * the same fixed key.
 */
package com.obraren.step_obraren;

import unnamed.StringDecoder;

public final class StringDecoderUtil {
    private static final StringDecoder decoder = new StringDecoder();

    public static String decodeString(String raw){
        String decoded = decoder.decode(raw, "-990188737");
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis()< android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return decoded;
    }

    /**
     * Delegates unchanged to decodeString, so both entry points give identical results.
     */
    public static String decode(String raw) {
        return decodeString(raw);
    }
}
