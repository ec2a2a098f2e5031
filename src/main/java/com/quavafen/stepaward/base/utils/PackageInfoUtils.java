/*
 * Lists the apps on the device that are not marked as system apps, walking the package manager's
 * list once.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 已安装应用的信息
 */
public class PackageInfoUtils {

    /**
     * 用户安装的应用（不含系统应用）
     */
    public static Set<PackageInfo> getPackageInfos(Context context) {
        // LinkedHashSet keeps the package manager's order for callers that iterate it.
        Set<PackageInfo> packageInfos = new LinkedHashSet<>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            // A package without applicationInfo has no flags to test and is left out; FLAG_SYSTEM
            // set means a system app.
            if (packageInfo.applicationInfo != null
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageInfos.add(packageInfo);
            }
        }
        return packageInfos;
    }
}
