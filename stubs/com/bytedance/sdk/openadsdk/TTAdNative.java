// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): see standin.AdStandIn.
// Loads ads: one ad for a code id, or no fill (standin.AdStandIn.noFill).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(adSlot.getCodeId())) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, adSlot.getCodeId())));
            }
        });
    }

    /**
     * Load and both cached callbacks fire together in this stub, with no download between them.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(adSlot.getCodeId())) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * This stub ignores the timeout and never calls onSplashRenderFail; it answers on a later post
     * with no network request.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(adSlot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, adSlot.getCodeId()));
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
