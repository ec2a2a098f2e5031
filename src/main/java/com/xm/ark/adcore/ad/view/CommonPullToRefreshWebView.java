package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 可下拉刷新的网页：刷新布局里放一个 ObservableWebView
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private final ObservableWebView refreshableView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new ObservableWebView(context);
        setRefreshContent(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ObservableWebView getRefreshableView() {
        return refreshableView;
    }
}
