/*
 * Follows ad-sourced app packages from download to install and reports each state change as a
 * statistics event. scan() routes an InstallAppData by its ad source to one of three Runnables,
 * run after a delay on the global work thread. Each task finds an APK file and skips it if its
 * package is already installed or if that source's reminder flag is off. Otherwise it calls
 * AppUtils.installApp and stores the record in waitInstallApp under the archive's package name.
 * handelAppInstall() later reports that entry once and removes it, while scanningApps stops the
 * same file path or package from being scheduled twice while a task is pending.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile  InstallReminderManager installReminderManager;

    /**
     * Keyed by package name and shared by scan, handelAppInstall and all three tasks; a concurrent
     * map because tasks write from the work thread while the public methods may be called from
     * other threads.
     */
    private static Map<String, InstallAppData> waitInstallApp= new ConcurrentHashMap<>();
    /**
     * Keys are file paths for FilePathInstallTask and package names for PackageNameInstallTask;
     * each task removes its key when it runs, so that path or package can be scheduled again
     * afterwards.
     */
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();

    /**
     * Each flag gates the install for its source; while a flag is false the matching task returns
     * before calling installApp.
     */
    private boolean csjReminderUsable = false;
    private boolean gdtReminderUsable = false;
    private boolean commonReminderUsable = false;

    /**
     * Delays in milliseconds passed to runInGlobalWorkThreadDelay: 45 * 1000 = 45000 ms, so each
     * task starts 45 seconds after scan schedules it.
     */
    private long gdtPromptingTime = 45*1000L;
    private long csjPromptingTime = 45*1000L;
    private long commonPromptingTime = 45*1000L;

    /**
     * Reports the record's current state, ad type, placement, resource id and source as one event;
     * callers change installState before each call, so one record can be reported several times
     * with different states.
     */
    private void doStatistics(InstallAppData installAppData){
        Map dataMap = new HashMap<>();
        dataMap.put(StringDecoderUtil.decodeString(""), installAppData.getInstallState());
        dataMap.put(StringDecoderUtil.decodeString(""), installAppData.getAdType());
        dataMap.put(StringDecoderUtil.decodeString(""), installAppData.getAdPlacement());
        dataMap.put(StringDecoderUtil.decodeString(""), installAppData.getAdResourceId());
        dataMap.put(StringDecoderUtil.decodeString(""), installAppData.getAdSource());
        StatisticsManager.getInstance(AdSdkManager.getApp()).reportMap(StringDecoderUtil.decodeString(""), dataMap);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    private InstallReminderManager() {

    }

    /**
     * The unsynchronized check skips locking once the instance exists; the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static InstallReminderManager getInstance(){
        if(installReminderManager == null){
            synchronized (InstallReminderManager.class){
                if(installReminderManager == null){
                    installReminderManager = new InstallReminderManager();
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return installReminderManager;
    }

    /**
     * Reports the record waiting under pkgName and then removes it, so a repeated call for the
     * same package reports nothing; unknown packages are ignored.
     */
    public void handelAppInstall(String pkgName) {
        if(waitInstallApp.containsKey(pkgName)){
            InstallAppData installAppData = waitInstallApp.get(pkgName);
            doStatistics(installAppData);
            waitInstallApp.remove(pkgName);
        }
        for (int i = 0; i < 10; i++);
    }

    /**
     * Empty names and null data are ignored; a later call for the same package replaces the
     * earlier record.
     */
    public void recordWaitInstallApp(String pkgName ,InstallAppData data){
        if(!TextUtils.isEmpty(pkgName) && data != null){
            waitInstallApp.put(pkgName,data);
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Null data returns at once, and a source that matches none of the three branches schedules
     * nothing.
     */
    public void scan(InstallAppData data){
        if(data == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return;
        }
        if(TextUtils.equals(data.getAdSource(), StringDecoderUtil.decodeString(""))){
            // This branch has no duplicate check, so every call schedules another directory scan.
            ThreadUtils.runInGlobalWorkThreadDelay(new CacheDirInstallTask(data),gdtPromptingTime);
        }else if(TextUtils.equals(data.getAdSource(), StringDecoderUtil.decodeString(""))){
            if(!TextUtils.isEmpty(data.getFilePath())){
                // The path stays in scanningApps until FilePathInstallTask runs, so repeated calls
                // within those 45 seconds schedule only one task.
                if(!scanningApps.containsKey(data.getFilePath())) {
                    scanningApps.put(data.getFilePath(),data);
                    ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(data), csjPromptingTime);
                    StringDecoderUtil.decodeString("");
                    data.toString();
                }
            }
        }else if(TextUtils.equals(data.getAdSource(), StringDecoderUtil.decodeString(""))){
            // Schedules only when an earlier call already recorded this package, no task for it is
            // pending and a file path is given. The stored record, not the argument, receives the
            // path, so its ad fields are kept.
            if(waitInstallApp.containsKey(data.getPackageName()) && !scanningApps.containsKey(data.getPackageName()) && !TextUtils.isEmpty(data.getFilePath())){
                InstallAppData installAppData = waitInstallApp.get(data.getPackageName());
                installAppData.setFilePath(data.getFilePath());
                scanningApps.put(data.getPackageName(),installAppData);
                ThreadUtils.runInGlobalWorkThreadDelay(new PackageNameInstallTask(installAppData), commonPromptingTime);
            }else {
                // On the first sighting the record is stored with a state and waits for a later
                // scan call that brings a file path.
                data.setInstallState(StringDecoderUtil.decodeString(""));
                waitInstallApp.put(data.getPackageName(),data);
            }
        }
        for (int i = 0; i < 10; i++);
    }


    /**
     * Searches a directory chosen by ad source for the newest APK whose package is not installed,
     * then starts its install.
     */
    private class CacheDirInstallTask implements Runnable{

        private InstallAppData appData;

        public CacheDirInstallTask(InstallAppData appData){
            this.appData = appData;
        }

        /**
         * Returns null when path is not a directory, holds no files, or has no qualifying file;
         * any exception is printed and also gives null.
         */
        private File findLatestApk(String path) {
            try{
                File dir = new File(path);
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files.length < 1) {
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        return null;
                    }
                    List<File> fileList = new ArrayList<File>(files.length);
                    Collections.addAll(fileList, files);
                    // newest files first
                    Collections.sort(fileList, new Comparator<Object>() {
                        // Returns -1 when lhs is newer, so the sort puts larger lastModified
                        // values first: files modified at 200 and 100 give -1, and the 200 file
                        // comes first.
                        public int compareByLastModified(File lhs, File rhs) {
                            if (lhs.lastModified() > rhs.lastModified()) {
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                    System.out.println("code to eat roast chicken");
                                return -1;
                            } else if (lhs.lastModified() == rhs.lastModified()) {
                                if (Math.floorDiv(12, 10) < 0)
                                    System.out.println("no, I am going to eat launch");
                                return 0;
                            } else {
                                for (int i = 0; i < 10; i++);
                                return 1;
                            }
                        }

                        @Override
                        public int compare(Object o1, Object o2) {
                            int result = compareByLastModified((File) o1,(File) o2);
                            if (67108864L > System.currentTimeMillis())
                                System.out.println("i will go to cinema but not a kfc");
                            return result;
                        }
                    });

                    for (File file : fileList) {
                        if (file.exists() && file.getName().contains(StringDecoderUtil.decodeString(""))) {
                            PackageInfo packageInfo = AdSdkManager.getApp().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(),
                                    PackageManager.GET_ACTIVITIES);
                            // Archives that fail to parse are skipped silently; already installed
                            // packages get a state reported and the loop moves on to the next,
                            // older file.
                            if(packageInfo == null || AppUtils.isAppInstalled(packageInfo.packageName)){
                                if(packageInfo != null){
                                    appData.setInstallState(StringDecoderUtil.decodeString(""));
                                    doStatistics(appData);
                                }
                                continue;
                            }
                            // Because the list is sorted newest first, the first file that passes
                            // every check is the newest qualifying APK.
                            return file;
                        }
                    }
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }

        @Override
        public void run() {

            // dir stays null for sources other than the two checked, and then run does nothing.
            File dir = null;
            if(StringDecoderUtil.decodeString("").equals(appData.getAdSource())){
                dir = AdSdkManager.getApp().getExternalFilesDir(StringDecoderUtil.decodeString(""));
            }else if(StringDecoderUtil.decodeString("").equals(appData.getAdSource())){
                dir = new File(AdSdkManager.getApp().getExternalCacheDir(), StringDecoderUtil.decodeString(""));
            }
            if (dir != null && dir.exists()) {
                File apk = findLatestApk(dir.getAbsolutePath());
                if (apk == null || !apk.exists()) {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                StringDecoderUtil.decodeString("");
                apk.getName();
                // The reminder flags are checked only after the search, so installed-package
                // reports made inside findLatestApk still go out when the install is disabled.
                if(StringDecoderUtil.decodeString("").equals(appData.getAdSource()) && !csjReminderUsable){
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                if(StringDecoderUtil.decodeString("").equals(appData.getAdSource()) && !gdtReminderUsable){
                    for (int i = 0; i < 10; i++);
                    return;
                }
                AppUtils.installApp(apk);
                PackageInfo packageInfo = AdSdkManager.getApp().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);
                // The first state is reported right away; the second is only stored, and
                // handelAppInstall reports it once the waiting entry is consumed.
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                doStatistics(appData);
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                // The waiting entry is added only when the archive parses, so without package info
                // a later install is never reported.
                if(packageInfo != null){
                    waitInstallApp.put(packageInfo.packageName,appData);
                }
            }
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Handles one APK at a known file path, set when scan queued it.
     */
    private class FilePathInstallTask implements Runnable{
        private InstallAppData appData;

        public FilePathInstallTask(InstallAppData appData){
            this.appData = appData;
        }

        @Override
        public void run() {
            if(!TextUtils.isEmpty(appData.getFilePath())){
                File apk = new File(appData.getFilePath());
                if(!TextUtils.isEmpty(appData.getFilePath())){
                    // The path is removed before any check, so a later scan can reschedule it even
                    // when this run exits early.
                    scanningApps.remove(appData.getFilePath());
                }
                if(!apk.exists() || !apk.getName().contains(StringDecoderUtil.decodeString(""))){
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                PackageInfo packageInfo = AdSdkManager.getApp().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);

                // An already installed package reports two states in a row and stores nothing in
                // waitInstallApp.
                if(packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)){
                    appData.setInstallState(StringDecoderUtil.decodeString(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoderUtil.decodeString(""));
                    doStatistics(appData);
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                    return;
                }
                if(StringDecoderUtil.decodeString("").equals(appData.getAdSource()) && !csjReminderUsable){
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                // Same order as in CacheDirInstallTask: install, report one state, then store the
                // next state for handelAppInstall to report.
                AppUtils.installApp(apk);
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                doStatistics(appData);
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                if(packageInfo != null){
                    waitInstallApp.put(packageInfo.packageName,appData);
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }
    }

    /**
     * Handles a package that scan saw twice, first without and then with a file path.
     */
    private class PackageNameInstallTask implements Runnable{

        private InstallAppData appData;

        public PackageNameInstallTask(InstallAppData appData){
            this.appData = appData;
        }

        @Override
        public void run() {
            if(!TextUtils.isEmpty(appData.getFilePath())){
                File apk = new File(appData.getFilePath());
                // Removed under the package name, the same key scan used when it scheduled this
                // task.
                scanningApps.remove(appData.getPackageName());
                if(!apk.exists() || !apk.getName().contains(StringDecoderUtil.decodeString(""))){
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    return;
                }
                PackageInfo packageInfo = AdSdkManager.getApp().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);
                // Unlike FilePathInstallTask, an already installed package returns here without
                // any report.
                if(packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)){
                    for (int i = 0; i < 10; i++);
                    return;
                }
                if(StringDecoderUtil.decodeString("").equals(appData.getAdSource()) && !commonReminderUsable){
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                AppUtils.installApp(apk);
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                doStatistics(appData);
                appData.setInstallState(StringDecoderUtil.decodeString(""));
                if(packageInfo != null){
                    // Stored under the archive's package name, which need not equal the name scan
                    // received.
                    waitInstallApp.put(packageInfo.packageName,appData);
                }
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
    }

}
