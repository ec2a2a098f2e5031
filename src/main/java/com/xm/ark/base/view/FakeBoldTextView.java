/*
 * TextView that draws its text with the paint's fake-bold flag.
 */
package com.xm.ark.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 伪粗体文字：画笔加粗，不依赖粗体字库
 */
public class FakeBoldTextView extends AppCompatTextView {

    public FakeBoldTextView(Context context) {
        // Passing null attributes sends code-created views through the same constructor that sets
        // the flag.
        this(context, null);
    }

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
