// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, refused; the served 2.x kernel is
// built on the support library): the members that the project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
  /**
   * Takes any View here; SmartRefreshLayout 1.x takes a RefreshHeader.
   */
  RefreshLayout setRefreshHeader(View header);

  RefreshLayout setRefreshFooter(View footer);

  RefreshLayout setOnRefreshListener(OnRefreshListener listener);

  RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

  RefreshLayout finishRefresh();

  RefreshLayout finishLoadMore();
}
