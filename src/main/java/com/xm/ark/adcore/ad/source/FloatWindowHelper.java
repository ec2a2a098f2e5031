/*
 * Needs no SDK setup: init only calls initSucceed, so isReady is true as soon as init returns.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.obraren.step_obraren.StringDecoderUtil;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * SDK 自带的悬浮窗广告源：没有外部 SDK 要初始化
 */
public class FloatWindowHelper extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        initSucceed();
    }
}
