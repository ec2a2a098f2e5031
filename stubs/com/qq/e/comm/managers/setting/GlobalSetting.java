// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// The app's privacy consent for the SDK.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static boolean agreePrivacyStrategy = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
