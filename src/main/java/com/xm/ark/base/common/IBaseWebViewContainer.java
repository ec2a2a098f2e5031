/*
 * Contract that a web page's script bridge calls to drive its host. It covers closing and
 * reloading, pull-to-refresh, forwarding of back, pause and resume, menu buttons, loading
 * indicators, ad containers and reward views.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 承载网页的容器（页面、碎片或控件），网页的 JS 接口通过它操作容器
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void close();

    void reload();

    /**
     * 是否允许下拉刷新
     */
    void enablePullToRefresh(boolean enable);

    /**
     * 开始下拉刷新
     */
    void pullToRefresh();

    /**
     * 下拉刷新结束
     */
    void onRefreshComplete();

    /**
     * 登录以后自动刷新
     */
    void enableReloadWhenLogin(boolean enable);

    /**
     * 是否把返回键交给网页
     */
    void enableOnBackPressed(boolean enable);

    /**
     * 是否把 onPause 和 onResume 交给网页
     */
    void enableOnResumeOnPause(boolean enable);

    /**
     * 将 action 设置到菜单中
     */
    void setActionButtons(String actionButtons);

    /**
     * The loading page and the loading dialog are separate pairs; each show must be matched by its
     * own hide.
     */
    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    /**
     * Takes a bare int status whose values this interface does not define.
     */
    void updateTipStatus(int status);
}
