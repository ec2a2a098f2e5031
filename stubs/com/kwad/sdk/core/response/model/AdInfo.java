// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// The advertiser data of an ad, which the app reads by reflection for its statistics.
package com.kwad.sdk.core.response.model;

public class AdInfo {

    /**
     * Nothing in this stub fills it.
     */
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
