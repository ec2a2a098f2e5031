/*
 * A DWebView that reports scroll changes and finger-up touches to optional callbacks. Each
 * callback is stored in a single field, and setting a new one replaces the old.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wendu.dsbridge.DWebView;

/**
 * 可以监听滚动与点击的网页控件
 */
public class ObservableWebView extends DWebView {

    private ScrollChangedCallback scrollChangedCallback;
    private View.OnClickListener customClickListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This fires on every ACTION_UP, including one that ends a scroll or fling, not only on
        // taps.
        if (event.getAction() == MotionEvent.ACTION_UP && customClickListener != null) {
            customClickListener.onClick(this);
        }
        // The superclass still handles the event and supplies the return value, so the page's own
        // touch behaviour is unchanged.
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    public void setCustomOncliclListener(View.OnClickListener listener) {
        this.customClickListener = listener;
    }

    public interface ScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
