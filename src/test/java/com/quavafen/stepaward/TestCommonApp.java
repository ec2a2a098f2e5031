/*
 * Application subclass that sets one Robolectric switch and then runs CommonApp's start unchanged.
 */
package com.quavafen.stepaward;

import com.quavafen.stepaward.base.utils.CommonApp;

import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The tests' Application (robolectric.properties): the manifest's CommonApp, started after one
 * setting. The statistics cache's thread, which CommonApp's start of the SDK runs, dies on its
 * first message, as its table SQL is a hidden string; the setting lets later messages to it drop
 * instead of failing the test that sends them.
 */
public class TestCommonApp extends CommonApp {

    @Override
    public void onCreate() {
        // Must run before super.onCreate, since that start creates the thread whose failing
        // messages the switch covers.
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        super.onCreate();
    }
}
