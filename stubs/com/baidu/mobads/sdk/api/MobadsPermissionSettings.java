// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// The device data the SDK may read, as the app grants it.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    private static boolean readDeviceID;
    private static boolean storage;
    private static boolean location;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean granted) {
        readDeviceID = granted;
    }

    public static void setPermissionStorage(boolean granted) {
        storage = granted;
    }

    public static void setPermissionLocation(boolean granted) {
        location = granted;
    }

    public static void setPermissionAppList(boolean granted) {
        appList = granted;
    }
}
