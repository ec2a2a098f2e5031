package com.quavafen.stepaward.business.web;

import android.app.Activity;

public interface WebPageHost {

    Activity getActivity();

    void close();

    void reload();

    /**
     * 是否允许刷新
     */
    void enablePullToRefresh(boolean enable);

    /**
     * 登陆以后自动刷新
     */
    void enableReloadWhenLogin(boolean enable);

    /**
     * 将action设置到菜单中
     */
    void setActionButtons(String actionButtons);

    /**
     * 设置是否支持OnPause和OnResume
     */
    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

}
