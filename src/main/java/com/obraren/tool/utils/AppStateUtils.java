/*
 * The flag is volatile, so a write from the lifecycle dispatcher is seen by readers on any thread.
 */
package com.obraren.tool.utils;

/**
 * Whether one of the app's screens is visible; the activity lifecycle dispatcher sets it.
 */
public class AppStateUtils {

    private static volatile boolean foreground;

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }
}
