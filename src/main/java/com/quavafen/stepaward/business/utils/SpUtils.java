/*
 * Static wrappers over one private SharedPreferences file, looked up again from Utils.getApp() on
 * every call.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringDecoderUtil;

public class SpUtils {

    public static final String PREFS_NAME = StringDecoderUtil.decodeString("XlFYQlRnXFZHVg==");
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong2(String key) {
        // Returns 0 when the key is absent. A value stored under the same key with another type
        // makes SharedPreferences throw ClassCastException.
        return prefs().getLong(key, 0L);
    }

    public static void putLong2(String key, long value) {
        // apply updates the in-memory value at once and writes it to disk in the background, so an
        // immediate get already sees the new value.
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt2(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt2(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
