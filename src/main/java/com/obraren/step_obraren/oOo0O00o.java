package com.obraren.step_obraren;

/** The hidden-string call of the Room code under this name; it goes through {@link StringDecoderUtil}. */
public final class oOo0O00o {
    public static String ooO0OOOo(String raw) {
        return StringDecoderUtil.decodeString(raw);
    }
}
