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

    public static boolean isTestEnvironment() {
        return isEnabled();
    }
}
