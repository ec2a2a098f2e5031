/*
 * Inflates fragment_fuli and sends a click on fuli_sign to SignActivity; loadData is empty, so
 * selecting the tab fetches nothing.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.sign.SignActivity;

/** The welfare tab (native page 0), the main screen's sign tab: it opens the sign page. */
public class FuLiFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuli, container, false);
        // The listener only fires while the view is shown, so requireContext in openSignPage finds
        // the fragment attached.
        view.findViewById(R.id.fuli_sign).setOnClickListener(v -> openSignPage());
        return view;
    }

    private void openSignPage() {
        startActivity(new Intent(requireContext(), SignActivity.class));
    }

    @Override
    public void loadData() {
    }
}
