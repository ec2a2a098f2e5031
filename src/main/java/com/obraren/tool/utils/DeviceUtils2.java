package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * 设备相关信息
 */
public class DeviceUtils2 {

    private static final String firstRomPropertyKey = StringDecoder.decode("");
    private static final String secondRomPropertyKey = StringDecoder.decode("");
    private static final String thirdRomPropertyKey = StringDecoder.decode("");
    private static final String fourthRomPropertyKey = StringDecoder.decode("");

    private static final String romMatchValue = StringDecoder.decode("");

    private static final String fifthRomPropertyKey = StringDecoder.decode("");
    private static final String sixthRomPropertyKey = StringDecoder.decode("");
    private static final String seventhRomPropertyKey = StringDecoder.decode("");
    private static final String eighthRomPropertyKey = StringDecoder.decode("");
    private static final String ninthRomPropertyKey = StringDecoder.decode("");
    private static final String tenthRomPropertyKey = StringDecoder.decode("");
    private static final String eleventhRomPropertyKey = StringDecoder.decode("");
    private static final String twelfthRomPropertyKey = StringDecoder.decode("");
    private static final String thirteenthRomPropertyKey = StringDecoder.decode("");

    private static String userAgent;

    private static String imeiCache = "";

    //通过反射读取系统属性，失败时返回默认值
    private static String getPropertyValue(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method get = c.getMethod(StringDecoder.decode(""), String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 从 Settings.Secure 读取设备标识
     */
    public static String getAndroidId(Context context) {
        String androidId = (context != null ? Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decode("")) : null);
        return androidId;
    }

    /**
     * 获取当前操作系统版本
     *
     * @return 当前操作系统的版本号
     */
    public static String getOsVersion() {
        String osVersion;
        if (RomDetector.isDetected()) {
            osVersion = RomDetector.getVersion();
        } else {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 状态栏高度
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int height = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    /**
     * 获取设备厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取userAgent，只在主线程中创建 WebView 读取
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent) && (Looper.getMainLooper() == Looper.myLooper())) {
            try {
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                userAgent = webSettings.getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }

    /**
     * 获取Rom的类型
     * @return 类型编码：1、2、3、5、6
     */
    public static int getRomType() {
        //Android 8.0 及以上通过系统属性判断
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getPropertyValue(eighthRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(ninthRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(tenthRomPropertyKey, ""))) {
                return 3;
            }

            if (!TextUtils.isEmpty(getPropertyValue(firstRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(secondRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(thirdRomPropertyKey, ""))) {
                return 2;
            }

            if ((!TextUtils.isEmpty(getPropertyValue(fourthRomPropertyKey, "")) && getPropertyValue(fourthRomPropertyKey, "").contains(romMatchValue))
                    || !TextUtils.isEmpty(getPropertyValue(fifthRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(sixthRomPropertyKey, ""))
                    || !TextUtils.isEmpty(getPropertyValue(seventhRomPropertyKey, ""))) {
                return 5;
            }

            if (TextUtils.isEmpty(getPropertyValue(eleventhRomPropertyKey, ""))
                    && TextUtils.isEmpty(getPropertyValue(twelfthRomPropertyKey, ""))
                    && TextUtils.isEmpty(getPropertyValue(thirteenthRomPropertyKey, ""))) {
                return 1;
            }

            return 6;

        } else {
            FileInputStream fis = null;
            Properties prop = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                prop = new Properties();
                prop.load(fis);
                if (prop.getProperty(firstRomPropertyKey) != null
                        || prop.getProperty(secondRomPropertyKey) != null
                        || prop.getProperty(thirdRomPropertyKey) != null) {
                    return 2;
                }

                if ((prop.getProperty(fourthRomPropertyKey) != null && prop.getProperty(fourthRomPropertyKey).contains(romMatchValue))
                        || prop.getProperty(fifthRomPropertyKey) != null
                        || prop.getProperty(sixthRomPropertyKey) != null
                        || prop.getProperty(seventhRomPropertyKey) != null) {
                    return 5;
                }

                if (prop.getProperty(eighthRomPropertyKey) != null
                        || prop.getProperty(ninthRomPropertyKey) != null
                        || prop.getProperty(tenthRomPropertyKey) != null) {
                    return 3;
                }

                if (prop.getProperty(eleventhRomPropertyKey) != null
                        || prop.getProperty(twelfthRomPropertyKey) != null
                        || prop.getProperty(thirteenthRomPropertyKey) != null) {
                    return 6;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (prop != null) {
                        prop.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return 1;
    }

    /**
     * 获取语言_国家
     * getLanguage()+国家编码
     *
     * @param ctx 上下文
     * @return 语言_国家
     */
    public static String getLocale(Context ctx) {
        String locale = null;
        Locale l = Locale.getDefault();
        try {
            final TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                locale = tm.getSimCountryIso();
                if (locale != null && !locale.equals("")) {
                    locale = String.format(StringDecoder.decode(""), l.getLanguage().toLowerCase(), locale.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (locale == null || locale.equals("")) {
            locale = String.format(StringDecoder.decode(""), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (locale == null) {
            locale = StringDecoder.decode("");
        }
        return locale;
    }

    /**
     * 获取时区ID
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * 获取时区名称
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imeiCache = telephonyManager.getImei();
            } else {
                imeiCache = telephonyManager.getDeviceId();
            }
            return imeiCache;
        } else {
            return "";
        }
    }
}
