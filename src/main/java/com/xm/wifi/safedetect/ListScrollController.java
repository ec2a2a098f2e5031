package com.xm.wifi.safedetect;

import androidx.recyclerview.widget.RecyclerView;

public class ListScrollController {
    private static ListScrollController instance;

    public static ListScrollController getInstance() {
        if (instance == null) {
            instance = new ListScrollController();
        }
        return instance;
    }

    private static int lastScrolledPosition = -1;
    private boolean positionRecorded = false;

    /**
     * @param idx 检测项目索引，用于定位可见检测项目视图
     * @param listView 列表视图，用于执行滚动动作
     * @param totalCount 列表共有多少
     */
    public void scrollWhenReached(int idx, RecyclerView listView, int totalCount) {
        if (-1 == lastScrolledPosition) {
            // 还未记录可见最后一项的索引
            return;
        }
        if (lastScrolledPosition == totalCount) {
            return;
        }
        if (idx != lastScrolledPosition + 1) {
            // 检测项目还没有进行到可见最后一项的下一项，无需滚动
            return;
        }
        listView.smoothScrollToPosition(totalCount - 1);
    }

    public ListScrollController recordLastVisible(int visible) {
        if (-1 == visible) {
            // 无效值，不要记录
            return this;
        }
        if (false == positionRecorded) {
            // 最后一项可见索引没有记录过
            positionRecorded = true;
            // 记录可见最后一项
            lastScrolledPosition = visible;
        }
        return this;
    }
}
