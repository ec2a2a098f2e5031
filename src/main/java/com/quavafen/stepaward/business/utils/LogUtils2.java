/*
 * Logging helpers gated on a debug flag and on the message being non-empty.
 */
package com.quavafen.stepaward.business.utils;

import android.text.TextUtils;

import com.obraren.tool.utils.ValueHandle;

public class LogUtils2 {
    /**
     * Evaluated once at class initialization, so later changes to the debug state are not seen.
     */
    public static final boolean DEBUG = ValueHandle.isDebug();

    /**
     * TextUtils.isEmpty treats both null and zero-length strings as empty.
     */
    private static boolean isNotEmpty(String tag) {
        return !TextUtils.isEmpty(tag);
    }

    public static void logDebug(String tag, String msg) {
        if (DEBUG && isNotEmpty(msg)) {
        }
    }

    public static void logInfo(String tag, String msg) {
        if (DEBUG && isNotEmpty(msg)) {
        }
    }

    public static void logWarn(String tag, String msg) {
        if (DEBUG && isNotEmpty(msg)) {
        }
    }

    public static void logError(String tag, String msg) {
        if (DEBUG && isNotEmpty(msg)) {
        }
    }
}
