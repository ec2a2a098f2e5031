// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): see standin.AdStandIn.
// A native ad: a title of its position id, no images; its view is the plain ad view, a click on a
// registered view is a click and registering is its exposure.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdStandIn;

public class TTNativeAd {

    /** the interaction type of an ad that opens a page (4 would be an app download) */
    private static final int INTERACTION_TYPE_BROWSER = 3;

    protected final Context context;
    protected final String positionId;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public String getTitle() {
        return "AD " + positionId;
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    /**
     * Null in this stub, which has no images.
     */
    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public View getAdView() {
        return AdStandIn.adView(context, positionId, null);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * This stub ignores the container and the creative views and never calls onAdCreativeClick;
     * the show is posted whether or not the views are on screen.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        AdStandIn.post(() -> listener.onAdShow(this));
    }

    public void destroy() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
