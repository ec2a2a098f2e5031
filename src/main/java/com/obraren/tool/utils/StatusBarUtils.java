package com.obraren.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.step_obraren.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private static int lightStatusBarFlag;

    static {
        //初始化方法
        try {
            activityIntMethod = Activity.class.getMethod(StringDecoder.decode(""), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            activityBooleanMethod = Activity.class.getMethod(StringDecoder.decode(""), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        //初始化字段
        try {
            layoutParamsFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用 LayoutParams 中指定字段的值，设置或清除另一个标志字段中的对应位
     *
     * @return 标志字段被修改时返回 true
     */
    private static boolean modifyLayoutParamsFlag(WindowManager.LayoutParams layoutParams, String flag, boolean value) {
        try {
            Field windowFlagField = layoutParams.getClass().getDeclaredField(flag);
            windowFlagField.setAccessible(true);
            int windowFlag = windowFlagField.getInt(layoutParams);

            Field systemUiVisibilityField = layoutParams.getClass().getDeclaredField(StringDecoder.decode(""));
            systemUiVisibilityField.setAccessible(true);
            int systemUiVisibility = systemUiVisibilityField.getInt(layoutParams);

            int newSystemUiVisibility = 0;
            if (value) {
                newSystemUiVisibility = systemUiVisibility | windowFlag;
            } else {
                newSystemUiVisibility = systemUiVisibility & (~windowFlag);
            }

            if (systemUiVisibility != newSystemUiVisibility) {
                systemUiVisibilityField.setInt(layoutParams, newSystemUiVisibility);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    //Activity 上参数为 int 的反射方法
    private static Method activityIntMethod;
    //Activity 上参数为 boolean 的反射方法
    private static Method activityBooleanMethod;
    //WindowManager.LayoutParams 上的标志字段
    private static Field layoutParamsFlagsField;

    /**
     * 改变 Activity 主题， 以改变状态栏字体颜色
     *
     * @param activity       需要改变的Activity
     * @param isLightTheme   是否使用亮色主题
     * @param needAdjustRoot 反射方法不可用时，是否改为直接修改 window
     */
    private static void setActivityLightMode(Activity activity, boolean isLightTheme, boolean needAdjustRoot) {
        if (activityBooleanMethod != null) {
            try {
                activityBooleanMethod.invoke(activity, isLightTheme);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (needAdjustRoot) {
            Window window = activity.getWindow();
            setStatusBarLight(window, isLightTheme);
        }
    }

    /**
     * 修改 View 当前状态栏字和icon颜色
     *
     * @param decorView
     * @param lightMode true 设置标志，false 清除标志
     */
    private static void setViewLightStatusBar(View decorView, boolean lightMode) {
        int systemUi = decorView.getSystemUiVisibility();

        int i;
        if (lightMode) {
            // 设置 systemUi 为 lightMode
            i = systemUi | lightStatusBarFlag;
        } else {
            // 设置 systemUi 为 非 lightMode
            i = systemUi & (~lightStatusBarFlag);
        }
        if (i != systemUi) {
            decorView.setSystemUiVisibility(i);
        }


    }

    /**
     * 改变Activity主题， 以改变状态栏字体颜色
     *
     * @param activity Activity窗体
     * @param isLight  true 使其状态栏字体为深色  false 为浅色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLight) {
        setActivityLightMode(activity, isLight, true);
    }


    /**
     * 设置当前画面的状态栏字体颜色是否为亮色
     *
     * @param isLight true 为黑色 灰色等深色字体    false 为白色等浅色字体
     */
    public static void setStatusBarLight(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //6.0以下的android
            modifyLayoutParamsFlag(window.getAttributes(), StringDecoder.decode(""), isLight);
        } else {
            //androidSDK 6.0.0及以上的系统
            View view = window.getDecorView();
            if (view != null) {
                setViewLightStatusBar(view, isLight);
                setLayoutFlagValue(window, 0);
            }
        }
    }

    private static void setLayoutFlagValue(Window window, int value) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            if (layoutParamsFlagsField != null && layoutParamsFlagsField.getInt(layoutParams) != value) {
                layoutParamsFlagsField.set(layoutParams, value);
                window.setAttributes(layoutParams);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
