/*
 * Both static methods pass the raw text unchanged to StringDecoderUtil.decodeString, so either
 * name gives the same result.
 */
package com.obraren.step_obraren;

/** The hidden-string calls under this name; they go through {@link StringDecoderUtil}. */
public final class StringDecoder {
    public static String decode(String raw) {
        return StringDecoderUtil.decodeString(raw);
    }

    public static String decodeString(String raw) {
        return StringDecoderUtil.decodeString(raw);
    }
}
