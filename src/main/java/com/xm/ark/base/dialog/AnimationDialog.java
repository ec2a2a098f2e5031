/*
 * Subclasses give only a layout id and an init step; onCreate sets up the window around them, and
 * show and dismiss wrap the platform calls in 200 ms animations of the content view.
 */
package com.xm.ark.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 以子类布局为内容的对话框：展示时缩放淡入，关闭时淡出；dismissNoAnimation 立即关闭
 */
public abstract class AnimationDialog extends Dialog {

    private static final long ANIMATION_DURATION = 200;

    public AnimationDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutResource();

    /**
     * Binds the views of the layout; runs once the content is set.
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the content view exists only after this
        // call.
        super.show();
        View content = findViewById(android.R.id.content);
        content.setAlpha(0f);
        content.setScaleX(0.8f);
        content.setScaleY(0.8f);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        // The real close waits until the fade ends; dismissNoAnimation calls super.dismiss, so it
        // doesn't come back into this override.
        findViewById(android.R.id.content).animate().alpha(0f).setDuration(ANIMATION_DURATION)
                .withEndAction(this::dismissNoAnimation).start();
    }

    public void dismissNoAnimation() {
        super.dismiss();
    }
}
