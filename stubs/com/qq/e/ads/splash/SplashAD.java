// Stand-in for the GDT ad SDK (com.qq.e, not served): see standin.AdStandIn.
// A splash ad: fetches, shows its plain view in the container and is dismissed after its time.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.GdtStandInAd;

import standin.AdStandIn;

public class SplashAD extends GdtStandInAd {

    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay) {
        this(context, positionId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay, String token) {
        super(positionId, token);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        AdStandIn.post(() -> {
            if (noFill()) {
                listener.onNoAD(noFillError());
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        View adView = AdStandIn.adView(context, positionId, listener::onADClicked);
        AdStandIn.addTo(container, adView);
        listener.onADPresent();
        listener.onADExposure();
        // onADTick fires once here, and fetchDelay sets how long the ad stays; the GDT SDK ticks
        // through its countdown and uses fetchDelay as the load timeout.
        listener.onADTick(fetchDelay);
        handler.postDelayed(() -> {
            container.removeView(adView);
            listener.onADDismissed();
        }, fetchDelay);
    }
}
