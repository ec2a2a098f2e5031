/*
 * Waits for the launch service's answer, then either opens the main screen at once or loads a
 * splash ad into launch_ad_container. Every end of the ad (closed, skipped, failed to load or to
 * show) leads to openMain. mainOpened lets the first of these win, so the main screen opens once,
 * however many callbacks arrive.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.LaunchServiceImpl;

/**
 * The splash ad: shown when the launch service's switch lets it, then the main screen.
 */
public class LaunchAdActivity extends AppCompatActivity {

    /** The main screen, opened by its name. */
    private static final String MAIN_ACTIVITY = "com.quavafen.stepaward.module.main.MainActivity";

    /** The splash position of the app's ad config; its id is not in this tree. */
    private static final String SPLASH_POSITION = "";

    private AdWorker adWorker;
    private boolean mainOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        new LaunchServiceImpl().observeLoginState(new LaunchAdResultCallback(this));
    }

    /** The switch of the launch service: show the splash ad, or go on to the main screen. */
    public void onAdResult(Boolean show) {
        // Both null and FALSE skip the ad.
        if (!Boolean.TRUE.equals(show)) {
            openMain();
            return;
        }
        ViewGroup container = findViewById(R.id.launch_ad_container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // adWorker is assigned before loadInitial starts, so the listener can reach it in
        // onAdLoaded.
        adWorker = new AdWorker(this, new SceneAdRequest(SPLASH_POSITION), params, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only once it has loaded; a load error goes through onAdFailed
                // instead.
                adWorker.showDefault(LaunchAdActivity.this);
            }

            @Override
            public void onAdFailed(String msg) {
                closeSplash();
            }

            @Override
            public void onAdShowFailed() {
                closeSplash();
            }

            @Override
            public void onAdClosed() {
                closeSplash();
            }

            @Override
            public void onSkippedVideo() {
                closeSplash();
            }
        });
        adWorker.loadInitial();
    }

    private void closeSplash() {
        openMain();
    }

    private void openMain() {
        // Guards against a second call, e.g. onAdShowFailed followed by onAdClosed.
        if (mainOpened) {
            return;
        }
        mainOpened = true;
        startActivity(new Intent().setClassName(this, MAIN_ACTIVITY));
        // finish removes the splash, so back does not return to it.
        finish();
    }
}
