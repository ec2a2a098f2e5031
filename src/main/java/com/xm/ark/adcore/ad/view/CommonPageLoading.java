/*
 * A FrameLayout holding one wrap-sized ProgressBar, centred through its layout params.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 页面加载中的遮罩：居中的转圈
 */
public class CommonPageLoading extends FrameLayout {

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that taps during loading are consumed here instead of reaching the views
        // below.
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
