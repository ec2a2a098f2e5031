// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// Loads ads: one ad for a position id, or no fill (standin.AdStandIn.noFill); its bidding token
// names the position.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class KsLoadManager {

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /**
     * This stub gives the position id as text, not a bid token made by the SDK.
     */
    public String getBidRequestToken(KsScene scene) {
        return String.valueOf(scene.getPosId());
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        String positionId = String.valueOf(scene.getPosId());
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
            } else {
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(positionId)));
            }
        });
    }

    /**
     * This stub ignores the scene's bid response and reward extras; only the position id decides
     * fill.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        String positionId = String.valueOf(scene.getPosId());
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(positionId));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        String positionId = String.valueOf(scene.getPosId());
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(positionId));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
