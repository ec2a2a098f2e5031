/*
 * Abstract base for fragments built from a layout id. onCreateView inflates getLayoutId without
 * attaching it to the container and keeps the root for findViewById. onViewCreated then injects
 * ARouter route parameters into this fragment's fields and runs initView, initEvents and initData
 * in that order. After that it sets isViewInitialized and finally calls loadWebPage.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 基础Fragment：加载布局，注入路由参数，初始化视图、事件与数据，然后加载网页
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isViewInitialized;
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initEvents() {
    }

    public void loadWebPage() {
    }

    /**
     * Searches only inside this fragment's inflated root, and returns null before onCreateView has
     * run.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * @return 返回键是否已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initEvents();
        initData();
        // Set before loadWebPage, so an override can check isViewInitialized and know the views
        // exist.
        isViewInitialized = true;
        loadWebPage();
    }
}
