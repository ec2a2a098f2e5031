/*
 * Sets the default zone to UTC, so 86,400,000 ms, exactly one day after the epoch, formats as
 * 1970-01-02 whatever the host's zone.
 */
package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class DateHelperTest {

    @Test
    public void formatsATimestampAndGivesEmptyForABadPattern() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("1970-01-02", DateHelper.INSTANCE.formatTime(86_400_000L, "yyyy-MM-dd"));
        assertEquals("", DateHelper.INSTANCE.formatTime(0L, "qq"));
    }
}
