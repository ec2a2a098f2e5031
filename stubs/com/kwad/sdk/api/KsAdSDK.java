// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// Start of the SDK (its load manager is there once it is started) and the personal-ads switch.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    /**
     * This stub always reports success and ignores the config.
     */
    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
