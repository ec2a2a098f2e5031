/*
 * Gives the SDK's thread helper names, each forwarding to one ThreadUtils2 method. They cover
 * running or posting on the main thread, removing posted main-thread work, and running in the
 * background now, later or off the main thread.
 */
package com.xm.ark.base.utils.thread;

import com.obraren.tool.utils.ThreadUtils2;

/**
 * The SDK's names for the thread helpers; the work is done by {@link ThreadUtils2}.
 */
public final class ThreadUtils {

    public static void runInUIThread(Runnable runnable) {
        // Same as runInUIThread(runnable, true).
        ThreadUtils2.runOnMainThread(runnable);
    }

    /** With immediately false the task is always queued, even when called on the main thread. */
    public static void runInUIThread(Runnable runnable, boolean immediately) {
        if (immediately) {
            ThreadUtils2.runOnMainThread(runnable);
        } else {
            // A delay of 0 still goes through the posting path rather than running inline.
            ThreadUtils2.postToMainThreadDelayed(runnable, 0);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postToMainThreadDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        ThreadUtils2.removeFromMainThread(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        ThreadUtils2.executeInBackground(runnable);
    }

    /**
     * The delay is in milliseconds, as for runInUIThreadDelayed.
     */
    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        ThreadUtils2.runInBackgroundDelayed(runnable, delayMillis);
    }

    public static void runInWorkThread(Runnable runnable) {
        ThreadUtils2.runOffMainThread(runnable);
    }
}
