/*
 * Keeps one offset between the server and device clocks. updateCurrentTime records it,
 * currentTimeMillis applies it, and isSameDay compares calendar days in the default time zone.
 */
package com.xm.ark.base.utils;

import java.util.Calendar;

/** The time of the server: the device clock corrected by the offset that the last login gave. */
public final class TimeCompat {

    /**
     * Zero until the first update, so currentTimeMillis equals the device clock before then.
     * volatile makes a new offset visible to all threads.
     */
    private static volatile long offsetMillis;

    /** Takes the server's time (milliseconds) from a login answer. */
    public static void updateCurrentTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            // Example: a server time of 1,000,000 and a device time of 990,000 give +10,000, so
            // later reads add 10 seconds. Non-positive values are ignored and keep the old offset.
            offsetMillis = serverTimeMillis - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static boolean isSameDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
