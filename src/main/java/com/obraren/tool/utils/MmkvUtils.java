/*
 * Static key-value helpers over one MMKV instance, opened once when the class loads, with a
 * decoded ID and mode 2. Each put encodes a value under a key. Each get decodes it, returning the
 * given default when the key is absent, or false, 0 or an empty string in the one-argument forms.
 */
package com.obraren.tool.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;
import com.obraren.step_obraren.StringDecoderUtil;

public class MmkvUtils {

    /**
     * The instance is created in the static initializer, so MMKV must already be initialized
     * before this class is first touched.
     */
    private static MMKV kv = MMKV.mmkvWithID(StringDecoderUtil.decodeString("ZFdNVUNoSlhQUl5KcmY="), 2);

    public static  <T extends Parcelable> T getParcelable(String key,Class<T> clazz) {
        // No default is passed here, so an absent key returns null.
        return kv.decodeParcelable(key,clazz);
    }

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static void putDouble(String key, double value) {
        kv.encode(key, value);
    }

    public static double getDouble(String key) {
        // A missing key reads as 0, as it does in getFloat, getInt and getLong.
        return getDouble(key, 0);
    }

    public static double getDouble(String key, double defaultValue) {
        return kv.decodeDouble(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        kv.encode(key, value);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0);
    }

    public static float getFloat(String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    /**
     * The boxed value is unboxed, so a null value throws NullPointerException.
     */
    public static void putInt(String key, Integer value) {
        kv.encode(key, value.intValue());
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public static void putString(String key, String value) {
        kv.encode(key, value);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, while the two-argument form returns whatever
        // default it is given, including null.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static void putParcelable(String key, Parcelable value) {
        kv.encode(key, value);
    }

}
