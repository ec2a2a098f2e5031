// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): see standin.AdStandIn.
// The callbacks of a splash ad.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdPresent();

    void onADLoaded();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdClick();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
