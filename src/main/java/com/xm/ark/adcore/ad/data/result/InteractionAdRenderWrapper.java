/*
 * Extends the feed render wrapper for interstitial renders; the constructor only accepts an
 * IInteractionAdRender, which is why the casts to that type below always hold.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;

import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * 插屏渲染的包装：关闭按钮和点击区域也交给原渲染
 */
public class InteractionAdRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {

    public InteractionAdRenderWrapper(IInteractionAdRender render) {
        super(render);
    }

    @Override
    public View getCloseBtn() {
        return ((IInteractionAdRender) render).getCloseBtn();
    }

    @Override
    public View getClickView() {
        return ((IInteractionAdRender) render).getClickView();
    }
}
