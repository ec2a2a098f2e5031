/*
 * Wraps one SharedPreferences file with typed getters that fall back to defaults, and setters that
 * each apply a single-key edit. A missing key reads as false, 0, 0L or null, or as the given
 * default for the two-argument getBoolean.
 */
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
        // MODE_PRIVATE limits the file to this app. Instances created with the same name read and
        // write the same stored values.
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // Only ClassCastException is caught; a missing key already gets defaultValue from
            // SharedPreferences.
            return mPreferences.getBoolean(key, defaultValue);
        } catch (ClassCastException otherType) {
            return defaultValue;
        }
    }

    public int getInt(String key) {
        try {
            return mPreferences.getInt(key, 0);
        } catch (ClassCastException otherType) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return mPreferences.getLong(key, 0L);
        } catch (ClassCastException otherType) {
            return 0L;
        }
    }

    public String getString(String key) {
        try {
            // null means either a missing key or a value of another type. contains tells the two
            // apart.
            return mPreferences.getString(key, null);
        } catch (ClassCastException otherType) {
            return null;
        }
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously and reports no failure, though this instance reads
        // the new value at once. Each put is a separate edit, so several puts are not saved
        // together as one.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        // Storing a null value removes the key, as SharedPreferences does for a null string.
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
