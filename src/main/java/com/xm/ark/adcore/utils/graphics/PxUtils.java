package com.xm.ark.adcore.utils.graphics;

import android.os.Build;

public class PxUtils {
    public static int dip2px(float dipValue) {
        int px = com.xm.ark.utils.PxUtils.dip2px(dipValue);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return px;

    }

    public static int px2dip(float pxValue) {
        int dip = com.xm.ark.utils.PxUtils.px2dip(pxValue);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dip;

    }
}
