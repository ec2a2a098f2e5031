// Stand-in for SmartRefreshLayout 1.x (refused): called when the list is scrolled to its end.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
  void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
