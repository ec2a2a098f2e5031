// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// An express (SDK-rendered) feed ad: render() makes its plain view, attaching the view is its exposure.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

import standin.AdStandIn;

public class ExpressResponse {

    private final View adView;
    private ExpressInteractionListener listener;
    private String biddingResult;

    ExpressResponse(Context context, String positionId) {
        adView = AdStandIn.adView(context, positionId, () -> listener.onAdClick());
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Reports success with a width and height of zero here, while the real SDK reports the
        // rendered size.
        AdStandIn.post(() -> listener.onAdRenderSuccess(adView, 0, 0));
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /**
     * Always empty here, while the real ad gives its price level.
     */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = ecpm;
    }

    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = reason;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
