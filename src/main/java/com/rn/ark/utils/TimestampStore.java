package com.rn.ark.utils;

import com.obraren.tool.utils.MmkvUtils;

public class TimestampStore {
    public static long getSavedTime(String key) {
        return MmkvUtils.getLong(key);
    }

    public static void saveTime(String key) {
        MmkvUtils.putLong(key, System.currentTimeMillis());
    }

    // Expired once more than 48 hours have passed since the saved time
    public static boolean isExpired(String key) {
        return (System.currentTimeMillis() - getSavedTime(key)) > 48 * 60 * 60 * 1000;
    }
}
