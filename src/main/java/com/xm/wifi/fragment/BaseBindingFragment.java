/*
 * Abstract base for fragments whose views come from a ViewBinding. onCreateView asks the subclass
 * for the binding, keeps it in the binding field and returns its root. onViewCreated then runs
 * initView before initData, so data setup can rely on views that are already configured. Hide and
 * pause events become two hooks, onPageHidden and onPageLeave, that subclasses may override, and
 * onBackPressed is a hook a host can query.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * 基础Fragment：创建视图绑定，初始化视图与数据；页面隐藏、离开时通知子类
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Set in onCreateView and never cleared here, so it is null before the view is created and
     * afterwards keeps pointing at the last inflated binding.
     */
    protected VB binding;

    protected abstract VB inflateBinding(@NonNull LayoutInflater inflater, ViewGroup parent);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * @return 返回键是否已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPageHidden() {
    }

    protected void onPageLeave() {
    }

    protected <T extends ViewModel> T getViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to hidden is reported; becoming visible again calls no hook.
        if (hidden) {
            onPageHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageLeave();
    }
}
