package com.obraren.tool.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 系统相关
 */
public class AppUtils2 {

    private static boolean matchesAnyClass(String className, List<Class<?>> classes) {
        for (Class<?> cls : classes) {
            if (!className.equals(cls.getName()) && !className.contains(cls.getName())) {
                continue;
            }

            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return false;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
                System. out.println("code to eat roast chicken") ;
            }
            return false;
        }

        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    private static String readCmdlineProcessName(){
        FileInputStream fin = null;

        String processName = null;

        try{
            byte[] buffer = new byte[256];
            int length = 0;
            int read = 0;

            fin = new FileInputStream(StringDecoderUtil.decode(""));

            while((read = fin.read()) > 0 && length < buffer.length) {
                buffer[length++] = (byte)read;
            }

            if(length > 0) {
                processName = new String(buffer,0,length,StringDecoderUtil.decode(""));
            }

        }catch(Throwable e){

        }finally{
            try {
                if(fin != null) {
                    fin.close();
                }
            }catch(IOException e) {
                e.printStackTrace();
            }
        }

        if (processName != null) {
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return processName;
        }

        if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
            System. out.println("i am a java") ;
        }
        return null;
    }

    public static String getLauncherActivityName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
                    System. out.println("code to eat roast chicken") ;
                }
            }
            return null;
        }

        Intent intent = new Intent(StringDecoderUtil.decode(""), null);
        intent.addCategory(StringDecoderUtil.decode(""));
        intent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo info = resolveInfos.iterator().next();
        if (info != null) {
            String packageName = info.activityInfo.packageName;
            String activityName = info.activityInfo.name;

            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return activityName;
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public static void hideFromRecents(Context context, List<Class<?>> classes) {
        try {

            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(StringDecoderUtil.decode(""));

            if( activityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                if(activityManager.getAppTasks() == null) {
                    for (int i = 0; i < 10; i++) {
                    }
                    return;
                }
                if(activityManager.getAppTasks().size() == 0) {
                    if(Math.floorDiv(12, 10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }

                if(activityManager.getAppTasks().get(0).getTaskInfo() == null){
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    ComponentName baseActivity = activityManager.getAppTasks().get(0).getTaskInfo().baseActivity;
                    String logMessage = StringDecoderUtil.decode("");
                    logMessage += StringDecoderUtil.decode("") + baseActivity.getClassName();

                    if(classes != null && matchesAnyClass(baseActivity.getClassName(), classes))
                    {
                        logMessage = StringDecoderUtil.decode("");
                        logMessage += StringDecoderUtil.decode("");

                        if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
                            System. out.println("i am a java") ;
                        }
                        return;
                    }
                }

                String logMessage = StringDecoderUtil.decode("");
                logMessage += StringDecoderUtil.decode("");

                activityManager.getAppTasks().get(0).setExcludeFromRecents(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    private static String getProcessNameReflect(){
        String processName = null;

        try {

            String className = StringDecoderUtil.decode("");
            final Class<?> clazz = Class.forName(className, false, Application.class.getClassLoader());
            String methodName = StringDecoderUtil.decode("");
            final Method declaredMethod = clazz.getDeclaredMethod(methodName);
            declaredMethod.setAccessible(true);
            final Object result = declaredMethod.invoke( null);
            if (result instanceof String) {
                processName = (String) result;
            }

        } catch (final Throwable throwable) {
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION. SDK_INT ) {
                System. out.println("code to eat roast chicken") ;
            }
        }
        return processName;
    }

    public static String getProcessName() {
        String processName = null;
        int sdkInt;

        try {
            sdkInt = android.os.Build.VERSION.SDK_INT;

            if (sdkInt >= android.os.Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }

                return processName;
            }

            processName = readCmdlineProcessName();
            if(TextUtils.isEmpty(processName)) {
                processName = getProcessNameReflect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }
            return null;
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return processName;
    }


    public static boolean isPackageInstalled(Context context, String packageName){
        boolean installed;
        if(context == null || TextUtils.isEmpty(packageName)){
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        installed = !(null == packageInfo);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return installed;
    }

}
