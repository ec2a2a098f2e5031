package com.quavafen.stepaward.base.utils;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 描          述：日期相关操作方法
 */

public class DateUtils {

    /**
     * 2个日期之间距离的天数
     * @param smdate    较小时间
     * @param bdate     较大时间
     */
    public static int daysBetween(Date smdate,Date bdate) {
        int days=(int)((bdate.getTime()-smdate.getTime())/(1000*60*60*24));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return days;
    }


    /**
     * 判断当前时间是否在指定时间之间
     * @param startTime     开始时间
     * @param endTime       结束时间
     */
    public static boolean isNowBetween(String startTime,String endTime){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoderUtil.decodeString(""));
        String nowDateStr = simpleDateFormat.format(new Date());

        boolean bl = nowDateStr.compareTo(startTime) >= 0 && nowDateStr.compareTo(endTime) <= 0;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bl;
    }


    /**
     * 按固定格式格式化当前时间
     */
    public static String getCurrentDate(){
        String date = formatTimestamp(System.currentTimeMillis(), StringDecoderUtil.decodeString(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return date;
    }

    /**
     * 将时间戳转换为指定时间格式，不足13位的视为秒级时间戳
     */
    public static String formatTimestamp(long timestamp, String format){
        if(String.valueOf(timestamp).length() < 13){
            timestamp = timestamp * 1000;
        }

        SimpleDateFormat ft = new SimpleDateFormat (format);
        String s = ft.format(new Date(timestamp));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

}
