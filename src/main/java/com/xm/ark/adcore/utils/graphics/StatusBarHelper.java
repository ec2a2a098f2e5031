package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.xm.ark.utils.StatusBarUtil;

public class StatusBarHelper {

    /**
     * 设置状态栏字体颜色为黑色
     */
    public static void setLightStatusBar(Activity activity) {

        StatusBarUtil.enableLightStatusBar(activity);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void makeDialogTranslucent(Window window) {

        StatusBarUtil.translateDialog(window);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void applyFadeStatusBar(Context context, View view) {

        StatusBarUtil.setFadeStatusBarHeight(context, view);

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(resources);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return statusBarHeight;
    }
}
