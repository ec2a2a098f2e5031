// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// The request of one ad position.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    private final long posId;
    private final String bidResponse;
    private final Map<String, String> rewardCallbackExtraData;

    /**
     * This stub keeps the bid response and the reward extras, but nothing here reads them.
     */
    private KsScene(Builder builder) {
        posId = builder.posId;
        bidResponse = builder.bidResponse;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
