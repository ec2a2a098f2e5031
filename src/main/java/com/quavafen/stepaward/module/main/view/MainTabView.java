package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

public interface MainTabView {
    void hideLoading();

    void setRefreshing(boolean isRefreshing);

    void selectTab(int to);

    void showTabs(List<MainTabBean> tabs, boolean isSelect);
}
