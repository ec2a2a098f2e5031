/*
 * Abstract base that fixes the order in which the SDKs start. initSdk registers this launcher and
 * then starts ads, and initThirdParty starts crash reporting before the delayed Umeng start.
 * Subclasses supply the providers and the lottery handling.
 */
package com.elravo.tool.launch;

import android.app.Application;

import unnamed.SplashBootstrap;

/**
 * The program's start of the ad SDK and the SDKs beside it, for the Application to run: the SDK's
 * immediate start, the app's providers, the third-party SDKs. The product's launcher gives the
 * SDK's params and its providers.
 */
public abstract class AppLauncher extends AdSdkBridge {

    /** Starts the ad SDK at once and lets the launch flow reach this launcher. */
    public void initSdk(Application application, boolean clearCache) {
        // Set before initAd, so the splash code can already reach this launcher while the ad SDK
        // starts.
        SplashBootstrap.setService(this);
        initAd(application, true);
    }

    public abstract void initProvider(Application application);

    public abstract void handleLottery(String lotteryId);

    /** Crash reports, then Umeng a little later. */
    public void initThirdParty(Application application) {
        initBugly(application);
        initUmengDelayed(application, false);
    }
}
