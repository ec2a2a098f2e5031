// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// The SDK's start-up configuration.
package com.kwad.sdk.api;

public class SdkConfig {

    final String appId;
    final String appName;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Only the app id and app name reach the config in this stub; the key, web key,
         * notification and debug settings are dropped.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
