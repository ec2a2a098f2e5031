package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public abstract class RewardContainer {
    private final View rootView;
    RewardListener listener;

    public RewardContainer(Context context, ViewGroup root, RewardListener listener) {
        this.listener = listener;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), root, false);
    }

    public <T extends View> T findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @LayoutRes
    abstract int getLayoutId();

    public abstract void bindData(AdModuleExcitationBean bean);

    public <T extends ViewGroup> T getContainer() {
        return (T) rootView;
    }
}
