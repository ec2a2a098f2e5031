/*
 * A row of three equally wide text tabs for the mobile operators. A tap selects a tab, bolds it
 * and unbolds the rest, and reports the new index to the listener only when the selection actually
 * changes. The first tab starts selected, without any callback.
 */
package com.zensaza.traffic.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 运营商标签：移动、联通、电信，点选时回调其位置
 */
public class OperatorTablayout extends LinearLayout {
    private static final String[] OPERATORS = {"中国移动", "中国联通", "中国电信"};

    private OnTabChangeListener listener;
    /**
     * Index of the bold tab, within 0..2; it starts at 0.
     */
    private int selected = 0;

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

    public OperatorTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < OPERATORS.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(OPERATORS[i]);
            tab.setGravity(Gravity.CENTER);
            // The copy gives each click lambda its own effectively final index.
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            // Width 0 with weight 1 splits the row evenly across the three tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected();
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        // Tapping the current tab again is ignored, so the listener never receives the same index
        // twice in a row.
        if (position == selected) {
            return;
        }
        selected = position;
        showSelected();
        if (listener != null) {
            listener.onTabChange(position);
        }
    }

    private void showSelected() {
        // Casts every child to TextView, so only the tabs added in the constructor may live in
        // this layout.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
