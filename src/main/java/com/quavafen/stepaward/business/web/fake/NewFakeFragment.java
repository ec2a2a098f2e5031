/*
 * Hosts a DWebView: onCreateView builds it with JavaScript on and the interface added, loadData
 * loads the url given by setUrl, and onDestroyView destroys it. setUrl has to come before
 * loadData, or nothing loads.
 */
package com.quavafen.stepaward.business.web.fake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import wendu.dsbridge.DWebView;

/**
 * A tab's web page (type 2) that the app's own functions serve: the page calls them through
 * NewFakeWebInterface. The page loads when the tab is selected.
 */
public class NewFakeFragment extends BaseFragment {
    private String url;
    private DWebView webView;

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new DWebView(inflater.getContext());
        // The page calls the app's functions from JavaScript, so JavaScript must run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NewFakeWebInterface(inflater.getContext()));
        return webView;
    }

    @Override
    public void loadData() {
        // Without a view or a url, nothing loads; a later loadData tries again.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        // Nulled so that a loadData after the view is gone skips loading.
        webView = null;
    }
}
