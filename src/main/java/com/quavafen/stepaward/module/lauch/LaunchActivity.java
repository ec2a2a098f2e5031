/*
 * The presenter calls back onStatusChanged or loadAd, possibly both, and exactly one next screen
 * opens. loadAd starts the splash ad and sets splashOpened, which the posted check in
 * onStatusChanged reads to skip the main screen.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;

import unnamed.LaunchPresenter;

/**
 * The launcher screen: its presenter runs the privacy agreement, the device's activation and the
 * switches; the splash ad (LaunchAdActivity) or, without one, the main screen follows.
 */
public class LaunchActivity extends AppCompatActivity {

    /** The main screen, opened by its name. */
    private static final String MAIN_ACTIVITY = "com.quavafen.stepaward.module.main.MainActivity";

    /**
     * true once the splash has been started; only the posted runnable reads it.
     */
    private boolean splashOpened;

    private final LaunchPresenter presenter = new LaunchPresenter() {
        @Override
        public void onStatusChanged(boolean success) {
            // loadAd may follow in the same pass of the flow: the splash goes first
            getWindow().getDecorView().post(() -> {
                // Either value of success leads here. Example: onStatusChanged then loadAd in one
                // pass; the post runs after loadAd, sees true and skips openMain.
                if (!splashOpened) {
                    openMain();
                }
            });
        }

        @Override
        public void loadAd() {
            splashOpened = true;
            startActivity(new Intent(LaunchActivity.this, LaunchAdActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        presenter.startFlow(this);
    }

    private void openMain() {
        startActivity(new Intent().setClassName(this, MAIN_ACTIVITY));
        finish();
    }
}
