package com.zensaza.traffic.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.xm.ark.base.utils.device.Machine;
import com.zensaza.traffic.R;
import com.zensaza.traffic.view.LoadingView;
import com.obraren.step_obraren.StringDecoderUtil;

@Route(path = "/traffic/FiveGFragment")
public class FiveGFragment extends BaseFragment {

    private TextView retryView;
    private String url = "";
    private LinearLayout errorNetRegion;
    private WebView webView;
    private LoadingView loadingView;

    protected Handler handler;

    protected final long timeoutMillis = 15000;

    protected boolean timedOut = false;
    protected boolean timeoutFired = false;
    protected boolean retryPending = false;
    protected boolean loadNeeded = true;
    private boolean autoRetry = true;
    private boolean pageFinished = false;
    protected boolean networkAvailable = true;
    private boolean reloadPending = false;
    private boolean pendingLoad = false;
    protected Runnable timeoutRunnable;

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadUrl();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showLoading(){
        loadingView.setVisibility(View.VISIBLE);
        errorNetRegion.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    private void showError(){
        loadingView.setVisibility(View.GONE);
        errorNetRegion.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    private void showWebView(){
        loadingView.setVisibility(View.GONE);
        errorNetRegion.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper());

    }

    protected void initTimeoutRunnable() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timeoutFired = true;
                timedOut = true;


                // 显示错误页面
                loadingView.setVisibility(View.INVISIBLE);
                errorNetRegion.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);

            }
        };
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        webView = view.findViewById(R.id.operatorWebview);
        errorNetRegion = view.findViewById(R.id.error_net_region);
        loadingView = view.findViewById(R.id.netLoadingView);
        retryView = view.findViewById(R.id.retryTv);
        loadingView.setVisibility(View.VISIBLE);

        retryView.setOnClickListener(v -> onRetryClick(v));

        initTimeoutRunnable();

        initHandler();

        if (savedInstanceState != null) {
            String restoredUrl = savedInstanceState.getString(StringDecoderUtil.decodeString(""));
            if (restoredUrl != null && restoredUrl.length() != 0) {
                url = restoredUrl;
            }
        }

        WebSettings settings = webView.getSettings();
        //设置支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = getActivity().getApplicationContext()
                .getDir(StringDecoderUtil.decodeString(""), Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        WebChromeClient webChromeClient = new WebChromeClient() {
            //功能更加强大的WebViewClient,用于处理Javascript dialog、图标、标题、页面加载进度等回调
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!pageFinished && newProgress >= 100) {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");

                    if (timeoutFired) {
                        timeoutFired = false;
                        return;
                    }

                    pageFinished = true;

                    if (!timedOut) {
                        retryPending = true;
                        showWebView();

                    } else {
                        timedOut = false;
                        showError();
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else {
                    if (!Machine.isNetworkOK(getContext())) {
                        timedOut = true;
                    }
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);

            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient());
        if (url.trim().length() != 0) {
            loadUrl();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(StringDecoderUtil.decodeString(""), url);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadUrl() {
        timedOut = false;
        timeoutFired = false;
        retryPending = false;
        pageFinished = false;

        showLoading();

        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        WebView webView = this.webView;
        String url = this.url;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void loadData() {

    }
}
