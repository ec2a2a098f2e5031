// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// The callbacks of an express interstitial ad.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onADExposed();

    void onADExposureFailed();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
