/*
 * Stand-in for Umeng's share API (com.umeng, not served): one instance that keeps its share config.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();
    private UMShareConfig shareConfig;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }
}
