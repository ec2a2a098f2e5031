package com.xm.ark.adcore.web;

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
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.UserIdChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

import wendu.dsbridge.DWebView;

/**
 * description : 自定义WebView，集成广告组件的WebView
 */
public class SceneSdkWebView extends RelativeLayout implements
        IBaseWebViewContainer, FileChooserChromeClient.FileChooserCallBack {

    protected boolean DEBUG = AdSdkManager.isDebug();
    protected final String TAG = this.getClass().getSimpleName();

    protected final long LOAD_TIME_OUT = 30 * 1000; // 加载超时时间，30秒

    protected ObservableWebView mContentWebView;

    protected boolean mHasError = false; // 是否加载出错

    protected boolean mIsTimeout = false; // 是否加载超时

    protected boolean mLoadSuccess = false; // 是否加载成功

    protected boolean mWithHead = true;// 是否需要上传头部信息
    private boolean mUsePost = true;// 是否需要通过POST方式加载

    protected CommonErrorView mNodataView;// 无数据的View

    protected CommonPullToRefreshWebView mPullToRefreshWebView;// 支持下来刷新的WebView

    protected CommonPageLoading mPageLoading; // 页面loading框
    private ViewGroup mFlAdContainer; // 广告容器

    protected String mUrl;// 当前加载的Url
    private boolean mHadHandleFinishRender = false;// 防止重复处理加载完成

    protected Handler mHandler; // 用于倒计时处理
    protected Runnable mTimeoutRunnable; // 超时处理

    protected boolean whenLoginReloadPage; // 是否当登录状态改变时重新加载页面

    protected SceneSdkBaseWebInterface mWebAppInterface; // JS调用服务

    private WebViewListener mWebLoadListener; // 监听当前加载状态的

    ViewGroup mNativeAdGroup;

    protected boolean callbackWhenResumAndPause = true;

    private RefreshCompleteListener mOnRefreshProxyListener;

    private ObservableWebView.ScrollChangedCallback mOnScrollChangedCallback;

    private LoadedListener mILoadListener; // 加载完成的监听

    private long mStartLoadTime; // 开始加载的时间

    private boolean mHadUploadResponse = false; // 是否上传响应状态码
    private boolean mHadUploadFinishEvent = false; // 是否已上传完成渲染事件

    private boolean mOnNotify = true; // 是否接受原生发过来的通知
    private SceneAdPath mAdPath = null; // 埋点入口类型

    private boolean takeOverBackPressed;
    private FileChooserChromeClient.FileChooserCallBack mOpenFileChooserCallBack;
    private String mPostData; // post的json数据

    @Override
    public void onRefreshComplete() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.finishRefresh();
        }
        if (mOnRefreshProxyListener != null) {
            mOnRefreshProxyListener.onComplete();
        }
    }

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载Url
     */
    protected void loadUrl() {
        mHadUploadResponse = false;
        mHadUploadFinishEvent = false;
        mHadHandleFinishRender = false;
        mStartLoadTime = System.currentTimeMillis();

        if (mContentWebView == null || mWebAppInterface == null) {
            return;
        }
        mLoadSuccess = false;
        mHasError = false;
        mIsTimeout = false;
        showLoadingPage();
        onRefreshComplete();
        hideNoDataView();
        hideContentView();
        if (null != mHandler && null != mTimeoutRunnable) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
        }
        JSONObject object = new JSONObject();
        Map<String, String> mapData = new HashMap<>();
        try {
            if (null != mAdPath) {
                JSONObject object1 = new JSONObject();
                object1.put(StringDecoderUtil.decodeString(""), mAdPath.getActivityEntrance());
                object1.put(StringDecoderUtil.decodeString(""), mAdPath.getActivitySource());
                object.put(StringDecoderUtil.decodeString(""), object1);
                mapData.put(StringDecoderUtil.decodeString(""), object1.toString());
            }
            if (this.mWithHead) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(getContext());
                object.put(StringDecoderUtil.decodeString(""), pheadJson);
                mapData.put(StringDecoderUtil.decodeString(""), pheadJson.toString());
                object.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());
                mapData.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader().toString());
            }
            if (null != mPostData && !TextUtils.isEmpty(mPostData)) {
                //合并post的json数据到请求参数
                JSONObject jsonObject = new JSONObject(mPostData);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    object.put(key, jsonObject.get(key));
                }
            }
            if (mUsePost) {
                WebViewUtils.postJsonUrl(mContentWebView, mUrl, object);
            } else {
                String postData = object.toString();
                if (!TextUtils.isEmpty(postData) && !postData.equals(StringDecoderUtil.decodeString(""))) {
                    mContentWebView.loadUrl(mUrl, mapData);
                    SensorsDataAutoTrackHelper.loadUrl2(mContentWebView, mUrl, mapData);
                } else {
                    mContentWebView.loadUrl(mUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(mContentWebView, mUrl);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载Url
     */
    public void loadWebUrl(String url, boolean needHead) {
        mUsePost = false;
        mUrl = url;
        mWithHead = needHead;
        loadUrl();

    }

    /**
     * 加载Url
     */
    public void postWebUrl(String url, String jsonData, boolean needHead) {
        mUrl = url;
        mUsePost = true;
        mWithHead = needHead;
        mPostData = jsonData;
        loadUrl();
    }

    /**
     * 重新加载URL
     */
    public void reLoadUrl() {
        if (mContentWebView != null) {
            mContentWebView.reload();
        }
    }

    /**
     * 实例化视图
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBusUtil.register(this);
        initView();
        initData();
    }

    protected void initView() {
        mNodataView = (CommonErrorView) findViewById(R.id.no_data_view);
        mNodataView.setRefrshBtClickListner(v -> {
            // 无数据界面
            // 表示当前没有数据，点击无数据图标尝试刷新
            loadUrl();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mPageLoading = (CommonPageLoading) findViewById(R.id.page_loading);
        mPullToRefreshWebView = (CommonPullToRefreshWebView) findViewById(R.id.share_order_webView);
        // 默认禁止
        mPullToRefreshWebView.setEnableRefresh(false);
        enablePullToRefresh(false);
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        initWebView();
    }

    protected void hideContentView() {
        ViewUtils.hide(mContentWebView);
    }

    protected void showContentView() {
        ViewUtils.show(mContentWebView);
    }

    protected void hideNoDataView() {
        ViewUtils.hide(mNodataView);
    }

    protected void showNoDataView() {
        ViewUtils.show(mNodataView);
    }

    protected void hideRefreshWebView() {
        ViewUtils.hide(mPullToRefreshWebView);
    }

    protected void showRefreshWebView() {
        ViewUtils.show(mPullToRefreshWebView);
    }

    private void initData() {
        initHandler();
        initTimeoutRunable();
    }

    protected void initWebView() {

        mContentWebView = mPullToRefreshWebView.getRefreshableView();

        mContentWebView.setOverScrollMode(DWebView.OVER_SCROLL_NEVER);

        WebViewUtils.setupWebView(getContext(), mContentWebView, DEBUG);

        mContentWebView.setWebChromeClient(new FileChooserChromeClient(SceneSdkWebView.this) {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!mHadHandleFinishRender && newProgress >= 100) {
                    if (null != mILoadListener) {
                        mILoadListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (mIsTimeout) { // 执行超时逻辑
                        mIsTimeout = false;
                        return;
                    }
                    mHadHandleFinishRender = true;
                    if (!mHasError) {// 无错误，页面加载成功
                        mLoadSuccess = true;
                        hideLoadingPage();
                        hideNoDataView();
                        showContentView();
                        showRefreshWebView();
                    } else {
                        // 出错了,展示无数据的页面
                        showNoDataView();
                        hideLoadingPage();
                        hideContentView();
                        hideRefreshWebView();
                        mHasError = false;
                    }
                    if (null != mHandler && null != mTimeoutRunnable) { // 移除超时处理
                        mHandler.removeCallbacks(mTimeoutRunnable);

                    }

                    if (mWebLoadListener != null) {
                        mWebLoadListener.onComplete();
                    }
                } else {
                    if (!Machine.isNetworkOK(getContext())) {
                        mHasError = true;
                    }
                }
                if (mWebLoadListener != null) {
                    mWebLoadListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mWebLoadListener != null) {
                    mWebLoadListener.onTitleReceived(title);
                }
            }
        });

        mContentWebView.setWebViewClient(new WebViewClient() {

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mHasError = true;
                    StringDecoderUtil.decodeString("");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mHasError = false;
                mLoadSuccess = false;
                mHadHandleFinishRender = false;
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mHasError = true;
                    StringDecoderUtil.decodeString("");
                }
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // HTTPS 页面的证书问题的处理
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果跳转的外部的URL则返回true
                if (WebViewUtils.handleExternalUrl(getContext(), url)) {
                    return true;
                }

                mLoadSuccess = false;
                mHasError = false;
                JSONObject object = new JSONObject();
                Map<String, String> mapData = new HashMap<>();
                boolean sameHost = isSameHost(url, mUrl);
                try {
                    if (null != mAdPath && sameHost) {
                        JSONObject object1 = new JSONObject();
                        object1.put(StringDecoderUtil.decodeString(""), mAdPath.getActivityEntrance());
                        object1.put(StringDecoderUtil.decodeString(""), mAdPath.getActivitySource());
                        object.put(StringDecoderUtil.decodeString(""), object1);
                        mapData.put(StringDecoderUtil.decodeString(""), object1.toString());
                    }
                    if (mWithHead && sameHost) {
                        JSONObject pheadJson = NetSeverUtils.getPheadJson(SceneSdkWebView.this.getContext());
                        object.put(StringDecoderUtil.decodeString(""), pheadJson);
                        mapData.put(StringDecoderUtil.decodeString(""), pheadJson.toString());
                        object.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader());
                        mapData.put(StringDecoderUtil.decodeString(""), AdSdkManager.buildRequestHeader().toString());
                    }

                    if (null != mPostData && !TextUtils.isEmpty(mPostData) && sameHost) {
                        //合并post的json数据到请求参数
                        JSONObject jsonObject = new JSONObject(mPostData);
                        Iterator<String> it = jsonObject.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            object.put(key, jsonObject.get(key));
                        }
                    }
                    if (mUsePost && sameHost) {
                        WebViewUtils.postJsonUrl(view, url, object);
                    } else {
                        String postData = object.toString();
                        if (!TextUtils.isEmpty(postData) && !postData.equals(StringDecoderUtil.decodeString(""))) {
                            view.loadUrl(url, mapData);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, mapData);
                        } else {
                            view.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url);
                        }
                    }
                } catch (Exception e) {
                }
                mHadUploadResponse = false;
                mHadUploadFinishEvent = false;
                mHadHandleFinishRender = false;
                mStartLoadTime = System.currentTimeMillis();
                if (mWebLoadListener != null) {
                    mWebLoadListener.onMessage(url);
                }
                return true;
            }

        });
        mContentWebView.setOnScrollChangedCallback(mOnScrollChangedCallback);
        mPullToRefreshWebView.setOnRefreshListener(new CommonPullToRefreshWebView.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull CommonPullToRefreshWebView refreshLayout) {
                if (mContentWebView != null) {
                    reFreshData();
                }
            }
        });
    }

    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    private static boolean isSameHost(String url, String baseUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(baseUrl).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    public void addJavascriptInterface(Object object) {
        mContentWebView.addJavascriptInterface(object);
    }

    /**
     * 页面是否有返回事件
     */
    public boolean canGoBack() {
        return mContentWebView != null && mContentWebView.canGoBack();
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {

        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.finishRefresh();
            mPullToRefreshWebView.clearAnimation();
            mPullToRefreshWebView = null;
        }
        if (mContentWebView != null) {
            WebViewUtils.destroyWebView(mContentWebView);
            mContentWebView = null;
        }

        if (mWebAppInterface != null) {
            mWebAppInterface.destroy();
            mWebAppInterface = null;
        }
        if (mPageLoading != null) {
            mPageLoading.clearAnimation();
            mPageLoading = null;
        }
        if (mNodataView != null) {
            mNodataView.setRefrshBtClickListner(null);
            mNodataView = null;
        }
        if (mWebLoadListener != null) {
            mWebLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mTimeoutRunnable = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        takeOverBackPressed = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        callbackWhenResumAndPause = enable;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    public void initWebViewInterface() {
        initWebViewInterface(null);
    }

    public void initWebViewInterface(IBaseWebViewContainer baseWebViewContainer) {
        if (mContentWebView == null) {
            return;
        }
        //传this就默认调用系统所有的
        if (baseWebViewContainer == null) {
            mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, this);
        } else {
            //传入特定接口替换基础的JS方法
            mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, baseWebViewContainer);
        }
        mContentWebView.setJavascriptInterface(mWebAppInterface);
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        this.whenLoginReloadPage = enable;
    }

    /**
     * 获取当前Activity
     */
    @Override
    public Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mFlAdContainer;

    }

    public String getFirstUrl() {
        return mUrl;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        if (mNativeAdGroup == null) {
            mNativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
        }
        return mNativeAdGroup;
    }

    protected JSONObject getPostData() {
        return null;
    }

    public WebView getWebView() {
        return mContentWebView;
    }

    public void goBack() {
        if (mContentWebView != null) {
            mContentWebView.goBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event == null || mContentWebView == null) {
            return;
        }
        if (event.getWhat() == 1 && whenLoginReloadPage) {
            loadUrl();
        }
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(mPageLoading);
    }

    protected void initTimeoutRunable() {
        mTimeoutRunnable = new Runnable() {

            @Override
            public void run() {
                mHasError = true;
                mIsTimeout = true;
                if (mPullToRefreshWebView != null) {
                    mPullToRefreshWebView.finishRefresh();
                }
                hideContentView();
                hideLoadingPage();
                showNoDataView();
            }
        };
    }

    /**
     * 与js交互，页面是否要返回
     */
    public boolean onBackPress() {
        if (takeOverBackPressed) {
            WebViewUtils.evaluateJs(mContentWebView, StringDecoderUtil.decodeString(""));
        }
        return takeOverBackPressed;
    }

    public void onPause() {
        if (callbackWhenResumAndPause) {
            WebViewUtils.evaluateJs(mContentWebView, StringDecoderUtil.decodeString(""));
        }
    }

    public void onResume() {
        // 发送事件
        if (mWebAppInterface != null) {
            WebViewUtils.postEventMessage(0, mWebAppInterface.getUniqueFlag());
        }
        // 与js交互
        if (callbackWhenResumAndPause) {
            WebViewUtils.evaluateJs(mContentWebView, StringDecoderUtil.decodeString(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (!mOnNotify || event == null || mContentWebView == null) {
            return;
        }
        if (event.getWhat() == 0) {
            WebMessageData data = event.getData();
            String log = StringDecoderUtil.decodeString("") + data.getContent();
            //使用JS调用
            String eval = WebViewUtils.formatTemplate(StringDecoderUtil.decodeString(""), data.getName(), data.getContent());
            WebViewUtils.evaluateJs(mContentWebView, eval);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event == null || mContentWebView == null) {
            return;
        }
        if (event.getWhat() == 0) {
            String id = "";
            if (mWebAppInterface != null && event.getData() != null) {
                id = mWebAppInterface.getUniqueFlag();
                mOnNotify = id.equals(event.getData());
            } else {
                mOnNotify = true;
            }
            String log = StringDecoderUtil.decodeString("") + id
                    + StringDecoderUtil.decodeString("") + mOnNotify;
        }
    }


    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }


    /**
     * 通知web刷新数据
     */
    @Override
    public void pullToRefresh() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.autoRefresh();
        }
    }

    /**
     * 刷新当前页面
     */
    public void reFreshData() {
        if (mContentWebView != null) {
            if (mHasError) { // 有错误，直接重新加载URL
                loadUrl();
            } else {
                WebViewUtils.evaluateJs(mContentWebView, StringDecoderUtil.decodeString(""));
            }
        }
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    public void setActionButtons(String buttons) {

    }

    public void setAdPath(SceneAdPath mAdPath) {
        this.mAdPath = mAdPath;
    }

    public void setCusWebLoadListener(WebViewListener listener) {
        this.mWebLoadListener = listener;
    }

    public void setFileChooserCallBack(FileChooserChromeClient.FileChooserCallBack callBack) {
        this.mOpenFileChooserCallBack = callBack;
    }

    public void setLoadListener(LoadedListener loadedListener) {
        this.mILoadListener = loadedListener;
    }

    public void setOnRefreshProxyListener(RefreshCompleteListener listener) {
        this.mOnRefreshProxyListener = listener;
    }

    public void setOnScrollChangedCallback(ObservableWebView.ScrollChangedCallback callback) {
        this.mOnScrollChangedCallback = callback;
        if (null != mContentWebView) {
            mContentWebView.setOnScrollChangedCallback(callback);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean excitationBean) {
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(mPageLoading);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean excitationBean) {
    }

    @Override
    public void updateTipStatus(int status) {
    }


    public interface LoadedListener {
        void onLoaded();
    }

    public interface RefreshCompleteListener {
        void onComplete();
    }

}
