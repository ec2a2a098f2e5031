/*
 * An indeterminate spinner: the constructor forces indeterminate mode whatever the XML attributes
 * say.
 */
package com.zensaza.traffic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 网页加载中的转圈
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
