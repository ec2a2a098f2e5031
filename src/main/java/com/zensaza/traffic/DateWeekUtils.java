package com.zensaza.traffic;

import com.blankj.utilcode.util.LogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期和星期的工具类
 */
public class DateWeekUtils {

    public static final String KEY_CONST_1 = StringDecoderUtil.decodeString("");
    public static final String KEY_CONST_2 = StringDecoderUtil.decodeString("");
    public static final String KEY_CONST_3 = StringDecoderUtil.decodeString("");
    public static final String KEY_CONST_4 = StringDecoderUtil.decodeString("");
    public static final String KEY_SAVE_APPLICATION = StringDecoderUtil.decodeString("");
    public static final String KEY_CONST_6 = StringDecoderUtil.decodeString("");

    public static List<Long> getWeekDayMillis(String dateStr, String formatStr) {
        List<Long> mResult = new ArrayList<>();
        long mFirstDayMill = 0;//星期1的时间戳
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        try {
            Date d = sdf.parse(dateStr);
            mFirstDayMill = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mFirstDayMill);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        LogUtils.e(StringDecoderUtil.decodeString(""), week + "");
        // 移到星期一（Calendar 中星期一为 2）
        mFirstDayMill = mFirstDayMill - ((week + 5) % 7) * 24 * 60 * 60 * 1000L;

        long mWeekMills = 24 * 60 * 60 * 1000;//一天的毫秒数

        for (int i = 0; i < 7; i++) {
            mResult.add(mFirstDayMill + mWeekMills * i);
        }

        return mResult;

    }

}
