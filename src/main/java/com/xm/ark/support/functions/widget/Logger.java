package com.xm.ark.support.functions.widget;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;

// Only queries the debug flag; the message itself is not written anywhere.
class Logger {
    static void logTrace(String tag, String msg) {
        AdSdkManager.isDebug();
        for (int i = 0; i < 10; i++) {
        }
    }

    static void logEvent(String tag, String msg) {
        AdSdkManager.isDebug();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
