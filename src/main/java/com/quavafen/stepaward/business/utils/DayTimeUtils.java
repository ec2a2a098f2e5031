/*
 * Builds epoch-millisecond timestamps for fixed clock times on the current day, using Calendar in
 * the device's default time zone.
 */
package com.quavafen.stepaward.business.utils;

import java.util.Calendar;

public class DayTimeUtils {
    // 获取中午12点的时间戳
    public static Long getNoonTime() {
        // Starts from now and overwrites the hour, minute, second and millisecond, keeping today's
        // date. Called at 15:30, it returns today at 12:00, which is already in the past.
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DAY_OF_YEAR, 0);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.MILLISECOND, 0);
        return noon.getTimeInMillis();
    }
    // 获取傍晚18点的时间戳
    public static Long getEveningTime() {
        // Same steps as getNoonTime with hour 18, so before 18:00 the result lies ahead.
        Calendar evening = Calendar.getInstance();
        evening.add(Calendar.DAY_OF_YEAR, 0);
        evening.set(Calendar.HOUR_OF_DAY, 18);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.MILLISECOND, 0);
        return evening.getTimeInMillis();
    }
}
