/*
 * A horizontal progress bar of today's reward against the total.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 当日奖励进度：今日已得 / 可得总数
 */
public class DayRewardProgressBar extends ProgressBar {

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute makes it a bar and not the default spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setAwardProgress(int totalAward, int todayAward) {
        // The max must come first, because ProgressBar clamps progress to the current max. With
        // the default max of 100, setting 150 before a max of 200 would leave 100.
        setMax(totalAward);
        setProgress(todayAward);
    }
}
