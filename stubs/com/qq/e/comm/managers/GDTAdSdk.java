// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// Start of the SDK and its manager (the buyer id of server-to-server bidding).
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public class GDTAdSdk {

    private static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        /** the buyer id of this app for server-to-server bidding: the app id it was started with */
        public String getBuyerId(Map<String, Object> extras) {
            return appId;
        }
    }
}
