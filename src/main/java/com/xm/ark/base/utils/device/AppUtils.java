package com.xm.ark.base.utils.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AppUtils {
    private static long sInstallTime;

    public static List<String> getAllInstallPackage(Context context) {
        if (context == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> infos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo pi : infos) {
            // 只保留非系统应用
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(pi.packageName);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return packageNames;
    }

    /**
     * 获取应用首次启动时间，首次调用时记录当前时间
     */
    public static long getAppFirstLaunchTime(Context context) {
        SharePrefenceUtils spu = new SharePrefenceUtils(context, StringDecoderUtil.decodeString(""));
        long time = spu.getLong(StringDecoderUtil.decodeString(""));

        if (time == 0) {
            time = System.currentTimeMillis();
            spu.putLong(StringDecoderUtil.decodeString(""), time);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return time;
    }

    public static Drawable getAppIcon(Context context, String pkgName) {
        if (context != null && pkgName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                Drawable drawable = pm.getApplicationInfo(pkgName, 0).loadIcon(pm);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return drawable;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
    }

    public static String getAppName(Context context, String pkgName) {
        String appName = "";

        try {
            appName = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(pkgName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appName;
    }

    public static int getAppIconRes(Context context, String pkgName) {
        if (context != null && pkgName != null) {
            try {
                int icon = context.getPackageManager().getApplicationInfo(pkgName, 0).icon;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }
    }

    public static int getAppVersionCode(Context context, String pkgName) {
        int code = 0;

        try {
            code = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }

    public static String getAppVersionName(Context context, String pkgName) {
        String name = "";

        try {
            name = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return name;
    }

    public static Drawable getComponentIcon(Context context, ComponentName compName) {
        if (context != null && compName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                Drawable activityIcon = pm.getActivityIcon(compName);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return activityIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
    }

    public static String getCurProcessName(Context context) {
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return processName;
            }
        }

        // 读取进程信息文件获取进程名
        try {
            String filePath = StringDecoderUtil.decodeString("") + android.os.Process.myPid() + StringDecoderUtil.decodeString("");
            BufferedReader br = new BufferedReader(new FileReader(new File(filePath)));
            processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoderUtil.decodeString(""));
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        if (list != null) {
            Iterator iterator = list.iterator();

            ActivityManager.RunningAppProcessInfo info;
            do {
                if (!iterator.hasNext()) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return null;
                }

                info = (ActivityManager.RunningAppProcessInfo) iterator.next();
            } while (info.pid != pid);

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return info.processName;
        } else {
            processName = getCurrentProcessNameByActivityThread();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return processName;
        }
    }

    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;

        try {
            Class<?> threadClass = Class.forName(StringDecoderUtil.decodeString(""), false, Application.class.getClassLoader());
            Method nameMethod = threadClass.getDeclaredMethod(StringDecoderUtil.decodeString(""));
            nameMethod.setAccessible(true);
            Object ret = nameMethod.invoke(null);
            if (ret instanceof String) {
                processName = (String) ret;
            }
        } catch (Throwable e) {

        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return processName;
    }

    public static Intent getIntentForPkgname(String pkgName, Context context) {
        if (pkgName != null && context != null) {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(pkgName);
            for (int i = 0; i < 10; i++) {
            }
            return launchIntent;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public static String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoderUtil.decodeString(""))) {
            String dir = Environment.getExternalStorageDirectory().toString();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return dir;
        }
        for (int i = 0; i < 10; i++) {
        }
        return null;
    }

    public static long getUserInstallTime(Context context) {
        long installTime = sInstallTime;
        if (installTime != 0L) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return installTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            StringDecoderUtil.decodeString("");
            String installInfo = StringDecoderUtil.decodeString("") + firstInstallTime
                    + StringDecoderUtil.decodeString("") + packageInfo.lastUpdateTime;
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long result = sInstallTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static boolean isActivity(Context context, ComponentName component) {
        if (context != null && component != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(component);
                List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                if (infos != null && !infos.isEmpty()) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < 10; i++) {
            }
            return false;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    public static boolean isAppInstall(Context context, String pkgname) {
        if (context != null && pkgname != null) {
            PackageInfo info = null;

            try {
                info = context.getPackageManager().getPackageInfo(pkgname, 0);
            } catch (Exception ignored) {
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return info != null;
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
    }

    public static boolean isInstallAlipay(Context context) {
        Intent intent = new Intent(StringDecoderUtil.decodeString(""), Uri.parse(StringDecoderUtil.decodeString("")));
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean installed = componentName != null;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return installed;
    }


    public static boolean launchApp(Context context, String pkgname) {
        boolean ret = false;

        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgname));
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    @TargetApi(21)
    public static List<UsageStats> queryUserState(Context context, int intevalType, long beginTime, long endTime) {
        List<UsageStats> result = null;

        try {
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService(StringDecoderUtil.decodeString(""));
            result = manager.queryUsageStats(intevalType, beginTime, endTime);
        } catch (Exception ignored) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    public static void gotoPhoneCall(Context context) {
        Intent intent = new Intent(StringDecoderUtil.decodeString(""));
        intent.addFlags(268435456);
        context.startActivity(intent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void gotoCamera(Context context) {
        if (ContextCompat.checkSelfPermission(context, StringDecoderUtil.decodeString("")) == 0) {
            Intent intent = new Intent(StringDecoderUtil.decodeString(""));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoderUtil.decodeString("")}, 1001);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void gotoAccessibilitySettings(Context context) {
        Intent intent = new Intent(StringDecoderUtil.decodeString(""));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void gotoUsageSetting(Context context) {
        Intent intent = new Intent(StringDecoderUtil.decodeString(""));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @TargetApi(21)
    private static boolean isOpenUsageState(Context context) {
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        cal.add(1, -1);
        List<UsageStats> stats = queryUserState(context, 3, cal.getTimeInMillis(), time);
        boolean opened = stats != null && stats.size() > 0;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return opened;
    }

    public static boolean gotoInstall(Context context, File file) {
        Intent intent = createInstallIntent(context, file);
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        for (int i = 0; i < 10; i++) {
        }
        return started;
    }


    public static Intent createInstallIntent(Context context, File file) {
        Intent intent = new Intent(StringDecoderUtil.decodeString(""));
        intent.setFlags(268435457);
        if (context != null && file.exists() && file.isFile()) {
            Uri uri = null;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoderUtil.decodeString(""), file);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, StringDecoderUtil.decodeString(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return intent;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return intent;
        }
    }

    public static boolean gotoBrowser(Context context, String content) {
        boolean ret = false;
        if (content == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        } else {
            Uri uri = Uri.parse(content);
            if (uri != null) {
                Intent intent = new Intent(StringDecoderUtil.decodeString(""), uri);
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);
                    ret = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return ret;
        }
    }

    public static String getAppName(Context context, ApplicationInfo info) {
        String appName = "";
        if (context != null && info != null) {
            CharSequence label = info.loadLabel(context.getPackageManager());
            if (label != null) {
                appName = label.toString();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return appName;
        }
        for (int i = 0; i < 10; i++) {
        }
        return "";
    }

    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        if (context != null && info != null) {
            Drawable drawable = info.loadIcon(context.getPackageManager());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return drawable;
        }
        for (int i = 0; i < 10; i++) {
        }
        return null;
    }
}
