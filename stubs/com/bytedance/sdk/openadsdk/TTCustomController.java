// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): see standin.AdStandIn.
// What device data the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public String getDevImei() {
        return null;
    }
}
