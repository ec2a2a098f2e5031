/*
 * Gives the ad tab an empty View, so the container has a page to show; loadData has nothing to
 * load.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/** The page of an ad tab (type 4): the tab opens its launch page, the page itself shows nothing. */
public class EmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void loadData() {
    }
}
