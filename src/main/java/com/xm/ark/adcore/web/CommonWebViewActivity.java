/*
 * Hosts a configurable web page in an activity, with optional title bar, guide bar,
 * pull-to-refresh, task view, file picking and an ad icon. onCreate reads options from the
 * launching Intent, builds the views, then reloadPage starts the first load and posts a 30-second
 * timeout on the main-thread handler. The chrome and web clients share the flags loadError,
 * pageReady, pageStarted and loadingDone, and the first progress report of 100 decides between
 * showing the page and showing the error view. Page scripts drive the activity through the
 * container methods, and event-bus subscribers react to login, message and notify events.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.SoftKeyboardResizer;
import com.xm.ark.adcore.utils.common.TimeoutTimer;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.UriPathResolver;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.PermissionManager;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.HdAdLoadListener;
import unnamed.HdAdManager;
import unnamed.OnWebCloseListener;
import unnamed.TaskViewSwitch;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;
import unnamed.WebViewConfigManager;

import wendu.dsbridge.DWebView;

/**
 * 通用webview的activity
 */
public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer,
        FileChooserChromeClient.FileChooserCallBack {

    /**
     * Value 1 makes the refresh container and web view transparent and hides the fade status view;
     * other values keep the default backgrounds.
     */
    protected int webMode;
    protected String title;
    //是否显示顶部bar
    protected boolean hasTitle;
    /**
     * Read by Color.parseColor in initView. parseIntentExtras overwrites it with a possibly null
     * extra, and a null or unparsable value falls back to a fixed decoded colour through the
     * catch.
     */
    private String titleColor = StringDecoderUtil.decodeString("");
    //默认path地址
    protected String url;
    //是否在请求中附带phead参数
    protected boolean sendPhead = true;
    //是否使用dsbridge方式加载
    protected boolean useDsBridge;
    //全屏
    protected boolean fullScreen;
    /**
     * When true and not full screen, the guide bar is shown and the action bar is hidden even if a
     * title exists.
     */
    protected boolean showGuideBar;
    protected String extraTag;
    private TextView titleView;
    private SceneAdPath adPath;
    //额外json， 注入 dsbridge url
    protected String extraJson;
    /**
     * When true, onPause and onResume each evaluate a script in the page. Set from the Intent and
     * later by enableOnResumeOnPause.
     */
    protected boolean pauseResumeEnabled;
    /**
     * When true, and the page finished loading without error, back presses and the action bar back
     * button run a page script instead of closing the activity.
     */
    protected boolean backPressEnabled;
    /**
     * Lets onBackPressed step back through web history before falling through to the default back
     * handling.
     */
    protected boolean canGoBackInWeb;
    protected String extraParam;
    //注入到URL页面的额外js脚本
    protected String injectScript;
    //注入到URL页面自定义java类名称
    protected String interfaceClassName;
    private WebTaskView taskView;
    /**
     * Set by main-frame load errors, by the timeout, or by progress reports that arrive with no
     * network. The first progress report of 100 reads it to choose between the page and the error
     * view.
     */
    private boolean loadError;
    /**
     * True only after a load reached 100 percent with no error. It gates handing the back key to
     * the page.
     */
    private boolean pageReady;
    /**
     * Set by the timeout so that the next progress report of 100 is consumed once and does not
     * replace the error view with a late page.
     */
    private boolean loadingDone;
    private boolean cacheEnabled;
    private boolean reloadNeeded;
    //是否在登录后重新加载
    protected boolean reloadOnLogin;
    //是否使用任务view
    private boolean taskViewEnabled;
    //是否显示过 taskView
    private boolean taskViewShown;
    private boolean loadPending;
    private boolean pageLoadHandled;
    /**
     * Guards the one-time handling of progress 100 per load. Cleared by onPageStarted,
     * shouldOverrideUrlLoading and reloadPage.
     */
    private boolean pageStarted;
    //当前页面唯一flag 和jsInterface的 一致 才进行相关操作
    private boolean uniqueFlagMatch = true;
    /**
     * Posted by reloadPage with timeoutMillis delay and removed when progress reaches 100 or the
     * activity is destroyed.
     */
    private Runnable timeoutRunnable;
    private View guideBar;
    private IconImageView menuButton;
    private View energyTipView;
    private View closeTipView;
    private ViewGroup bannerContainer;
    private ViewGroup nativeAdGroup;
    //状态栏颜色
    private String statusBarColor = StringDecoderUtil.decodeString("");
    //状态栏是否沉浸式，默认沉浸式
    private boolean statusBarTranslate = true;
    //左上角返回按钮是否是黑色, 默认true -> 黑色，否则白色（false）
    private boolean darkBackButton = true;

    private HashMap<String, String> headers = new HashMap<>();

    /**
     * webview
     */
    private ObservableWebView webView;
    protected CommonActionBar actionBar;
    private SceneSdkBaseWebInterface jsInterface;
    private ProgressBar progressBar;

    /**
     * 下拉刷新
     */
    private CommonPullToRefreshWebView refreshWebView;

    private Handler handler;
    private CommonErrorView errorView;
    private CommonPageLoading pageLoading;
    /**
     * Stamped with wall-clock time whenever a load is started by reloadPage or by an intercepted
     * navigation.
     */
    private long loadStartTime;
    private ImageView backButton;
    private ImageView closeButton;
    /**
     * Single-Uri callback from the older file chooser path. It is answered in onActivityResult and
     * cleared after a successful pick.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Array callback from the newer file chooser path. Only one of the two callbacks receives a
     * picked image, and fileCallback wins when both are set.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Appended to the external storage directory path to locate the camera image for request code
     * 0x2711.
     */
    private String cameraFileName;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private SoftKeyboardResizer resourceManager;
    private ActionBarButtonController actionButtonController;

    private final int webViewType = 1;
    /**
     * Taken from AdSdkManager.isDebug(). It is passed to WebViewUtils.setupWebView and guards the
     * building of log strings.
     */
    private final boolean adEnabled = AdSdkManager.isDebug();
    private OnWebCloseListener closeListener;

    private final String className = getClass().getSimpleName();
    /**
     * 30000 ms, i.e. a load that has not reached 100 percent within 30 seconds is treated as
     * failed.
     */
    private final long timeoutMillis = 30000L;

    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;

    /**
     * Builds the guide bar listeners. Back walks web history when possible and refreshes the close
     * button, otherwise it finishes; close always finishes. Both still report the click to the
     * tracker, even when the web view is already gone.
     */
    private void initClickListeners() {
        backClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateBackButton();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        closeClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    /**
     * When this fires, loadingDone and loadError are set together. The error view then shows, and
     * a late progress report of 100 cannot hide it again, because that report only clears
     * loadingDone and returns.
     */
    private void initTimeoutRunnable() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (adEnabled) {
                    String timeoutLog = StringDecoderUtil.decodeString("");
                }
                loadingDone = true;
                loadError = true;
                hideWebView();
                hideLoadingPage();
                hideLoadingDialog();
                showErrorView();
            }
        };
    }

    /**
     * Must run after parseIntentExtras, because title, colours and layout flags are read here. It
     * looks up and wires every view, installs the JS interfaces, and sets up the chrome and web
     * clients that drive the loading state.
     */
    @SuppressLint("JavascriptInterface")
    private void initView() {
        actionBar = (CommonActionBar) findViewById(R.id.actionbar);
        // initStatusBar colours actionBar, so it has to come after actionBar is looked up.
        initStatusBar();
        actionBar.setTitle(title);
        int intColor;
        try {
            intColor = Color.parseColor(titleColor);
        } catch (Exception ex) {
            intColor = Color.parseColor(StringDecoderUtil.decodeString(""));
        }
        actionBar.getTitle().setTextColor(intColor);
        actionBar.getMenu().setTextColor(intColor);
        actionBar.getBackButton().setImageResource(darkBackButton ? R.mipmap.icon_common_back_black :
                R.mipmap.icon_common_back_white);
        // The action bar back button goes through onBackClick, which may hand the press to the
        // page, while the guide bar back button uses backClickListener.
        actionBar.setBackButtonOnClickListener(view -> onBackClick(view));

        initClickListeners();
        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(this.title);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuButton = findViewById(R.id.menu_img);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A non-empty title forces the title bar on even when the Intent passed false. With
        // fullScreen false, hasTitle true and showGuideBar false, the action bar shows and the
        // guide bar hides. With showGuideBar true, only the guide bar shows.
        if (!TextUtils.isEmpty(title)) {
            hasTitle = true;
        }
        if (!fullScreen) {
            if (hasTitle && !showGuideBar) {
                showActionBar();
            } else {
                hideActionBar();
            }
            if (showGuideBar) {
                showGuideBar();
            } else {
                hideGuideBar();
            }
        } else {
            hideActionBar();
            hideGuideBar();
            View viewById = findViewById(R.id.common_webview_fade_status);
            viewById.setVisibility(View.GONE);
        }
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                reloadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        pageLoading = findViewById(R.id.page_loading);
        refreshWebView = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // Pull-to-refresh stays off until a page script calls enablePullToRefresh(true).
        enablePullToRefresh(false);
        refreshWebView.setOnRefreshListener(new CommonPullToRefreshWebView.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull CommonPullToRefreshWebView params) {
                refreshPage();
            }
        });
        // All later loads, scripts and JS interfaces target this child of the pull-to-refresh
        // container.
        webView = refreshWebView.getRefreshableView();
        if (webMode == 1) {
            refreshWebView.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Interfaces are registered before WebViewUtils.setupWebView configures the view and
        // before any URL is loaded, so the first page already sees them.
        addJsInterfaces();
        WebViewUtils.setupWebView(getApplicationContext(), webView, adEnabled);
        FileChooserChromeClient client = new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (adEnabled) {
                    String progressLog = StringDecoderUtil.decodeString("") + newProgress;
                }
                updateProgress(newProgress);
                // Runs once per load, at the first report of 100. Example: the timeout fires at 30
                // s, setting loadingDone, then progress hits 100, so loadingDone is cleared and
                // nothing else changes. Without a timeout and without an error, the page is marked
                // ready and shown. With loadError set, the error view is shown and loadError is
                // reset for the next attempt.
                if (!pageStarted && newProgress >= 100) {
                    if (loadingDone) {
                        loadingDone = false;
                        return;
                    }
                    pageStarted = true;
                    if (!loadError) {
                        pageReady = true;
                        hideLoadingPage();
                        hideErrorView();
                        refreshPageStateAfterLoad();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideLoadingDialog();
                        hideWebView();
                        loadError = false;
                    }
                    // A finished load, whether good or failed, cancels the pending timeout so it
                    // cannot override the result.
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else if (!Machine.isNetworkOK(getApplicationContext())) {
                    loadError = true;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // A title passed in the Intent takes priority, and the page's own title is used
                // only when none was given.
                if (!TextUtils.isEmpty(title)) {
                    return;
                }
                titleView.setText(t == null ? "" : t);
                actionBar.setTitle(t == null ? "" : t);
            }
        };
        webView.setWebChromeClient(client);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When injectScript is set, every finished page gets a script built from decoded
                // fragments, the request header JSON with one decoded substring replaced, and
                // injectScript itself, loaded through loadUrl.
                if (!TextUtils.isEmpty(injectScript)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoderUtil.decodeString("")).append(AdSdkManager.buildRequestHeader()
                            .toString().replace(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("")))
                            .append(StringDecoderUtil.decodeString("")).append(StringDecoderUtil.decodeString
                            ("W1hLEF9dT0RQRURJTRAMGFxYUEJAXFdEH1tKUlJDSHxVVVxdVkMbFV5aS1lBTBoeCA=="))
                            .append(StringDecoderUtil.decodeString("")).append(injectScript)
                            .append(StringDecoderUtil.decodeString("")).append(StringDecoderUtil.decodeString
                            ("Q1xOQ1JKUUdHGURdBBJJVVFbVkQPAg==")).append(StringDecoderUtil.decodeString
                            ("SVZaRVxdVkMdUEhNfFxUVV1ZR0RvQG1RVnZZWlYfClFcUVUfEWwDagNYSUBUVlx0W15BXRFeVE9LVEFeXU0QCw=="));
                    String script = StringDecoderUtil.decodeString("") + sb.toString();
                    view.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(view, script);
                }
                String finishLog = StringDecoderUtil.decodeString("") + url;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page start clears the previous outcome, so the next progress report of
                // 100 judges this page alone.
                loadError = false;
                pageReady = false;
                pageStarted = false;

                String startLog = StringDecoderUtil.decodeString("") + url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                String errorLog = StringDecoderUtil.decodeString("");
                // The legacy callback counts only below API 23. From API 23 the request-based
                // overload below reports errors instead, so an error is not counted twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                }
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                String errorLog = StringDecoderUtil.decodeString("");
                // Only a main-frame failure marks the page as failed. A broken image or script on
                // a loaded page does not bring up the error view.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the request instead of proceeding.
                handler.cancel();
            }


            // Intercepts every navigation and reloads it itself, so the same extra headers or
            // posted JSON go with link clicks as with reloadPage. Unlike reloadPage, no timeout is
            // posted and the loading page is not shown. The method always returns true, so the
            // WebView never loads the original request on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String overrideLog = StringDecoderUtil.decodeString("") + url;

                // The task view is told about the navigation before the URL is checked for
                // external handling.
                handleTaskView(view, url);

                // URLs that WebViewUtils.handleExternalUrl takes are not loaded here, and the page
                // flags are left unchanged.
                if (WebViewUtils.handleExternalUrl(CommonWebViewActivity.this, url)) {
                    return true;
                }
                pageReady = false;
                loadError = false;
                try {
                    JSONObject main = new JSONObject();
                    // A fresh map per navigation, so headers from earlier loads never carry over.
                    // The field of the same name is not used here.
                    HashMap<String, String> headers = new HashMap<>();
                    // With sendPhead, the header JSON gets the scene extra and is stored both
                    // inside the JSON body and as a string header. The request header object is
                    // added the same way.
                    if (sendPhead) {
                        JSONObject pheadJson = NetSeverUtils.getPheadJson(getApplicationContext());
                        pheadJson.put(StringDecoderUtil.decodeString(""),
                                AdSdkManager.getSceneExtra().toString());
                        main.put(StringDecoderUtil.decodeString(""), pheadJson);
                        headers.put(StringDecoderUtil.decodeString(""), pheadJson.toString());

                        main.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());
                        headers.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader()
                                .toString());
                        String headerLog = StringDecoderUtil.decodeString("") +
                                headers.get(StringDecoderUtil.decodeString(""));
                    }
                    // Each top-level key of extraJson is copied into the body and overwrites a
                    // header key of the same name. Malformed JSON throws into the catch, and then
                    // the navigation is not loaded, although true is still returned.
                    if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                        JSONObject extraObj = new JSONObject(extraJson);
                        Iterator it = extraObj.keys();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            main.put(key, extraObj.get(key));
                        }
                    }
                    // The dsbridge mode posts the JSON body to the URL. Otherwise the URL is
                    // loaded with the header map, unless the body is empty or equals a decoded
                    // constant, in which case a plain load is used.
                    if (useDsBridge) {
                        WebViewUtils.postJsonUrl(view, url, main);
                    } else {
                        String out = main.toString();
                        if (!TextUtils.isEmpty(out) && !out.equals(StringDecoderUtil.decodeString(""))) {
                            view.loadUrl(url, headers);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                        } else {
                            view.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The per-load bookkeeping is reset after the load call, matching what reloadPage
                // does for the first load.
                loadPending = false;
                pageLoadHandled = false;
                pageStarted = false;
                loadStartTime = System.currentTimeMillis();
                return true;
            }
        });


        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
    }

    /**
     * 在加载完页面后刷新当前页面的状态
     */
    private void refreshPageStateAfterLoad() {
        // Applies the same bar rules as initView once a load succeeds. It then shows the web view,
        // which a timeout or an error may have hidden, and syncs the close button with the history
        // state.
        if (fullScreen) {
            hideActionBar();
            hideGuideBar();
            View viewById = findViewById(R.id.common_webview_fade_status);
            viewById.setVisibility(View.GONE);
        } else {
            if (hasTitle && !showGuideBar) {
                showActionBar();
            } else {
                hideActionBar();
            }
            if (showGuideBar) {
                showGuideBar();
            } else {
                hideGuideBar();
            }
        }

        showWebView();
        updateBackButton();
    }

    private void showActionBar() {
        String showLog = StringDecoderUtil.decodeString("");
        ViewUtils.show(actionBar);
    }

    private void showGuideBar() {
        String showLog = StringDecoderUtil.decodeString("");
        ViewUtils.show(guideBar);
    }

    /**
     * Posted 300 ms after progress reaches 100, so the completed bar stays briefly visible before
     * it hides.
     */
    private void initHideProgressRunnable() {
        hideProgressRunnable = new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(progressBar);
            }
        };
    }

    private void showErrorView() {
        String showLog = StringDecoderUtil.decodeString("");
        ViewUtils.show(errorView);
    }

    /**
     * Pull-to-refresh handler. A failed page gets a full reloadPage, which also ends the refresh
     * animation, while a healthy page only evaluates a script and keeps the refresh state open
     * until onRefreshComplete is called.
     */
    private void refreshPage() {
        if (webView != null) {
            if (loadError) {
                reloadPage();
            } else {
                WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
            }
        }
    }

    /**
     * Example: progress 100 schedules the hide 300 ms later. A following report of 40, e.g. from a
     * redirect, cancels that pending hide and shows the bar again, so the bar is not hidden in the
     * middle of a load.
     */
    private void updateProgress(int progress) {
        progressBar.setProgress(progress);

        if (progress >= 100) {
            if (handler != null && hideProgressRunnable != null) {
                handler.postDelayed(hideProgressRunnable, 300);
            }
        } else {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(hideProgressRunnable);
            }
            ViewUtils.show(progressBar);
        }
    }

    private void hideErrorView() {
        String hideLog = StringDecoderUtil.decodeString("");
        ViewUtils.hide(errorView);
    }

    /**
     * Registers the base interface with this activity as container, then optionally an instance of
     * a class named in the Intent, created through its no-arg constructor. Last comes a custom
     * interface from WebViewConfigManager, built with a (Context, WebView, IBaseWebViewContainer)
     * constructor under the name pair.first. Reflection failures are swallowed, so the page still
     * loads without those interfaces.
     */
    @SuppressLint("JavascriptInterface")
    private void addJsInterfaces() {
        if (webView == null) {
            return;
        }
        jsInterface = new SceneSdkBaseWebInterface(CommonWebViewActivity.this, webView, this);
        webView.setJavascriptInterface(jsInterface);
        if (!TextUtils.isEmpty(interfaceClassName)) {
            try {
                Class<?> clazz = Class.forName(interfaceClassName);
                Object obj = clazz.newInstance();
                webView.addJavascriptInterface(obj);
            } catch (Exception e) {
                String failLog =
                        StringDecoderUtil.decodeString("");
            }
        }

        //注册注册自定义jsInterface
        Pair<String, Class<? extends SceneSdkBaseWebInterface>> pair =
                WebViewConfigManager.getInstance().getCustomJsInterface();
        // All three parts of the pair must be present. Otherwise no custom interface is added.
        if (pair != null && pair.second != null && pair.first != null) {
            try {
                SceneSdkBaseWebInterface baseWebInterface =
                        pair.second
                                .getDeclaredConstructor(Context.class, WebView.class,
                                        IBaseWebViewContainer.class)
                                .newInstance(this, webView, this);
                webView.addJavascriptInterface(baseWebInterface, pair.first);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * elapsedRealtime of the previous scroll event, used to measure the gap between scrolls.
     */
    private long lastScrollTime = 0L;

    /**
     * Credits reading time only for continuous scrolling. Events 40 ms apart add 200 ms, while a
     * gap over 100 ms adds nothing and only resets the baseline. It is registered only after the
     * task view is inflated, so taskView is set when it runs.
     */
    private void handleScrollChanged(int l, int t, int oldl, int oldt) {
        long now = SystemClock.elapsedRealtime();
        long value = now - lastScrollTime;
        if (value <= 100) {
            taskView.addReadTime(value * 5);
        }
        lastScrollTime = now;
    }

    /**
     * Wired once, right after the task view is inflated. A tap on the page adds a fixed 1000 ms of
     * reading time.
     */
    private void initScrollListeners() {
        webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> handleScrollChanged(l, t, oldl, oldt));
        webView.setCustomOncliclListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                taskView.addReadTime(1000L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The first intercepted navigation only marks the task view as shown. Every later navigation
     * calls onPageChanged on it.
     */
    private void handleTaskView(WebView view, String url) {
        if (!taskViewEnabled || taskView == null) {
            return;
        }
        if (taskViewShown) {
            taskView.onPageChanged();
        }
        taskViewShown = true;
    }

    private Runnable hideProgressRunnable;

    /**
     * Same rule as onBackPressed's first step: a ready, error-free page with back handling enabled
     * receives a script, otherwise the activity finishes.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (backPressEnabled && webView != null && pageReady && !loadError) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideWebView() {
        String hideLog = StringDecoderUtil.decodeString("");
        ViewUtils.hide(webView);
    }

    private void showWebView() {
        String showLog = StringDecoderUtil.decodeString("");
        ViewUtils.show(webView);
    }

    /**
     * The same parsed colour, or the decoded fallback when statusBarColor is null or unparsable,
     * goes to the action bar and the fade status view. StatusBarUtil sizes that view to the status
     * bar height.
     */
    private void initStatusBar() {
        //设置渐变色状态栏位置高度
        View viewById = findViewById(R.id.common_webview_fade_status);
        int intColor;
        try {
            intColor = Color.parseColor(statusBarColor);
        } catch (Exception ex) {
            intColor = Color.parseColor(StringDecoderUtil.decodeString(""));
        }
        actionBar.setBackgroundColor(intColor);
        viewById.setBackgroundColor(intColor);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), viewById);
    }

    /**
     * Answering null tells the WebView that the file pick was cancelled. The callback fields
     * themselves are not cleared here.
     */
    private void clearFileCallbacks() {
        try {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The close button is visible only while web history exists, since with no history back
     * already closes the activity.
     */
    private void updateBackButton() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private void resetTitle() {
        if (extraTag != null) {
            TextUtils.isEmpty(extraTag.trim());
        }
    }

    /**
     * On grant the gallery opens. On denial both pending file callbacks receive null, so the
     * page's chooser does not stay waiting.
     */
    protected void requestStoragePermission() {
        PermissionManager.getInstance()
                .requestPermission(this,
                        StringDecoderUtil.decodeString(""), new
                                Runnable() {
                                    @Override
                                    public void run() {
                                        openGallery();
                                    }
                                }, new Runnable() {
                            @Override
                            public void run() {
                                clearFileCallbacks();
                            }
                        });
    }

    /**
     * When an ad arrives, a 35 dp square image view is bound to it and added to the action bar
     * menu container. The isDestory check prevents adding views to a finished activity.
     */
    protected void loadAd() {
        String adPlacement = StringDecoderUtil.decodeString("");
        HdAdManager.getInstance(getApplicationContext())
                .loadHdAd(adPlacement, new HdAdLoadListener() {
                    @Override
                    public void onAdLoaded(HdAdData adData) {
                        if (isDestory()) {
                            return;
                        }
                        if (actionBar != null) {
                            SceneGifView view = new SceneGifView(getActivity());
                            view.setImageUrl(adData.getImage());
                            adData.bindView(view);
                            actionBar.getMenuContainer()
                                    .addView(view, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
                        }
                    }
                });
    }

    /**
     * Main load path, used by onCreate, the error view button, pull-to-refresh on error, login
     * events and reload(). It resets the per-load flags, shows the loading page, and restarts the
     * timeout. It then builds headers and body the same way as shouldOverrideUrlLoading. Nothing
     * loads if the web view or jsInterface is missing.
     */
    protected void reloadPage() {
        loadStartTime = System.currentTimeMillis();
        loadPending = false;
        pageLoadHandled = false;
        pageStarted = false;
        if (webView != null && jsInterface != null) {
            pageReady = false;
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            if (!fullScreen && hasTitle) {
                showActionBar();
            }
            // Removing first keeps at most one timeout pending. A second reload 10 s after the
            // first gets a fresh 30 s window instead of failing 20 s later.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }
            try {
                JSONObject main = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();
                if (sendPhead) {
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(getApplicationContext());
                    pheadJson.put(StringDecoderUtil.decodeString(""),
                            AdSdkManager.getSceneExtra().toString());
                    main.put(StringDecoderUtil.decodeString(""), pheadJson);
                    headers.put(StringDecoderUtil.decodeString(""), pheadJson.toString());

                    main.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());
                    headers.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader()
                            .toString());
                    String headerLog = StringDecoderUtil.decodeString("") +
                            headers.get(StringDecoderUtil.decodeString(""));
                }
                if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                    JSONObject extraObj = new JSONObject(extraJson);
                    Iterator it = extraObj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        main.put(key, extraObj.get(key));
                    }
                }

                // Both branches load the Intent's url. A null url goes straight into the load
                // call.
                if (useDsBridge) {
                    WebViewUtils.postJsonUrl(webView, url, main);
                } else {
                    String out = main.toString();
                    if (!TextUtils.isEmpty(out) && !out.equals(StringDecoderUtil.decodeString(""))) {
                        DWebView tmp = webView;
                        tmp.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(tmp, url, headers);
                    } else {
                        DWebView dtmp = webView;
                        dtmp.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(dtmp, url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        backPressEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        pauseResumeEnabled = enabled;
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (refreshWebView != null) {
            refreshWebView.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        reloadOnLogin = enabled;
    }

    /**
     * The close listener from WebViewConfigManager is told after every finish path: back, close
     * button, or the page calling close().
     */
    @Override
    public void finish() {
        super.finish();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    /**
     * A login change (what == 1) reloads the page only when reloadOnLogin was enabled by the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event == null || webView == null) {
            return;
        }
        if (event.getWhat() == 1 && reloadOnLogin) {
            reloadPage();
        }
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        String hideLog = StringDecoderUtil.decodeString("");
        ViewUtils.hide(pageLoading);
    }

    /**
     * Skipped when the Intent did not enable the task view or TaskViewSwitch reports it closed.
     * The view is inflated from its ViewStub only once, and scroll and tap tracking is attached at
     * that point. Each TimeoutTimer callback then credits 500 ms through onTaskViewFinished.
     */
    public void initTaskView() {
        if (!taskViewEnabled || TaskViewSwitch.isClosed()) {
            return;
        }
        if (taskView == null) {
            ViewStub viewStub =
                    findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub);
            taskView = (WebTaskView) viewStub.inflate();
            initScrollListeners();
        }
        taskView.setVisibility(View.VISIBLE);
        TimeoutTimer.start(value -> onTaskViewFinished(value));
    }

    public void hideGuideBar() {
        String hideLog = StringDecoderUtil.decodeString("");
        ViewUtils.hide(guideBar);
    }

    /**
     * Request code 0x2710 (10000) routes the result to the gallery branch of onActivityResult.
     */
    protected void openGallery() {
        Intent openGalleryIntent = new Intent();
        openGalleryIntent.setAction(StringDecoderUtil.decodeString(""));
        openGalleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                StringDecoderUtil.decodeString(""));
        startActivityForResult(openGalleryIntent, 0x2710);
    }

    /**
     * Every option has a default when its extra is missing. Booleans use the literal second
     * argument, while strings become null, which later parsing and null checks have to tolerate.
     */
    protected void parseIntentExtras(Intent intent) {
        webMode = intent.getIntExtra(StringDecoderUtil.decodeString(""), 0);
        title = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        url = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        sendPhead = intent.getBooleanExtra(StringDecoderUtil.decodeString(""), true);
        useDsBridge = intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        showGuideBar = intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        extraTag =
                intent.getStringExtra(StringDecoderUtil.decodeString(""));
        backPressEnabled =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        pauseResumeEnabled =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        fullScreen = intent
                .getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        hasTitle =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), true);
        extraJson = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        canGoBackInWeb =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        extraParam = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        injectScript = intent.getStringExtra(StringDecoderUtil.decodeString(""));
        interfaceClassName =
                intent.getStringExtra(StringDecoderUtil.decodeString(""));
        taskViewEnabled =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), false);
        statusBarColor =
                intent.getStringExtra(StringDecoderUtil.decodeString(""));
        titleColor =
                intent.getStringExtra(StringDecoderUtil.decodeString(""));
        darkBackButton =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), true);
        statusBarTranslate =
                intent.getBooleanExtra(StringDecoderUtil.decodeString(""), true);

        // Entrance and source are read from the extras bundle with decoded defaults. Without a
        // bundle, adPath stays as newly constructed.
        adPath = new SceneAdPath();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String action =
                    bundle.getString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            String source =
                    bundle.getString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            adPath.setActivityEntrance(action);
            adPath.setActivitySource(source);
        }
    }

    /**
     * Handles 0x2710 (gallery) and 0x2711 (camera) results off the UI thread. The image path is
     * resolved, the image decoded at no more than 1280x1280, and inserted into MediaStore with a
     * time-stamped title. The resulting Uri goes to the pending callback on the UI thread. Any
     * exception ends the task without calling a callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 0x2710 || requestCode == 0x2711) && resultCode == Activity.RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = null;
                        if (requestCode == 0x2710) {
                            if (data.getData() != null) {
                                imagePath = UriPathResolver.getPath(getApplicationContext(), data.getData());
                            }
                        } else {
                            File file =
                                    new File(Environment.getExternalStorageDirectory() + cameraFileName);
                            if (file.exists() && file.isFile()) {
                                imagePath = file.getPath();
                            }
                        }

                        Uri uri = null;
                        // No path, or a failed decode, leaves the Uri null, which the UI step
                        // reports to the page as no selection.
                        Bitmap bitmap = imagePath != null ?
                                UriPathResolver.decodeSampledBitmap(imagePath, 1280, 1280) : null;
                        if (bitmap != null) {
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                            uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                                    StringDecoderUtil.decodeString("") + System.currentTimeMillis(), null));
                        }
                        Uri picked = uri;
                        ThreadUtils.runInUIThread(() -> {
                            try {
                                // Nothing is delivered when neither chooser callback is pending.
                                if (fileCallback == null && filePathCallback == null) {
                                    return;
                                }
                                if (picked == null) {
                                    if (fileCallback != null) {
                                        fileCallback.onReceiveValue(null);
                                    }
                                    if (filePathCallback != null) {
                                        filePathCallback.onReceiveValue(null);
                                    }
                                } else {
                                    // On success only one callback is answered and then cleared,
                                    // preferring the single-Uri form.
                                    if (fileCallback != null) {
                                        fileCallback.onReceiveValue(picked);
                                        fileCallback = null;
                                    } else {
                                        filePathCallback.onReceiveValue(new Uri[]{picked});
                                        filePathCallback = null;
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }, false);

                    } catch (Exception ex) {

                    }
                }
            });

        } else if (resultCode == Activity.RESULT_CANCELED) {
            try {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Back is tried in three steps: first the page script when enabled and ready, then web history
     * when canGoBackInWeb allows it, and only then the default activity back handling.
     */
    @Override
    public void onBackPressed() {
        if (backPressEnabled && webView != null && pageReady && !loadError) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
            return;
        }
        if (canGoBackInWeb && webView.canGoBack()) {
            webView.goBack();
            updateBackButton();
            return;
        }
        resetTitle();
        super.onBackPressed();
    }

    /**
     * Order matters: window flags before setContentView, then the handler and both runnables
     * before initView and reloadPage, because loads post the timeout and the hide-progress task on
     * the handler.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        parseIntentExtras(getIntent());
        EventBusUtil.register(this);
        if (fullScreen) {
            // requestWindowFeature only takes effect before setContentView, so full screen is set
            // up here.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //沉浸式
        StatusBarUtil.setTranslate(this, !statusBarTranslate);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        if (webMode == 1) {
            View viewById = findViewById(R.id.common_webview_fade_status);
            viewById.setVisibility(View.GONE);
        }
        resourceManager = new SoftKeyboardResizer(this);
        handler = new Handler(Looper.getMainLooper());
        initTimeoutRunnable();
        initHideProgressRunnable();
        initView();
        initTaskView();
        reloadPage();
        loadAd();
        closeListener = WebViewConfigManager.getInstance().getCloseListener();
    }

    /**
     * Tears down the web view, the JS interface, views, pending handler tasks and controllers.
     * Nulling the handler makes the null checks elsewhere skip later posts. The event bus is
     * unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(hideProgressRunnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
        if (resourceManager != null) {
            resourceManager.release();
            resourceManager = null;
        }
        if (actionButtonController != null) {
            actionButtonController.destroy();
            actionButtonController = null;
        }

        if (closeListener != null) {
            closeListener = null;
        }

        EventBusUtil.unregister(this);
    }

    /**
     * The web view may already be destroyed here, and the null check in onDestroy then skips a
     * second destroy.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if (taskView != null) {
            taskView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseResumeEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
        }
    }

    @Override
    public void onRefreshComplete() {
        if (refreshWebView != null) {
            refreshWebView.finishRefresh();
        }
    }

    /**
     * Each return to the front posts message code 0 with this page's unique flag through
     * WebViewUtils. The page's resume script then runs only when pauseResumeEnabled is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (jsInterface != null) {
            WebViewUtils.postEventMessage(0, jsInterface.getUniqueFlag());
        }
        if (pauseResumeEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
        }
    }

    /**
     * Only code 0 is handled. Its name and content are filled into a decoded template and
     * evaluated in the page, and this is skipped while the last notify event named a different
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (!uniqueFlagMatch || event == null || webView == null) {
            return;
        }
        if (event.getWhat() == 0) {
            WebMessageData msg = event.getData();
            String messageLog = StringDecoderUtil.decodeString("") +
                    msg.getContent();
            WebViewUtils.evaluateJs(webView,
                    WebViewUtils.formatTemplate(StringDecoderUtil.decodeString(""),
                            msg.getName(), msg.getContent()));
        }
    }

    /**
     * Example: own flag "abc" and event data "abc" sets the match to true, so messages apply; data
     * "xyz" sets it to false until a later notify. Missing data or no jsInterface resets it to
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event == null || webView == null) {
            return;
        }

        if (event.getWhat() == 0) {
            String flag = "";
            if (jsInterface != null && event.getData() != null) {
                flag = jsInterface.getUniqueFlag();
                uniqueFlagMatch = flag.equals(event.getData());
            } else {
                uniqueFlagMatch = true;
            }
            String notifyLog = StringDecoderUtil.decodeString("") + flag
                    + StringDecoderUtil.decodeString("") + uniqueFlagMatch;
        }
    }

    /**
     * The accept type is ignored, and the callback waits for a result or a cancel in
     * onActivityResult.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> callback, String acceptType) {
        fileCallback = callback;
    }

    @Override
    public void pullToRefresh() {
        if (refreshWebView != null) {
            refreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        reloadPage();
    }

    /**
     * Parses the JSON with fastjson into a button list and places the buttons in the action bar
     * menu. The controller is created on first use and destroyed in onDestroy.
     */
    @Override
    public void setActionButtons(String configJosn) {
        if (isDestroyed()) {
            return;
        }
        if (actionButtonController == null) {
            actionButtonController = new ActionBarButtonController(getApplicationContext());
        }
        ActionBarButtonList data = JSON.parseObject(configJosn, ActionBarButtonList.class);
        actionButtonController.setButtons(data, actionBar.getMenuContainer(),
                webView);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleBean) {
    }

    /**
     * Stores the callback, but the permission request and gallery follow only when url contains a
     * decoded marker. Otherwise the callback stays pending.
     */
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
        if (url.contains(StringDecoderUtil.decodeString(""))) {
            requestStoragePermission();
        }
    }

    @Override
    public void showLoadingPage() {
        String showLog = StringDecoderUtil.decodeString("");
        ViewUtils.show(pageLoading);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleBean) {

    }

    /**
     * Status 1 inflates the energy tip into the top activity's content view, and 2 hides it.
     * Status 3 inflates a full-size close tip that hides itself on tap, and 4 hides it. Any other
     * value hides both. A repeated 1 or 3 adds another view, and the field keeps only the newest
     * one.
     */
    @Override
    public void updateTipStatus(int status) {
        switch (status) {
            case 4:
                if (closeTipView != null) {
                    closeTipView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                break;
            case 1:
                try {
                    // Status 1 finds the top activity through AdSdkManager, while status 3 uses
                    // ActivityUtils.
                    Activity topActivity = AdSdkManager.getTopActivity();
                    View actionBarOverlayLayout =
                            topActivity.findViewById(android.R.id.content);
                    if (actionBarOverlayLayout instanceof ViewGroup) {
                        energyTipView = View.inflate(CommonWebViewActivity.this,
                                R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) actionBarOverlayLayout)
                                .addView(energyTipView, layoutParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                try {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    View actionBarOverlayLayout =
                            topActivity.findViewById(android.R.id.content);
                    if (actionBarOverlayLayout instanceof ViewGroup) {
                        closeTipView = View.inflate(CommonWebViewActivity.this,
                                R.layout.scenesdk_common_energy_close_tip_layout, null);
                        closeTipView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                if (closeTipView != null) {
                                    closeTipView.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) actionBarOverlayLayout)
                                .addView(closeTipView, layoutParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        if (status != 4 &&
                status != 3 &&
                status != 1 &&
                status != 2) {
            if (energyTipView != null) {
                energyTipView.setVisibility(View.GONE);
            }
            if (closeTipView != null) {
                closeTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from the TimeoutTimer started in initTaskView, and each call credits a fixed 500 ms
     * of reading time.
     */
    private void onTaskViewFinished(int value) {
        taskView.addReadTime(500L);
    }

    private void hideActionBar() {
        String hideLog = StringDecoderUtil.decodeString("");
        ViewUtils.hide(actionBar);
    }

    @Override
    public void showLoadingDialog() {
    }
}
