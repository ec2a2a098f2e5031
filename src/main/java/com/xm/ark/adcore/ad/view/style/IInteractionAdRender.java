/*
 * Extends the native ad style with the close button and the click view that an interstitial needs.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.View;

/**
 * 原生插屏的样式：另有关闭按钮与点击区域
 */
public interface IInteractionAdRender extends INativeAdRender {

    View getCloseBtn();

    View getClickView();
}
