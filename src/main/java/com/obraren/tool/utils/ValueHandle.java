/*
 * All three switches come down to AppUtils.isAppDebug: isEnabled calls isDebug, and
 * isTestEnvironment calls isEnabled, so they always agree.
 */
package com.obraren.tool.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app's build switches. A debuggable build (the manifest's android:debuggable) runs in the
 * test environment, where {@code HostOverride} can point the app's requests at another host.
 */
public class ValueHandle {

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /** The build's application id, which the app gives the ad SDK as its product id and package name. */
    public static String getValue() {
        // Read at runtime from the installed package, so each build variant answers with its own
        // application id.
        return AppUtils.getAppPackageName();
    }

    public static boolean isTestEnvironment() {
        return isEnabled();
    }
}
