package com.xm.ark.standard;

import com.blankj.utilcode.util.AppUtils;

/**
 * 接入检查中展示的应用信息：包名与版本
 */
public class StandardInfo {

    public static String getDescription() {
        // Package name on one line, then name and code, for example "1.2.0 (120)" for version name
        // 1.2.0 and code 120.
        return AppUtils.getAppPackageName() + "\n" + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")";
    }
}
