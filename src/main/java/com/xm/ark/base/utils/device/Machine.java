package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class Machine {
    /** The constant IS_SDK_ABOVE_KITKAT. */
    public static final boolean IS_SDK_ABOVE_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static String sAndroidId;
    private static String sImei = null;
    private static String sMac = null;
    private static double[] sLocation;
    private static long sfirstInstallTime;
    private static boolean sHasGetUA = false;
    private static String sUserAgentWeb = null;

    private static String sUserAgentHttp = null;

    private static boolean sCheckTablet = false;
    private static boolean sIsTablet = false;

    /**
     * Build network state.
     *
     * @param context the context
     * @return the string
     */
    public static String buildNetworkState(Context context) {
        String ret = "";
        try {
            ConnectivityManager mag = (ConnectivityManager)
                    context.getSystemService(StringDecoderUtil.decodeString(""));
            NetworkInfo networkInfo = mag.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    ret = StringDecoderUtil.decodeString("");
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subType = networkInfo.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                ret = StringDecoderUtil.decodeString("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                ret = StringDecoderUtil.decodeString("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                                ret = StringDecoderUtil.decodeString("");
                            break;
                        default:
                                ret = StringDecoderUtil.decodeString("");
                            break;
                    }
                } else {
                    ret = StringDecoderUtil.decodeString("");
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Build version string.
     *
     * @param context the context
     * @return the string
     */
    public static String buildVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Build version code int.
     *
     * @param context the context
     * @return the int
     */
    public static int buildVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Gets android id.
     *
     * @param context the context
     * @return the android id
     */
    public static String getAndroidId(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null && service.isDebug()) {
            String androidId = AndroidIdUtils.getAndroidId(context, service.getPrdId());
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
        }

        if (sAndroidId != null) {
            return sAndroidId;
        }

        if (service != null && service.isDisableAndroidId()) {
            return "";
        }

        String devAndroidId = getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(devAndroidId)) {
            sAndroidId = devAndroidId;
        }

        return devAndroidId;
    }

    /**
     * Gets cn user.
     *
     * @param context the context
     * @return the cn user
     */
    public static String getCnUser(Context context) {
        String isp = StringDecoderUtil.decodeString("");
        try {
            if (context != null) {
                TelephonyManager manager =
                        (TelephonyManager) context.getSystemService(StringDecoderUtil.decodeString(""));
                isp = manager.getSimOperator();
            }
        } catch (Throwable ignored) {
        }

        return isp;
    }

    /**
     * Gets device android id.
     *
     * @param context the context
     * @return the device android id
     */
    public static String getDeviceAndroidId(Context context) {
        if (sAndroidId != null) {
            return sAndroidId;
        }

        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null && service.isDisableAndroidId()) {
            return "";
        }

        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoderUtil.decodeString(""));
            sAndroidId = androidId;
        }
        return androidId;
    }

    /**
     * 获取屏幕高宽
     *
     * @param context the context
     * @return the display
     */
    public static String getDisplay(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoderUtil.decodeString(
                ""));
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoderUtil.decodeString("") + height;
    }

    /**
     * Gets display height.
     *
     * @param context the context
     * @return the display height
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoderUtil.decodeString(
                ""));
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Gets display width.
     *
     * @param context the context
     * @return the display width
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoderUtil.decodeString(
                ""));
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Gets imei.
     *
     * @param context the context
     * @return the imei
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        if (sImei != null) {
            if (!TextUtils.isEmpty(sImei)) {
                String tag = StringDecoderUtil.decodeString("");
                String msg = StringDecoderUtil.decodeString(
                        "") + sImei;
            }
            return sImei;
        }
        String imei = null;
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String tag = StringDecoderUtil.decodeString("");
            String msg = StringDecoderUtil.decodeString(
                    "");
            imei = "";
        } else {
            if (!service.isOnlyPreInit() && ContextCompat.checkSelfPermission(context,
                    StringDecoderUtil.decodeString(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringDecoderUtil.decodeString(
                                ""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }

                if (imei == null) {
                    sImei = "";
                    String tag = StringDecoderUtil.decodeString("");
                    String msg = StringDecoderUtil.decodeString(
                            "");
                } else {
                    String tag = StringDecoderUtil.decodeString("");
                    String msg =
                            StringDecoderUtil.decodeString("")
                                    + imei;
                }
            } else {
                String tag = StringDecoderUtil.decodeString("");
                String msg = StringDecoderUtil.decodeString(
                        "");
            }
        }
        sImei = imei;

        return imei;
    }

    /**
     * get the device's IMSI
     * IMSI: International Mobile Subscriber Identification Number.
     * ID transmitted by GPRS mobile phone
     *
     * @param context the context
     * @return the imsi code
     */
    public static String getIMSI(Context context) {
        if (ContextCompat.checkSelfPermission(context,
                StringDecoderUtil.decodeString(""))
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoderUtil.decodeString(
                            ""));
            try {
                return telephonyManager.getSubscriberId();
            } catch (SecurityException ignored) {
            }
        }
        String imsi = StringDecoderUtil.decodeString("");
        return imsi;
    }

    /**
     * 应用安装的时间戳
     *
     * @param context 上下文对象
     * @return 返回应用安装的时间戳
     */
    public static long getInstallTime(Context context) {
        if (sfirstInstallTime > 0) {
            return sfirstInstallTime;
        }

        long timeStamp = 0L;
        PackageManager pm = context.getPackageManager();
        try {
            timeStamp = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sfirstInstallTime = timeStamp;

        return sfirstInstallTime;
    }

    /**
     * 获取用户当前所处的地理位置
     * @param context 上下文对象
     * @return 返回 [lng, lat]
     */
    public static double[] getLocation(Context context) {
        if (sLocation != null) {
            return sLocation;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    StringDecoderUtil.decodeString(
                            ""))
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context,
                    StringDecoderUtil.decodeString(
                            ""))
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        if (!isLocationServiceOpen(context)) {
            return null;
        }

        Location location = null;

        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoderUtil.decodeString(
                        ""));
        List<String> mList = locationManager.getProviders(true);
        for (String provider : mList) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                location = l;
            }
        }

        if (location != null) {
            sLocation = new double[] {
                    location.getLongitude(),
                    location.getLatitude()
            };
            return sLocation;
        }

        return null;
    }

    /**
     * 获取设备的mac地址
     *
     * @param context 上下文
     * @return 返回设备的mac地址
     */
    public static String getMac(Context context) {
        if (sMac != null) {
            return sMac;
        }

        String mac;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getMacDefault(context);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mac = getMacAddress();
            } else {
                mac = getMacFromHardware();
            }
        }
        if (mac != null) {
            sMac = mac;
        }

        return mac;
    }

    /**
     * Android  6.0 之前（不包括6.0）获取mac地址
     * <p>
     * 必须的权限 <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
     * @param context 上下文
     * @return the string
     */
    private static String getMacDefault(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager mWifi = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoderUtil.decodeString(""));
        WifiInfo info = null;
        try {
            info = mWifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * Android 6.0 上通过执行命令获取mac地址
     *
     * @return the mac address
     */
    private static String getMacAddress() {
        String mac = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoderUtil.decodeString(
                    ""));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (String str = ""; str != null; ) {
                str = input.readLine();
                if (str != null) {
                    mac = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return mac;
    }

    /**
     * Android 7.0 通过硬件获取mac地址
     *
     * @return the mac from hard ware
     */
    private static String getMacFromHardware() {
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            NetworkInterface netInterface;
            while (allNetInterfaces.hasMoreElements()) {
                netInterface = allNetInterfaces.nextElement();
                if (netInterface == null) {
                    break;
                }
                if (netInterface.getName().equalsIgnoreCase(
                        StringDecoderUtil.decodeString(""))) {
                    byte[] addr = netInterface.getHardwareAddress();
                    if (addr == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (Byte b : addr) {
                        buf.append(String.format(StringDecoderUtil.decodeString(""), b));
                    }
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gets number of cpu cores.
     *
     * @return the number of cpu cores
     */
    public static int getNumberOfCPUCores() {
        int a_Number_Of_CPU_Cores = Runtime.getRuntime().availableProcessors();

        return a_Number_Of_CPU_Cores;
    }

    /**
     * 获取HTTP UA
     *
     * @return the user agent http
     */
    public static String getUserAgentHttp() {
        return sUserAgentHttp;
    }

    /**
     * 获取Web UA
     *
     * @return the user agent web
     */
    public static String getUserAgentWeb() {
        return sUserAgentWeb;
    }

    /**
     * 初始化UserAgent
     *
     * @param context the context
     */
    public static void initUserAgent(final Context context) {
        if (sHasGetUA) {
            return;
        }
        if (sUserAgentWeb == null && sUserAgentHttp == null) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        sUserAgentHttp =
                                System.getProperty(StringDecoderUtil.decodeString(""
                                        + ""));
                        sUserAgentWeb = WebSettings.getDefaultUserAgent(context);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });

            sHasGetUA = true;
        }
    }

    /**
     * Is hw phone boolean.
     *
     * @return the boolean
     */
    public static boolean isHwPhone() {
        String ma = Build.MANUFACTURER;

        String man = ((ma == null) ? StringDecoderUtil.decodeString("") : ma.trim());

        boolean hw = StringDecoderUtil.decodeString("").equalsIgnoreCase(man) || StringDecoderUtil.decodeString(
                "").equalsIgnoreCase(man);

        return hw;
    }

    private static boolean isLocationServiceOpen(Context context) {
        //定位服务判断
        LocationManager locationManager = (LocationManager) context.getSystemService(
                StringDecoderUtil.decodeString(""));
        boolean gps = locationManager.isProviderEnabled(StringDecoderUtil.decodeString(""));
        boolean netWork = locationManager.isProviderEnabled(StringDecoderUtil.decodeString(""));
        return gps || netWork;
    }

    /**
     * 本地网络是否可用
     * note:请在手机AndroidManifest.xml文件类添加权限<uses-permission android"
     * :name="android.permission.ACCESS_NETWORK_STATE"></uses-permission>
     *
     * @param context Activity
     * @return 网络是否已连接
     */
    public static boolean isNetworkOK(Context context) {
        boolean isNetWorkAvailable = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                        StringDecoderUtil.decodeString(""));
                if (cm != null) {
                    NetworkInfo myNetInfo = cm.getActiveNetworkInfo();
                    if (myNetInfo != null && myNetInfo.isConnected()) {
                        isNetWorkAvailable = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetWorkAvailable;
    }

    /**
     * 是否打开了开发者模式
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        boolean isOpen = false;
        ContentResolver cv = context.getContentResolver();
        if (Settings.Secure.getInt(cv, StringDecoderUtil.decodeString(
                ""
                        + ""), 0)
                != 0) {
            isOpen = true;
        }

        return isOpen;
    }

    /**
     * 判断手机是否支持手机和电脑共享
     *
     * @param context 上下文
     * @return 手机和电脑共享的模式
     */
    public static boolean isOpenHwShare(Context context) {

        if (!isHwPhone()) {
            return false;
        }
        int shareFolder;
        try {
            shareFolder = Settings.Global.getInt(context.getContentResolver(), StringDecoderUtil.decodeString(
                    ""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return shareFolder == 1;
    }

    /**
     * Is open usb debug boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isOpenUsbDebug(Context context) {
        boolean isOpen = false;
        ContentResolver cv = context.getContentResolver();

        if (Settings.Secure.getInt(cv, StringDecoderUtil.decodeString(""), 0) != 0) {
            isOpen = true;
        }

        return isOpen;
    }

    private static boolean isPad(Context context) {
        boolean isTablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return isTablet;
    }

    /**
     * Is stat access permission set boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo =
                        context.getPackageManager().getApplicationInfo(
                                context.getPackageName(),
                                0);
                AppOpsManager appOpsManager =
                        (AppOpsManager) context.getSystemService(StringDecoderUtil.decodeString(
                                ""));
                int mode =
                        appOpsManager.checkOpNoThrow(StringDecoderUtil.decodeString(""
                                + ""),
                                applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoderUtil.decodeString(""),
                        applicationInfo.uid, applicationInfo.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 是否是平板
     *
     * @param context the context
     * @return true：平板
     * false：非平板
     */
    public static boolean isTablet(Context context) {
        if (sCheckTablet) {
            return sIsTablet;
        }

        sCheckTablet = true;

        sIsTablet = isPad(context);

        return sIsTablet;
    }

    /**
     * Is wifi enable boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isWifiEnable(Context context) {
        boolean isWifi = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                        StringDecoderUtil.decodeString(""));
                if (cm != null) {
                    NetworkInfo myNetInfo = cm.getActiveNetworkInfo();

                    if (myNetInfo != null && myNetInfo.isConnected() &&
                            myNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifi = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifi;
    }

    /**
     * Language string.
     *
     * @param context the context
     * @return the string
     */
    public static String language(Context context) {
        Locale locale = Locale.getDefault();
        String country = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(
                    StringDecoderUtil.decodeString(""));
            if (manager != null) {
                country = manager.getSimCountryIso();
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoderUtil.decodeString(""),
                            locale.getLanguage().toLowerCase(),
                            country.toLowerCase());
                }
            }
        } catch (Throwable throwable) {
        }
        if (country == null || country.equals("")) {
            country = String.format(StringDecoderUtil.decodeString(""), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (country == null) {
            country = StringDecoderUtil.decodeString("");
        }

        return country;
    }

    /**
     * 获取国家／地区
     * @param context the context
     * @return the string
     */
    public static String local(Context context) {
        String region = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(
                    StringDecoderUtil.decodeString(""));
            if (manager != null) {
                region = manager.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (region == null || region.equals("")) {
            region = Locale.getDefault().getCountry().toLowerCase();
        }
        return region;

    }

    /**
     * 按 Android ID 末位的奇偶判断用户分组
     *
     * @return 末位为奇数时返回 true
     */
    public static boolean singularUserA() {
        return userA(true);
    }

    /**
     * 按 Android ID 末位的奇偶判断用户分组
     *
     * @param isBig 末位为奇数时返回的值，偶数时取反
     * @return 分组结果，取不到 Android ID 时返回 false
     */
    public static boolean userA(boolean isBig) {
        String androidId = "";
        Application application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        if (application != null) {
            androidId = NetSeverUtils.getAndroidId(application);
        }
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }

        char num = androidId.charAt(androidId.length() - 1);

        boolean isHighPerformance;
        if(num % 2 == 1) {
            isHighPerformance = isBig;
        }else {
            isHighPerformance = !isBig;
        }
        String msg = StringDecoderUtil.decodeString("") + num + StringDecoderUtil.decodeString("");
        return isHighPerformance;
    }
}
