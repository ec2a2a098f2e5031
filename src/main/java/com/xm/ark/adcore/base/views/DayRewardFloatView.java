/*
 * A vertical layout with a text line and a DayRewardProgressBar for today's reward progress.
 * setData fills both and makes the view visible.
 */
package com.xm.ark.adcore.base.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 页面边上浮着的当日奖励进度；auto 时进度以动画走到当前值
 */
public class DayRewardFloatView extends LinearLayout {

    private final TextView awardText;
    private final DayRewardProgressBar progressBar;
    /**
     * Read in setData; it only affects data set after it changes.
     */
    private boolean auto;

    public DayRewardFloatView(Context context) {
        this(context, null);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        awardText = new TextView(context);
        addView(awardText);
        progressBar = new DayRewardProgressBar(context);
        addView(progressBar);
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setData(AdModuleExcitationBean bean) {
        // A null bean leaves the text, progress and visibility unchanged.
        if (bean == null) {
            return;
        }
        awardText.setText(getResources().getString(R.string.scenesdk_day_reward_progress,
                bean.getTodayAward(), bean.getTotalAward()));
        // The max is set before any progress is animated, so the animator's values are not clamped
        // by an old max.
        progressBar.setAwardProgress(bean.getTotalAward(), bean.getTodayAward());
        if (auto) {
            // Animates through the ProgressBar setProgress setter from 0 up to today's reward. The
            // value has already been set just above, so it restarts from 0.
            ObjectAnimator.ofInt(progressBar, "progress", 0, bean.getTodayAward()).start();
        }
        setVisibility(VISIBLE);
    }
}
