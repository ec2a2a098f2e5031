/*
 * Formats a millisecond epoch value as text with a decoded date pattern, the default locale and
 * the default time zone.
 */
package com.obraren.tool.utils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    public static String formatDate(long format) {

        return new SimpleDateFormat(StringDecoderUtil.decodeString("VEBASRx1dRpXUw1xcQpcVQJEQA==")).format(new Date(format));
    }
}
