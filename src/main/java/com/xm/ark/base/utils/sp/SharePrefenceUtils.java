package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. A value stored under the key with another type reads as the
 * default (the keys are hidden strings, which can fall together).
 */
public class SharePrefenceUtils {

    private final SharedPreferences mPreferences;

    public SharePrefenceUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return read(key, defaultValue, Boolean.class);
    }

    public int getInt(String key) {
        return read(key, 0, Integer.class);
    }

    public long getLong(String key) {
        return read(key, 0L, Long.class);
    }

    public String getString(String key) {
        return read(key, null, String.class);
    }

    private <T> T read(String key, T defaultValue, Class<T> type) {
        Object value = mPreferences.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
