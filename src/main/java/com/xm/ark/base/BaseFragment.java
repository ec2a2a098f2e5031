package com.xm.ark.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.utils.DialogUtils;

public abstract class BaseFragment extends Fragment {
    protected boolean mIsInitData;
    protected boolean mIsCreateView;
    protected boolean mIsActivityCreated;
    protected ViewGroup mRootView;
    protected Dialog loadingDialog;
    private boolean mIsDestroy;
    private String mName;
    private String mEnterFrom;

    private void delayInflater() {
        if (mRootView != null) {
            mRootView.removeAllViews();
            LayoutInflater.from(mRootView.getContext()).inflate(getLayoutId(), mRootView, true);
        }
    }

    protected Dialog createDialog() {
        return DialogUtils.createProcessDialog(getActivity());
    }

    public <T extends View> T findViewById(@IdRes int resId) {
        if (mRootView != null) {
            return mRootView.findViewById(resId);
        }
        return null;
    }

    public String getTabName() {
        return mName;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isDestroy() {
        return mIsDestroy;
    }

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsActivityCreated = true;
        if (mIsCreateView && !mIsInitData && getUserVisibleHint()) {
            delayInflater();
            initView();
            initData();
            mIsInitData = true;
            statisticsPageShow();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            Context context;
            if (inflater != null) {
                context = inflater.getContext();
            } else {
                context = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
            }
            mRootView = new FrameLayout(context);
        }
        mIsCreateView = true;
        return mRootView;
    }

    @Override
    public void onDestroy() {
        mIsDestroy = true;
        super.onDestroy();
    }

    public BaseFragment setEnterFrom(String enterFrom) {
        mEnterFrom = enterFrom;
        return this;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsCreateView && mIsActivityCreated && !mIsInitData) {
            delayInflater();
            initView();
            initData();
            mIsInitData = true;
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void showLoadingDialog() {
        if (mIsDestroy) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }

    protected void statisticsPageShow() {
        if (!TextUtils.isEmpty(getStatisticsPageName())) {
            if (!TextUtils.isEmpty(mEnterFrom)) {
                StatisticsManager.setChannel(mEnterFrom);
            }
            StatisticsManager.getInstance(getContext()).reportUpload(getStatisticsPageName());
        }
    }

    protected abstract int getLayoutId();

    protected String getStatisticsPageName() {
        return null;
    }

    protected abstract void initData();

    protected abstract void initView();

    public boolean onBackPressed() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(BaseFragment.this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(BaseFragment.this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(BaseFragment.this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(BaseFragment.this, view, savedInstanceState);
    }
}
