/*
 * Makes a TextView's text look medium weight by adding a thin stroke to its fill.
 */
package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文字样式工具
 */
public class TextViewUtils {

    /**
     * 中粗：描边加粗文字，介于常规与粗体之间
     */
    public static void setTextMedium(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width is in pixels. invalidate redraws the view with the changed paint.
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }
}
