/*
 * Dialog that shows, without a title bar, the layout resource given at construction.
 */
package com.xm.ark.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * 以给定布局为内容、无标题栏的对话框
 */
public class CustomDialog extends Dialog {

    private final int layoutId;

    public CustomDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is removed before setContentView because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
