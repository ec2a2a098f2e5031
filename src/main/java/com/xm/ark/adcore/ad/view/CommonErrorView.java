/*
 * Vertical, centred layout built in code: a tip text from scenesdk_web_load_error above a button
 * labelled scenesdk_web_refresh. Callers attach the refresh action through
 * setRefrshBtClickListner.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * 页面加载失败时展示的提示，带一个刷新按钮
 */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Being clickable lets the view absorb touches so that they do not reach what lies beneath
        // it.
        setClickable(true);
        TextView tipView = new TextView(context);
        tipView.setText(R.string.scenesdk_web_load_error);
        addView(tipView);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.scenesdk_web_refresh);
        addView(refreshButton);
    }

    /**
     * Replaces any listener set earlier on the button.
     */
    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
