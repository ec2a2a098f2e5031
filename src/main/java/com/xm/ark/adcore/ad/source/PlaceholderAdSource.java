/*
 * Reports the given platform name as its source type; init never calls initSucceed, so isReady
 * always stays false.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 未接入 SDK 的广告平台：只占住平台名，不初始化，也不能加载广告
 */
public class PlaceholderAdSource extends AdSource {

    private final String platform;

    public PlaceholderAdSource(String platform) {
        this.platform = platform;
    }

    @Override
    public String getSourceType() {
        return platform;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
    }
}
