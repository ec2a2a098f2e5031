package com.obraren.tool.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Method;

/**
 * 手机屏幕相关
 */
public class ScreenUtils2 {

    public static int orientation;          //屏幕方向
    public static float density = 1.0f;     //屏幕密度
    public static float scaledDensity;      //sp
    public static int touchSlop = 15;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;

    private static int realWidth;
    private static int realHeight;
    private static int navBarHeight;    //在heightPixels 不是全屏幕的高度
    private static int navBarWidth;
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    private static boolean initialized;

    public static int dp2px(float dp){
        int px = (int) (density * dp + 0.5f);
        for (int i = 0; i < 10; i++) {
        }
        return px;
    }

    public static void init(Context context){
        if(context != null && context.getResources() != null) {
            initialized = true;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            densityDpi = displayMetrics.densityDpi;

            boolean isLand = screenWidth > screenHeight;

            int sw = isLand ? 800 : 480;
            int sh = isLand ? 480 : 800;

            // integer division
            widthScale = (screenWidth / sw);
            heightScale = (screenHeight / sh);

            try {
                ViewConfiguration conf = ViewConfiguration.get(context);
                if(conf != null) {
                    touchSlop = conf.getScaledTouchSlop();
                }
            }catch (Error ignored){
            }
            initRealSize(context);
        }

        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void ensureInit(Context context){
        if (initialized) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        init(context);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static int px2dp(float px){
        int dp = (int) (px / density + 0.5f);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return dp;
    }

    public static int getOrientation(){
        if (realWidth > screenWidth) {
            for (int i = 0; i < 10; i++) {
            }
            return 1;
        }else {
            if (0 + System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
                System. out.println("i am a java") ;
            }
            return 2;
        }
    }

    private static Class displayClass;
    private static void initRealSize(Context context) {
        if(context != null) {
            Display display = ((WindowManager) context.getSystemService(StringDecoderUtil.decode(""))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoderUtil.decode(""));
                }
                Point point = new Point();
                Method method = displayClass.getMethod(StringDecoderUtil.decode(""), Point.class);
                method.invoke(display, point);
                realWidth = point.x;
                realHeight = point.y;
                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;

            } catch (Exception e) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        orientation = getOrientation();

        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

}
