package com.rn.ark.utils;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.MmkvUtils;

public class DayChangeTracker {
    
    private static boolean dayChanged = false;
    private static String cachedDay = null;
    private static boolean pending = false;

    private static final String DAY_KEY = StringDecoderUtil.decodeString("");

    public static String getDayChanged() {
        return cachedDay;
    }

    public static void saveToday() {
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        MmkvUtils.putInt(DAY_KEY, today);
    }

    public static void setDayChanged(boolean changed) {
        dayChanged = changed;
    }

    public static boolean isPending() {
        return pending;
    }

    public static boolean isDayChanged() {
        int saved = MmkvUtils.getInt(DAY_KEY, 0);
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        return saved != today;
    }

}
