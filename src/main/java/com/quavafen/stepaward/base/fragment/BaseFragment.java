/*
 * Abstract Fragment whose only addition is loadData, left for the host to call.
 */
package com.quavafen.stepaward.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 主页各标签页的基础Fragment：切到该页时由宿主调用 loadData 加载数据
 */
public abstract class BaseFragment extends Fragment {

    public abstract void loadData();
}
