/*
 * Two static hooks that take the current activity; both bodies are empty, so calling them changes
 * nothing.
 */
package com.quavafen.stepaward.module.appQuit;

import android.app.Activity;

/**
 * The app-quit module's hooks for leaving the app and coming back (AppBackgroundWatcher calls
 * them); the module's screens are in no file of this tree, so they do nothing here.
 */
public class AppQuitUtils {

    public static void onBackToApp(Activity activity) {
    }

    public static void onLeaveApp(Activity activity) {
    }
}
