/*
 * A text view that shows reading-task progress: seconds read and pages seen, formatted through a
 * string resource. Each counter change rewrites the text.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.xm.ark.R;

/**
 * 网页阅读任务的进度：累计阅读时长与读过的页数
 */
public class WebTaskView extends AppCompatTextView {

    private long readTime;
    /**
     * Starts at 1 because the first page counts before any page change.
     */
    private int pageCount = 1;

    public WebTaskView(Context context) {
        super(context);
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addReadTime(long millis) {
        // Holds milliseconds. The display divides by 1000 with integer division, so a total of
        // 2500 shows as 2.
        readTime += millis;
        refresh();
    }

    public void onPageChanged() {
        pageCount++;
        refresh();
    }

    /**
     * Resets both counters without rewriting the text; the next add or page change shows the reset
     * values.
     */
    public void release() {
        readTime = 0;
        pageCount = 1;
    }

    private void refresh() {
        setText(getResources().getString(R.string.scenesdk_web_task_progress, readTime / 1000, pageCount));
    }
}
