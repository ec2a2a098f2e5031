// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// How a video ad plays (orientation, sound).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private final boolean showLandscape;
    private boolean videoSoundEnable = true;

    /**
     * This stub stores orientation and sound, but they have no effect.
     */
    private KsVideoPlayConfig(Builder builder) {
        showLandscape = builder.showLandscape;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
