// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// The SDK's start-up configuration; init() has nothing to start here.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    private final String appName;
    private final String appsid;
    private static boolean initialized;

    private BDAdConfig(Builder builder) {
        appName = builder.appName;
        appsid = builder.appsid;
    }

    public void init() {
        initialized = true;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
