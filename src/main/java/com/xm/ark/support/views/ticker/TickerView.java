/*
 * Text view for reward figures; its two-argument setter ignores the animate flag and sets the text
 * directly.
 */
package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The reward figure of the SDK's dialogs: a text view that takes its text with or without animation. */
public class TickerView extends AppCompatTextView {

    /**
     * Only the attribute-set constructor is declared, so the view is built from layouts or with an
     * explicit AttributeSet.
     */
    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text; animate asks for the text to roll in, which this view does not do. */
    public void setText(String text, boolean animate) {
        setText(text);
    }
}
