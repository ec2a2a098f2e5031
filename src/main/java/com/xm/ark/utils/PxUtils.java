/*
 * Converts between dp and px using the system display density, rounding to the nearest whole
 * pixel.
 */
package com.xm.ark.utils;

import android.content.res.Resources;

/**
 * dp 与 px 的换算（按屏幕密度）
 */
public class PxUtils {

    public static int dip2px(float dipValue) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28 px.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
