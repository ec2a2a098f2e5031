package com.xm.ark.adcore.utils.common;

import android.os.Build;

/**
 * 数字校验器
 */
public class NumericChecker {
    public static boolean isNumeric(String str) {
        if (str == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                for (int i1 = 0; i1 < 10; i1++) { }
                return false;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); }
        return true;
    }
}
