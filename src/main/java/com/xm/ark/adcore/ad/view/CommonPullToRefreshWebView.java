/*
 * Wraps a web view in a pull-to-refresh layout so a page can be reloaded by swiping down or from
 * code. The constructor creates an ObservableWebView, adds it as the only child, and routes the
 * layout's own refresh callback to a listener type that receives this view. Callers reach the page
 * through getRefreshableView and must call finishRefresh once loading ends, because nothing here
 * clears the spinner.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 可下拉刷新的网页：下拉刷新布局里放一个 ObservableWebView
 */
public class CommonPullToRefreshWebView extends SwipeRefreshLayout {

    /**
     * Created in the constructor and never replaced, so every caller gets the same web view.
     */
    private final ObservableWebView refreshableView;
    /**
     * Null until set; both refresh paths check for null and then do nothing.
     */
    private OnRefreshListener refreshListener;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new ObservableWebView(context);
        // Both sizes are MATCH_PARENT, so the page fills the refresh layout.
        addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registers with the superclass setter, because this class's own setOnRefreshListener
        // takes a different listener type and only stores it.
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public ObservableWebView getRefreshableView() {
        return refreshableView;
    }

    /**
     * Overloads the inherited setter with this class's listener type; the bridge set up in the
     * constructor is what calls it.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        // Disabling the layout turns off the pull gesture; the web view stays usable.
        setEnabled(enable);
    }

    /**
     * 显示刷新中并通知刷新
     */
    public void autoRefresh() {
        // Calling setRefreshing(true) only shows the spinner and does not fire the layout's
        // refresh callback, so the listener is called directly below.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public interface OnRefreshListener {
        void onRefresh(@NonNull CommonPullToRefreshWebView refreshView);
    }
}
