package com.quavafen.stepaward.module.fuli.fragment;

/** The welfare tab of the tab list's native page 31: the same sign tab as FuLiFragment. */
public class DynamicFuLiFragment extends FuLiFragment {
}
