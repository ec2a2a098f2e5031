// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// A banner: the view itself, which shows the ad once loaded; attaching it is its exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;

import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout {

    private final String positionId;
    private final UnifiedBannerADListener listener;
    private int refresh;
    private int winPrice;
    private int lossPrice;

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    /**
     * This stub ignores the params and the token; only the position id decides fill.
     */
    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * The interval is stored only, and the banner never refreshes in this stub.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.noFill(positionId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            removeAllViews();
            addView(AdStandIn.adView(getContext(), positionId, listener::onADClicked));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /**
     * The price is recorded here and reported nowhere; the loss notification does the same.
     */
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }
}
