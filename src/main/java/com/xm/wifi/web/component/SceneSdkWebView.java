package com.xm.wifi.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.adcore.web.WebViewUtils;
import com.xm.ark.adcore.web.WebViewListener;
import com.xm.ark.adcore.web.FileChooserChromeClient;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.wifi.R;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.DeviceInfoBuilder;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

/**
 * 场景SDK webView容器
 *
 */
public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, FileChooserChromeClient.FileChooserCallBack {

    /**
     * 是否启用AdWeb调试，该值与Sdk是否是Debug模式保持一致
     */
    protected boolean enableAdWebMode = AdSdkManager.isDebug();
    protected final String logTag = getClass().getSimpleName();

    /**
     * 首个加载的 URL
     */
    protected String firstUrl;

    /**
     * 加载超时 ms
     */
    protected final long timeoutMillis = 30 * 1000;

    /**
     * 标记当前地址加载失败（请求错误、网络错误、超时错误）
     */
    protected boolean loadFailed = false;

    /**
     * 标记超时
     */
    protected boolean timedOut = false;

    /**
     * 页面是否加载成功
     */
    protected boolean pageReady = false;

    /**
     * 是否携带公共参数，默认携带
     */
    protected boolean sendCommonParams = true;

    private String extraParamsJson;

    /**
     * 是否使用 JsBridge 加载链接
     */
    private boolean useJsBridgeLoad = true;


    /**
     * 页面是否加载完成（onProgressChanged=100），防止重复处理加载完成
     */
    private boolean pageLoadCompleted = false;

    /**
     * 是否可以响应返回事件
     */
    private boolean backPressEnabled;

    private WebViewListener webLoadListener;

    protected ObservableWebView webView;
    protected SceneSdkBaseWebInterface webInterface;

    private LoadedListener loadedListener;

    private RefreshProxyListener refreshProxyListener;

    private FileChooserChromeClient.FileChooserCallBack fileChooserCallback;


    private ObservableWebView.ScrollChangedCallback scrollChangedCallback;
    /**
     * 是否允许响应APP前后台切换事件并触发对应的JS方法，默认允许
     */
    protected boolean resumeOnPauseEnabled = true;
    protected Handler mainHandler;
    protected Runnable timeoutRunnable;
    protected CommonErrorView errorView;
    protected CommonPageLoading loadingView;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    private DayRewardFloatView rewardFloatView;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView getWebView() {
        return webView;
    }

    public void initDefaultWebInterface() {
        initWebInterface(null);
    }

    ViewGroup nativeAdGroup;

    private ViewGroup bannerContainer;

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    /**
     * 默认不提供 POST 数据
     *
     * @return
     */
    protected JSONObject getPostData() {
        return null;
    }


    private void initHandlerAndTimeout() {
        createMainHandler();
        createTimeoutRunnable();
    }

    protected void initViews() {

        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(v -> onRetryClick(v));

        loadingView = findViewById(R.id.page_loading);
        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.setEnableRefresh(false);
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);
        setupWebView();

    }


    /**
     * 创建加载超时任务：标记超时并展示错误布局
     */
    protected void createTimeoutRunnable() {
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                loadFailed = true;

                if (pullToRefreshWebView != null) {
                    pullToRefreshWebView.finishRefresh();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    protected void setupWebView() {
        webView = pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebViewUtils.setupWebView(getContext(), webView, enableAdWebMode);

        //文件上传回调
        webView.setWebChromeClient(new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!pageLoadCompleted && newProgress >= 100) {
                    if (loadedListener != null) {
                        loadedListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    pageLoadCompleted = true;
                    if (!loadFailed) {
                        pageReady = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showPullRefresh();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hidePullRefresh();
                        loadFailed = false;
                    }
                    if (mainHandler != null && timeoutRunnable != null) {
                        mainHandler.removeCallbacks(timeoutRunnable);
                    }

                    if (null != webLoadListener) {
                        webLoadListener.onComplete();
                    }
                    // 网页打点
                    if (!loadFinishReported) {
                        Map<String, Object> pairs = new HashMap<>();
                        pairs.put(StringDecoderUtil.decodeString(""), System.currentTimeMillis() - pageStartTime);
                        pairs.put(StringDecoderUtil.decodeString(""), view.getUrl());
                        StatisticsManager.getInstance(getContext()).reportMap(StringDecoderUtil.decodeString(""), pairs);
                        loadFinishReported = true;
                    }
                } else if (!Machine.isNetworkOK(getContext())) {
                    loadFailed = true;
                }
                if (webLoadListener != null) {
                    webLoadListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webLoadListener != null) {
                    webLoadListener.onTitleReceived(title);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                reportPageLoadStat(view, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
                pageReady = false;
                pageLoadCompleted = false;
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadFailed = true;
                    StringDecoderUtil.decodeString("");
                }
                reportPageLoadStat(view, false);
            }

            /**
             * 证书校验失败时取消加载
             *
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            /**
             * 所有的跳转链接都在这里处理
             *
             * @param view
             * @param url
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果是外跳链接，走外跳流程
                if (WebViewUtils.handleExternalUrl(getContext(), url)) {
                    return true;
                }
                pageReady = false;
                loadFailed = false;
                Map<String, String> header = new HashMap<>();
                header.put(StringDecoderUtil.decodeString(""), view.getUrl());
                view.loadUrl(url, header);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, header);
                loadFinishReported = false;
                statsReported = false;
                pageLoadCompleted = false;
                pageStartTime = System.currentTimeMillis();

                if (null != webLoadListener) {
                    webLoadListener.onMessage(url);
                }

                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    StringDecoderUtil.decodeString("");
                }
                reportPageLoadStat(view, false);
            }
        });

        //不处理下载请求
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            }
        });

        webView.setOnScrollChangedCallback(scrollChangedCallback);

        pullToRefreshWebView.setOnRefreshListener(new CommonPullToRefreshWebView.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull CommonPullToRefreshWebView refreshLayout) {
                if (webView != null) {
                    reloadWebView();
                }
            }
        });
    }


    private void createMainHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setCusWebLoadListener(WebViewListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    private void reportPageLoadStat(WebView view, boolean success) {
        if (!statsReported) {
            statsReported = true;
            Map<String, Object> pairs = new HashMap<>();
            pairs.put(StringDecoderUtil.decodeString(""), System.currentTimeMillis() - pageStartTime);
            pairs.put(StringDecoderUtil.decodeString(""), view.getUrl());
            pairs.put(StringDecoderUtil.decodeString(""), success);
            StatisticsManager.getInstance(getContext()).reportMap(StringDecoderUtil.decodeString(""), pairs);
        }
    }

    public void addJsInterface(Object object) {
        webView.addJavascriptInterface(object);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);//错误布局
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        this.backPressEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        this.resumeOnPauseEnabled = enabled;
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enabled);
        }
    }

    /**
     * 标记是否在 UserIdChangeEvent 事件后刷新当前页面
     */
    protected boolean reloadWhenLogin;

    @Override
    public void enableReloadWhenLogin(boolean reload) {
        this.reloadWhenLogin = reload;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;

    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public void hideLoadingDialog() {
        //no implementation
    }

    public interface RefreshProxyListener {
        void onComplete(
        );
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }

    public void initWebInterface(IBaseWebViewContainer webContainer) {
        if (webView == null) {
            return;
        }

        if (webContainer == null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, webContainer);
        }
        webView.setJavascriptInterface(webInterface);
    }


    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    /**
     * 点击重试按钮事件，重新加载页面
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 响应返回事件，允许时通知 H5
     *
     * @return 是否已响应返回事件
     */
    public boolean onBackPressed() {
        if (backPressEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
        }
        return backPressEnabled;
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsgs, String acceptType) {
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooserCallBack(uploadMsgs, acceptType);
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadPage();
    }


    public void reloadWebView() {
        if (null != webView) {
            if (loadFailed) {
                loadPage();
            } else {
                WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
            }
        }
    }

    /**
     * 直接加载链接（不经 JsBridge）
     *
     * @param url              链接
     * @param withCommonParams 是否携带公共参数
     */
    public void loadUrl(String url, boolean withCommonParams) {
        useJsBridgeLoad = false;
        this.firstUrl = url;
        this.sendCommonParams = withCommonParams;
        loadPage();
    }

    /**
     * 加载页面
     * 加载超时、加载错误时展示 errorView
     */
    protected void loadPage() {
        loadFinishReported = false;
        statsReported = false;
        pageLoadCompleted = false;
        pageStartTime = System.currentTimeMillis();
        if (webView != null && webInterface != null) {
            pageReady = false;
            loadFailed = false;

            showLoadingPage();//加载loading布局
            onRefreshComplete();
            hideErrorView();//错误异常布局
            hideWebView();

            if (mainHandler != null && timeoutRunnable != null) {
                mainHandler.removeCallbacks(timeoutRunnable);
                mainHandler.postDelayed(timeoutRunnable, timeoutMillis);
            }


            //组装参数并加载链接
            try {
                JSONObject params = new JSONObject();
                HashMap<String, String> mUrlExtraHead = new HashMap<>();
                if (adPath != null) {
                    JSONObject extrasJson = new JSONObject();
                    extrasJson.put(StringDecoderUtil.decodeString(""), adPath.getActivityEntrance());
                    extrasJson.put(StringDecoderUtil.decodeString(""), adPath.getActivitySource());
                    params.put(StringDecoderUtil.decodeString(""), extrasJson);
                    mUrlExtraHead.put(StringDecoderUtil.decodeString(""), extrasJson.toString());
                }
                if (sendCommonParams) {
                    JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(getContext());
                    params.put(StringDecoderUtil.decodeString(""), deviceInfo);//设备相关的公共参数
                    mUrlExtraHead.put(StringDecoderUtil.decodeString(""), deviceInfo.toString());
                    params.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());//sdk公共请求头
                    mUrlExtraHead.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader().toString());
                }

                if (extraParamsJson != null && !TextUtils.isEmpty(extraParamsJson)) {
                    JSONObject extraParams = new JSONObject(extraParamsJson);
                    Iterator<String> keys = extraParams.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = extraParams.get(key);
                        params.put(key, value);
                    }
                }

                if (useJsBridgeLoad) {
                    WebViewUtils.postJsonUrl(webView, firstUrl, params);
                } else {
                    String paramString = params.toString();
                    if (TextUtils.isEmpty(paramString) || paramString.equals(StringDecoderUtil.decodeString(""))) {
                        webView.loadUrl(firstUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                    } else {
                        webView.loadUrl(firstUrl, mUrlExtraHead);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, mUrlExtraHead);
                    }
                }
            } catch (Exception e) {

            }
        }
        if (firstUrl != null) {
            Map<String, Object> pairs = new HashMap<>();
            pairs.put(StringDecoderUtil.decodeString(""), firstUrl);
            StatisticsManager.getInstance(getContext()).reportMap(StringDecoderUtil.decodeString(""), pairs);
        }

    }

    /**
     * 需手动调用以释放资源
     */
    public void release() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }

        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (webLoadListener != null) {
            webLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        timeoutRunnable = null;
        EventBusUtil.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (targetMatched && event != null && webView != null) {
            if (event.getWhat() == 0) {
                WebMessageData data = event.getData();
                String msg = StringDecoderUtil.decodeString("") + data.getContent();
                WebViewUtils.evaluateJs(webView, WebViewUtils.formatTemplate(StringDecoderUtil.decodeString(""), data.getName(), data.getContent()));
            }
        }
    }

    /**
     * 是否响应 Web 消息事件
     */
    private boolean targetMatched = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event != null && webView != null) {
            if (event.getWhat() == 0) {
                String pageFlag = "";
                if (webInterface != null && event.getData() != null) {
                    pageFlag = webInterface.getUniqueFlag();
                    targetMatched = pageFlag.equals(event.getData());
                } else {
                    targetMatched = true;
                }
                String msg = StringDecoderUtil.decodeString("") + pageFlag + StringDecoderUtil.decodeString("") + targetMatched;
            }
        }
    }


    @Override
    public void setActionButtons(String json) {
        //no implementation
    }

    public void setFileChooserCallBack(FileChooserChromeClient.FileChooserCallBack callBack) {
        this.fileChooserCallback = callBack;
    }


    public void setLoadListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void setOnRefreshProxyListener(RefreshProxyListener refreshProxyListener) {
        this.refreshProxyListener = refreshProxyListener;
    }

    /**
     * 设置WebView滚动事件回调
     */
    public void setOnScrollChangedCallback(ObservableWebView.ScrollChangedCallback scrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback;

        if (webView != null) {
            webView.setOnScrollChangedCallback(scrollChangedCallback);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
        if (bean != null) {
            new DayRewardExitTipDialog(getActivity()).show(bean);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallback != null) {
            fileChooserCallback.showFileChooserCallBack(filePathCallback);
        }
    }

    protected void hidePullRefresh() {
        ViewUtils.hide(pullToRefreshWebView);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    @Override
    public void showLoadingDialog() {
        //no implementation
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingView);
    }


    @Override
    public void showRewardView(AdModuleExcitationBean bean) {

        if (rewardFloatView == null) {
            ViewStub viewStub = findViewById(R.id.day_reward_container);
            rewardFloatView = (DayRewardFloatView) viewStub.inflate();
        }
        rewardFloatView.setAuto(false);
        rewardFloatView.setData(bean);

    }

    @Override
    public void updateTipStatus(int tip) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBusUtil.register(this);
        initViews();
        initHandlerAndTimeout();
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    protected void showPullRefresh() {
        ViewUtils.show(pullToRefreshWebView);
    }


    private SceneAdPath adPath = null;

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
        if (refreshProxyListener != null) {
            refreshProxyListener.onComplete();
        }

    }

    public void onPageResume() {
        if (webInterface != null) {
            WebViewUtils.postEventMessage(0, webInterface.getUniqueFlag());
        }
        //应用进入前台，调用前台JS方法
        if (resumeOnPauseEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
        }
    }

    public void onPageBackground() {
        //应用进入后台，调用后台JS方法
        if (resumeOnPauseEnabled) {
            WebViewUtils.evaluateJs(webView, StringDecoderUtil.decodeString(""));
        }
    }

    private boolean statsReported = false;
    private boolean loadFinishReported = false;
    private long pageStartTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null) {
            if (event.getWhat() == 1 && reloadWhenLogin) {
                loadPage();
            }
        }
    }

    public interface LoadedListener {
        void onLoaded();
    }

}
