// Stand-in for SmartRefreshLayout 1.x (refused; the served 2.x kernel is built on the support
// library). A vertical layout around one scrolling content view: pulling down while the content
// is at its top refreshes, scrolling the content to its end loads more; the header and footer
// show until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
  private View header;
  private View footer;
  private OnRefreshListener refreshListener;
  private OnLoadMoreListener loadMoreListener;
  private boolean refreshing;
  private boolean loading;
  private float downY;

  public SmartRefreshLayout(Context context) {
    this(context, null);
  }

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof RecyclerView) {
        ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only RecyclerView children present at inflation load more, by scrolling to their
            // end; SmartRefreshLayout also loads when the footer is pulled up.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
              loadMore();
            }
          }
        });
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      return event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
          && !contentCanScrollUp();
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Any touch that reaches this view and ends starts a refresh, with no pull threshold and no
    // header drag; SmartRefreshLayout refreshes only when the header is pulled past its trigger
    // height and let go.
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      refresh();
    }
    return true;
  }

  private boolean contentCanScrollUp() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != header && child != footer && child.canScrollVertically(-1)) {
        return true;
      }
    }
    return false;
  }

  private void refresh() {
    if (refreshing || loading || refreshListener == null) {
      return;
    }
    refreshing = true;
    if (header != null) {
      header.setVisibility(VISIBLE);
    }
    refreshListener.onRefresh(this);
  }

  private void loadMore() {
    if (refreshing || loading || loadMoreListener == null) {
      return;
    }
    loading = true;
    if (footer != null) {
      footer.setVisibility(VISIBLE);
    }
    loadMoreListener.onLoadMore(this);
  }

  @Override
  public RefreshLayout setRefreshHeader(View header) {
    if (this.header != null) {
      removeView(this.header);
    }
    this.header = header;
    header.setVisibility(GONE);
    addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return this;
  }

  @Override
  public RefreshLayout setRefreshFooter(View footer) {
    if (this.footer != null) {
      removeView(this.footer);
    }
    this.footer = footer;
    footer.setVisibility(GONE);
    addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return this;
  }

  @Override
  public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    this.refreshListener = listener;
    return this;
  }

  @Override
  public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
    this.loadMoreListener = listener;
    return this;
  }

  @Override
  public RefreshLayout finishRefresh() {
    refreshing = false;
    if (header != null) {
      header.setVisibility(GONE);
    }
    return this;
  }

  @Override
  public RefreshLayout finishLoadMore() {
    loading = false;
    if (footer != null) {
      footer.setVisibility(GONE);
    }
    return this;
  }
}
