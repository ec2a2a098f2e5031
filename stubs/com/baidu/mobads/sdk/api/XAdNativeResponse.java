// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// The stand-in's native ad: a title of its position id, no images; a click on a registered view is a
// click, registering is its exposure.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIn;

public class XAdNativeResponse implements NativeResponse {

    private final String positionId;
    private String biddingResult;

    XAdNativeResponse(String positionId) {
        this.positionId = positionId;
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "AD " + positionId;
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void biddingSuccess(String ecpm) {
        biddingResult = ecpm;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = reason;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        // Reports exposure on registering, before anything shows, whereas the real SDK waits until
        // the container is visible on screen.
        AdStandIn.post(listener::onADExposed);
    }

    /**
     * Empty here, while the real call reports an impression for the view.
     */
    @Override
    public void recordImpression(View view) {
    }
}
