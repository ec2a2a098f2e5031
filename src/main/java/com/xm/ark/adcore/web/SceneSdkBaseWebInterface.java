/*
 * Bridges JavaScript running in a WebView to native ads, WeChat and Alipay login and payment,
 * permissions, clipboard, key-value storage and container controls. Each @JavascriptInterface
 * method reads its arguments from a JSONObject and answers in one of three ways: through a
 * dsbridge CompletionHandler, as a direct return value, or by loading a script URL into the
 * WebView. The WebView and its container are held only through weak references, and most UI work
 * is posted to the main thread with ThreadUtils.runInUIThread. Ad state lives in per-instance
 * maps. Full-screen workers are keyed by ad id for loadAdSdk and showAd, and banner workers for
 * loadAdView, showAdView and hideAdView. Native loaders and their loaded ads are keyed by
 * createAdConfigKey for loadNativeAdData, registerNativeAd and nativeAdClick. destroy must be the
 * last call: it sets isDestory, drops the context and WebView, and cancels or clears the ad maps,
 * after which callbacks and later bridge calls return early.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderBuilder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.web.CompletionHandlerWrapper;
import com.xm.ark.base.wx.DefaultWxLoginListener;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.functions.wechatTask.WechatUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadManager;
import unnamed.LaunchPageGate;
import unnamed.NotificationPermission;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 场景SDK的基础Web接口类
 */
public class SceneSdkBaseWebInterface {
    private static final String TAG = StringDecoderUtil.decodeString("");
    /**
     * Held weakly so this bridge never keeps the WebView alive on its own. getWebView returns null
     * once the WebView is collected, and destroy both clears and nulls this reference.
     */
    protected WeakReference<WebView> webViewReference;
    /**
     * Weakly held container that supplies the Activity, the banner and native ad view groups, and
     * page controls such as loading, refresh and close. Every caller goes through getContainer and
     * must handle null.
     */
    protected WeakReference<IBaseWebViewContainer> containerReference;
    /**
     * Set only by destroy. Banner callbacks, hideAdView, showAd and showAdView check it on the
     * main thread, so work posted before destroy does nothing once it has run.
     */
    protected boolean isDestory = false;
    /**
     * Full-screen ad workers from loadAdSdk, keyed by the ad id the page passes. destroy cancels
     * them and sets this map to null, and that null is what makes loadAdSdk and showAd return
     * early afterwards.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Per ad id, whether the latest load of the matching mAdWorkers entry has finished. loadAdSdk
     * resets it to false before each load, the worker's onAdLoaded sets it to true, and showAd
     * only shows while it is true.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Set to null by destroy. Methods that read it when they run, including runnables already
     * posted to the UI thread, skip their work once it is null.
     */
    protected Context mContext;
    private String mUniqueFlag;
    /**
     * Banner workers from loadAdView, keyed by ad id. Each owns a FrameLayout banner container
     * that is created once and reused by later loads, hideAdView and showAdView.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Banner counterpart of mAdLoaded. It is false from the start of each loadAdView until that
     * load's onAdLoaded, and showAdView ignores the request while it is false.
     */
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();
    /**
     * Native ad loaders from loadNativeAdData, keyed by createAdConfigKey. Each entry is stored
     * before loading so the listener can find its loader, and destroy calls destroy on every
     * loader.
     */
    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();
    /**
     * Loaded native ads under the same config key, filled by the loader's onAdLoaded and read by
     * registerNativeAd. The page must therefore send back the key it received in the load result,
     * not the raw ad id.
     */
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    /**
     * One proxy View per id given to registerNativeAd. The ad SDK registers it as a click trigger,
     * and nativeAdClick calls performClick on it.
     */
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();

    public SceneSdkBaseWebInterface(Context ctx, WebView webView, IBaseWebViewContainer container) {
        super();
        this.mContext = ctx;
        // A fresh random UUID per instance, so separate WebView containers in the same process get
        // different values from getUniqueFlag.
        this.mUniqueFlag = UUID.randomUUID().toString();

        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    /**
     * Joins the platform, the ad id and the current time in milliseconds with decoded separators.
     * Loading the same config item again a millisecond or more later therefore yields a new key
     * and a new loader entry instead of replacing the earlier one. For example, platform P and id
     * 42 at time 1700 give P, separator, 42, separator, 1700 concatenated.
     */
    @NonNull
    private static String createAdConfigKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        return item.getAdPlatform() + StringDecoderUtil.decodeString("") + item.getAdId() + StringDecoderUtil.decodeString("") + System.currentTimeMillis();
    }

    @JavascriptInterface
    public void appAction(JSONObject arg) {
    }

    /**
     * Registers the container's Activity with AdSdkManager. Nothing happens when the container or
     * its Activity is gone.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject arg) {
        if (getActivity() != null) {
            AdSdkManager.registerActivity(getActivity());
        }
    }

    /**
     * 用于绑定微信或支付宝的功能
     */
    @JavascriptInterface
    public void bind(JSONObject arg, final CompletionHandler promptCall) throws Exception {

        // Without a context or an argument, the page gets a fastjson-serialised WxLoginResult with
        // code -1 and a decoded message. Otherwise the decoded type field picks either the WeChat
        // branch or the Alipay branch.
        if (mContext == null || arg == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoderUtil.decodeString(""));
            String json = JSON.toJSONString(result);

            promptCall.complete(json);
            return;
        }

        String type = arg.optString(StringDecoderUtil.decodeString(""));

        if (type.equals(StringDecoderUtil.decodeString(""))) { //微信绑定
            // Before starting authorisation, the WeChat branch checks that the app is installed.
            // If it is not, it completes with a decoded message and status 0, so the page can tell
            // a missing app apart from a failed login.
            if (!AppUtils.isAppInstall(mContext, StringDecoderUtil.decodeString(""))) {
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    jObj.put(StringDecoderUtil.decodeString(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String result = jObj.toString();
                promptCall.complete(result);
                return;
            }

            // Starts WeChat authorisation through the IWeChatService module. The callback turns
            // the login result into status 1 on success, or status 0 plus the error message on
            // failure, and completes the JS call once.
            ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(mContext, 2, new IWxCallback() {

                @Override
                public void onWxLoginAuthorizeResult(com.xm.ark.base.beans.wx.WxLoginResult wxLoginResult) {
                    JSONObject jObj = new JSONObject();

                    if (!wxLoginResult.isSuccess()) {
                        try {
                            jObj.put(StringDecoderUtil.decodeString(""), 0);
                            jObj.put(StringDecoderUtil.decodeString(""), wxLoginResult.getErrMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            jObj.put(StringDecoderUtil.decodeString(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String result = jObj.toString();
                    promptCall.complete(result);
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    IWxCallback.super.onResp(baseResp);
                }


                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                }
            });
        } else if (type.equals(StringDecoderUtil.decodeString(""))) { //支付宝认证
            // Alipay gets the same install check as WeChat: status 0 plus a decoded message when
            // the app is missing.
            if (!AppUtils.isInstallAlipay(mContext)) {
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    jObj.put(StringDecoderUtil.decodeString(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String result = jObj.toString();
                promptCall.complete(result);
                return;
            }

            // Alipay authorisation runs against the container's Activity, which is null once the
            // container is gone. A successful login completes the call with status 1 and a decoded
            // message.
            ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true, new IAliCallback() {
                @Override
                public void onLoginSuccessful(AliLoginResult result) {
                    JSONObject object = new JSONObject();

                    try {
                        object.put(StringDecoderUtil.decodeString(""), 1);
                        object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String resultString = object.toString();
                    promptCall.complete(resultString);
                }

                @Override
                public void onLoginFailure(String errorMsg) {
                }
            });
        }
    }

    /**
     * 微信静默登录
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // Fails fast when there is no context or no WeChat login callback set on AdSdkManager. The
        // answer is a WxBindResult with success false and code -1, and it is sent only if a
        // handler was given.
        if (mContext == null || AdSdkManager.getWxLoginCallback() == null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(StringDecoderUtil.decodeString(""));

            if (promptCall != null) {
                promptCall.complete(JSON.toJSONString(wxBindResult));
            }
            return;
        }

        // The wrapper forwards progress and completion from DefaultWxLoginListener to the JS
        // handler. Each forward checks the handler first, so a null handler just drops the update.
        AdSdkManager.getWxLoginCallback()
            .startWxLogin(new DefaultWxLoginListener(
                new CompletionHandlerWrapper() {
                    @Override
                    public void setProgressData(String progressData) {
                        if (promptCall != null) {
                            promptCall.setProgressData(progressData);
                        }
                    }

                    @Override
                    public void complete(String jsonResult) {
                        if (promptCall != null) {
                            promptCall.complete(jsonResult);
                        }
                    }

                    @Override
                    public void complete() {
                        if (promptCall != null) {
                            promptCall.complete();
                        }
                    }
                }
            ));
    }

    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject arg) {

    }


    /**
     * 检查给定方法名是否可被回调到 JS.
     */
    @JavascriptInterface
    public void checkMethod(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // Reports 1 only when the WebView is still reachable, is a DWebView, and that DWebView
        // says the named JS method exists. Every other case reports 0, including after destroy has
        // nulled the reference.
        String methodName = arg.optString(StringDecoderUtil.decodeString(""));
        int result = 0;
        WebView webView = getWebView();

        if (webView != null && webView instanceof DWebView) {
            result = ((DWebView) webView).checkMethod(methodName) ? 1 : 0;
        }

        JSONObject jobj = new JSONObject();
        try {
            jobj.put(StringDecoderUtil.decodeString(""), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        promptCall.complete(jobj.toString());
    }


    /**
     *  做权限的检测
     */
    @JavascriptInterface
    public void checkPermission(JSONObject arg, final CompletionHandler handle) throws JSONException {
        // Returns without answering when the argument or the permission name is missing. The reply
        // echoes the permission name and adds 1 when PermissionUtils reports it granted, or 0 when
        // not. Unlike requestPermission, it never prompts the user.
        if (arg == null) {
            return;
        }

        String key = arg.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(key)) {
            return;
        }

        int result = PermissionUtils.isGranted(key) ? 1 : 0;
        JSONObject object = new JSONObject();
        object.put(StringDecoderUtil.decodeString(""), key);
        object.put(StringDecoderUtil.decodeString(""), result);

        handle.complete(object.toString());
    }


    /**
     * 关闭容器页面
     */
    @JavascriptInterface
    public void close(JSONObject param) throws JSONException {
        // Closes the container if it is still alive, and does nothing once the weak reference has
        // been collected.
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    /**
     * 复制文本到剪切板
     */
    @JavascriptInterface
    public void copyToClipboard(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // Empty or missing text is ignored before anything is posted to the UI thread.
        final String copyText = arguments.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(copyText)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                // mContext is read when the runnable runs, not when it was posted, so a destroy in
                // between turns the copy into a no-op.
                Context mContext = SceneSdkBaseWebInterface.this.mContext;
                if (mContext != null) {
                    ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(StringDecoderUtil.decodeString(""));
                    systemService.setText(copyText);
                }
            }
        }, false);
    }

    /**
     * 解密方法
     */
    @JavascriptInterface
    public void decryptAes(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // Returns without answering when the handler, the argument or its data field is missing.
        // An empty data value is passed back unchanged without calling EncodeUtils; anything else
        // is replaced by the result of EncodeUtils.decryptText.
        if (promptCall == null || arg == null || !arg.has(StringDecoderUtil.decodeString(""))) {
            return;
        }

        String rawData = arg.optString(StringDecoderUtil.decodeString(""));

        String data = !TextUtils.isEmpty(rawData) ? EncodeUtils.decryptText(rawData) : rawData;
        promptCall.complete(data);
    }

    /**
     * 释放web与sdk的引用关系
     */
    public void destroy() {
        // The flag is set first so that callbacks and posted runnables that check it stop before
        // the fields below are torn down.
        isDestory = true;

        if (webViewReference != null) {
            webViewReference.clear();
        }

        // Nulling the reference, not just clearing it, makes getWebView return null at once, so
        // later ad callbacks skip their loadUrl pushes.
        webViewReference = null;

        // 释放掉context
        mContext = null;

        // 取消加载广告
        if (mAdWorkers != null) {
            for (AdWorker worker : mAdWorkers.values()) {
                if (worker != null) {
                    worker.cancelLoad();
                }
            }

            // This map becomes null, unlike the other maps. loadAdSdk and showAd rely on that null
            // to stop accepting work.
            mAdWorkers.clear();
            mAdWorkers = null;
        }

        // 取消横幅加载
        if (mAdWorkersForNative != null) {
            for (AdWorker worker : mAdWorkersForNative.values()) {
                worker.cancelLoad();
            }
            // The banner map is emptied but stays non-null, so hideAdView and showAdView still run
            // their lookups and simply find nothing.
            mAdWorkersForNative.clear();
        }

        if (mNativeAdRegViewMap != null) {
            mNativeAdRegViewMap.clear();
        }

        if (mNativeADDataMap != null) {
            mNativeADDataMap.clear();
        }

        // Each native loader is destroyed before its map is cleared. The loaded ad data and proxy
        // views above are only dropped from their maps.
        if (mAdLoaderMap != null) {
            for (AdLoader loader : mAdLoaderMap.values()) {
                if (loader != null) {
                    loader.destroy();
                }
            }
            mAdLoaderMap.clear();
        }
    }

    /**
     * 下载文件
     *
     * @param link     下载链接
     * @param fileName 文件名称
     */
    @JavascriptInterface
    public void downloadFile(final String link, final String fileName) {
        // 上下文
        Context ctx = mContext;

        // 无上下文直接返回
        if (ctx == null) {
            return;
        }

        // 文件的名字为空，直接返回
        if (fileName == null || TextUtils.isEmpty(fileName.trim())) {
            // A missing name, or one that is only whitespace, ends the call before any permission
            // check or download starts.
            return;
        }

        // A result of 0 from checkSelfPermission is PackageManager.PERMISSION_GRANTED, so an
        // already granted permission downloads at once. Otherwise PermissionUtils asks first and
        // downloads only from onGranted, while a denial ends silently.
        if (ContextCompat.checkSelfPermission(mContext, StringDecoderUtil.decodeString("")) == 0) {
            // 下载文件
            startDownloadFile(link, fileName);
        } else {
            PermissionUtils.permission(StringDecoderUtil.decodeString(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // The rationale step always continues the request, so the system prompt is
                        // shown again after an earlier refusal.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        // 下载文件
                        startDownloadFile(link, fileName);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        }

    }

    /**
     * 是否启用返回键处理
     */
    @JavascriptInterface
    public void enableOnBackpressed(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // A missing or non-boolean flag reads as false, so calling this without the flag turns the
        // container's back-key handling off. The three enable calls below follow the same default.
        final boolean enabled = arguments.optBoolean(StringDecoderUtil.decodeString(""), false);
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enabled);
                }

            }
        }, false);

    }

    /**
     * 是否启用Activity的onResume,onPause回调
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // Same false default as enableOnBackpressed: without the flag the container stops
        // forwarding onResume and onPause.
        final boolean enabled = arguments.optBoolean(StringDecoderUtil.decodeString(""), false);
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enabled);
                }

            }
        }, false);

    }

    /**
     * 下拉刷新
     */
    @JavascriptInterface
    public void enablePullToRefresh(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // Same false default: a call without the flag disables pull-to-refresh on the container.
        final boolean enabled = arguments.optBoolean(StringDecoderUtil.decodeString(""), false);
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enabled);
                }

            }
        }, false);
    }

    /**
     * 是否在登陆之后自动刷新
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // Same false default: a call without the flag turns off reloading after login.
        final boolean enabled = arguments.optBoolean(StringDecoderUtil.decodeString(""), false);
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enabled);
                }
            }
        }, false);

    }

    /**
     * 是否开启上传统计sdk数据，默认为不开启
     */
    @JavascriptInterface
    public void enableUploadAdSdkStatistic(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        arguments.optBoolean(StringDecoderUtil.decodeString(""), false);
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                getContainer();
            }
        }, false);

    }

    /**
     * 加密方法
     */
    @JavascriptInterface
    public void encryptAes(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // Mirror of decryptAes, with the same early returns. Empty data is echoed unchanged;
        // anything else goes through EncodeUtils.encryptValue.
        if (promptCall == null || arg == null || !arg.has(StringDecoderUtil.decodeString(""))) {
            return;
        }

        String rawData = arg.optString(StringDecoderUtil.decodeString(""));

        String data = !TextUtils.isEmpty(rawData) ? EncodeUtils.encryptValue(rawData) : rawData;
        promptCall.complete(data);
    }

    /**
     * 过滤App
     */
    @JavascriptInterface
    public void filterApp(JSONObject param) {
    }

    /**
     * Returns null when the container has been collected or has no Activity. Callers such as
     * showAd and loadAdView then fall back to casting mContext to Activity.
     */
    protected Activity getActivity() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            Activity activity = container.getActivity();

            return activity;
        }

        return null;
    }


    /**
     * Answers through the return value rather than a CompletionHandler, so the page gets
     * NetSeverUtils' header JSON for the context directly from the call.
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject arg) throws JSONException {
        return NetSeverUtils.getPheadJson(mContext).toString();
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject param, final CompletionHandler handler) throws JSONException {
        // The read runs on the UI thread. A null context ends it without an answer, and any
        // failure while reading or building the reply is only printed.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Context ctx = SceneSdkBaseWebInterface.this.mContext;
                if (ctx == null) {
                    return;
                }

                try {
                    ClipboardManager systemService = (ClipboardManager) ctx.getSystemService(StringDecoderUtil.decodeString(""));
                    JSONObject object = new JSONObject();
                    object.put(StringDecoderUtil.decodeString(""), systemService.getText());

                    handler.complete(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Null both when the reference field is null and after the weak reference has been collected.
     */
    protected IBaseWebViewContainer getContainer() {

        if (containerReference != null) {
            return containerReference.get();
        }

        return null;
    }

    /**
     * 获取当前步数
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // Both the scene params and their step handle must exist; otherwise the call is left
        // unanswered. The handle's current value is sent under a decoded key.
        if (AdSdkManager.getSceneParams() == null || AdSdkManager.getSceneParams().getCurrentStepHandle() == null) {
            return;
        }

        String currentStepHandler = AdSdkManager.getSceneParams().getCurrentStepHandle().get();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoderUtil.decodeString(""), currentStepHandler);
        promptCall.complete(jsonObject.toString());

    }

    @JavascriptInterface
    public void getNetType(JSONObject arg, CompletionHandler promptCall) {
        // Wraps the network state string from Machine in a JSON object. If building it throws, the
        // page still receives an object, just without the field. getNetworkState below sends the
        // same string unwrapped.
        JSONObject jobj = new JSONObject();
        try {
            String networkType = Machine.buildNetworkState(mContext);
            jobj.put(StringDecoderUtil.decodeString(""), networkType);
        } catch (Exception e) {
        }
        promptCall.complete(jobj.toString());
    }

    /**
     * 获取网络类型
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject param, final CompletionHandler handler) throws Exception {
        handler.complete(Machine.buildNetworkState(mContext));
    }

    /**
     * 获取请求头信息
     */
    @JavascriptInterface
    public String getPheadString(JSONObject arg) throws JSONException {
        // Also returns its value directly, but uses AdSdkManager's request header, whereas
        // getAdheadString uses the header that NetSeverUtils builds.
        return AdSdkManager.buildRequestHeader().toString();
    }

    /**
     * 获取 sceneAdSdkStatus 数据
     */
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject arg) throws JSONException {
        return AdSdkManager.getCommonStatusJson(mContext);
    }

    /**
     * 获取唯一区分的标识符。主要用来区分不同的Web容器情景
     */
    public String getUniqueFlag() {
        return mUniqueFlag;
    }

    /**
     * 获取WebView
     */
    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }


    /**
     * 隐藏横幅
     */
    @JavascriptInterface
    public void hideAdView(final JSONObject arguments) throws JSONException {
        // Hides the banner container with GONE rather than removing it. The worker and its loaded
        // view stay in mAdWorkersForNative, so showAdView can make the banner visible again
        // without reloading.
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                if (isDestory) {
                    // 已经销毁不走逻辑
                    return;
                }

                if (mAdWorkersForNative == null) {
                    return;
                }

                // Looks the worker up by the same ad id that loadAdView used. An unknown id, or a
                // worker without a banner container, leaves everything unchanged.
                String adId = arguments.optString(StringDecoderUtil.decodeString(""));

                AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    ViewGroup bannerContainer = worker.getParams().getBannerContainer();

                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    /**
     * 隐藏加载框
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }

            }
        }, false);
    }

    /**
     * 隐藏加载页面
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);

    }

    /**
     * 隐藏视频广告的tip
     */
    @JavascriptInterface
    public void hideVideoAdTip(JSONObject arg) throws Exception {

    }


    /**
     * 判断是否安装应用
     */
    @JavascriptInterface
    public void isAppInstall(final JSONObject arguments, final CompletionHandler handler) throws JSONException {
        // Returns silently when the argument or package name is missing. Otherwise it replies 1 if
        // AppUtils finds the package installed, else 0.
        if (arguments == null) {
            return;
        }

        String packageName = arguments.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        boolean isAppInstall = AppUtils.isAppInstall(mContext, packageName);
        int result = isAppInstall ? 1 : 0;

        JSONObject object = new JSONObject();
        object.put(StringDecoderUtil.decodeString(""), result);
        handler.complete(object.toString());
    }

    /**
     * 是否已经下载完成(已失效)
     */
    @JavascriptInterface
    public void isDownloadFinish(JSONObject arguments, CompletionHandler handler) throws JSONException {
        if (arguments == null) {
            return;
        }

    }

    /**
     * 判断系统通知是否打开
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject arguments, CompletionHandler handler) throws JSONException {
        JSONObject object = new JSONObject();
        // Replies 1 when NotificationPermission reports notifications enabled for the app, else 0.
        int enabled = NotificationPermission.isNotificationEnabled(mContext) ? 1 : 0;
        object.put(StringDecoderUtil.decodeString(""), enabled);

        handler.complete(object.toString());
    }

    /**
     * 打开APP
     */
    @JavascriptInterface
    public void launchApp(JSONObject param, CompletionHandler handler) {
        // Every path here answers the page. A missing argument or package name gives 0; otherwise
        // the result of AppUtils.launchApp is mapped to 1 or 0.
        JSONObject object = new JSONObject();

        if (param == null) {
            try {
                object.put(StringDecoderUtil.decodeString(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(object.toString());
            return;
        }

        String packageName = param.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(packageName)) {
            try {
                object.put(StringDecoderUtil.decodeString(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(object.toString());
            return;
        }

        boolean launched = AppUtils.launchApp(mContext, packageName);

        try {
            object.put(StringDecoderUtil.decodeString(""), launched ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(object.toString());
    }

    /**
     * 打开应用设置页面
     */
    @JavascriptInterface
    public void launchAppSetting(JSONObject param) {
        // The Activity is only checked for presence. The details page is opened by the blankj
        // AppUtils call, which takes no context here.
        Activity activity = getActivity();
        if (activity != null) {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 拉起H5页面
     */
    @JavascriptInterface
    public void launchH5(final JSONObject arguments) {
        // The tag and data strings are placed between decoded fragments to build one launch string
        // for LaunchUtils.launchAd. Nothing is opened when the container's Activity is gone.
        String tag = arguments.optString(StringDecoderUtil.decodeString(""));
        String data = arguments.optString(StringDecoderUtil.decodeString(""));
        Activity activity = getActivity();
        if (activity != null) {
            LaunchUtils.launchAd(activity, StringDecoderUtil.decodeString("") + tag + StringDecoderUtil
                .decodeString("DxUbR1hMUH9WVkkbA0RDTV0bEUNETVVVEwIa") + data + StringDecoderUtil.decodeString(""));
        }

    }

    /**
     * 打开小程序
     */
    @JavascriptInterface
    public void launchMini(JSONObject param) throws JSONException {
        if (param == null) {
            return;
        }
        // Unlike the other readers, the mini program id and path use plain keys. A missing key
        // gives an empty string from optString.
        WechatUtils.launchMiniProgram(mContext, param.optString("id"), param.optString("path"), true);
    }

    /**
     * 打开场景SDK页面，满足条件时交给启动页处理
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject param) throws JSONException {
        // When the decoded field matches the decoded value, LaunchPageGate receives the page
        // opener as a callback. If the gate returns true, it has taken over and this method
        // returns. Any other case, including a false from the gate, opens the launch page at once
        // with the full argument JSON.
        if (TextUtils.equals(param.optString(StringDecoderUtil.decodeString("")), StringDecoderUtil.decodeString(""))
                && LaunchPageGate.checkLaunchPage(() -> AdSdkManager.openLaunchPage(mContext, param.toString()))) {
            return;
        }
        AdSdkManager.openLaunchPage(mContext, param.toString());
    }

    /**
     * 加载横幅广告
     */
    @JavascriptInterface
    public void loadAdView(final JSONObject arg) throws JSONException {
        // Needs both an argument and a live context. The context is cast to Activity when a new
        // worker is created.
        if (arg == null || mContext == null) {
            return;
        }

        final String adId = arg.optString(StringDecoderUtil.decodeString(""));
        String path = arg.optString(StringDecoderUtil.decodeString(""));
        String source = arg.optString(StringDecoderUtil.decodeString(""));

        // The page sends the width in dp, and it is kept in pixels from here on. For example, 360
        // dp at density 3 becomes about 1080 px. A width of 0 or less later means match-parent.
        final int width = PxUtils.dip2px((float) arg.optDouble(StringDecoderUtil.decodeString("")));


        // This one object is reused by every callback below. Each message therefore carries the ad
        // id, the latest status, and any width and height fields added by earlier size reports.
        final JSONObject data = new JSONObject();
        data.put(StringDecoderUtil.decodeString(""), adId);


        // A worker and its FrameLayout are created only the first time an ad id is seen. Later
        // calls reuse them, but reset the loaded flag and replace the listener below before
        // loading again.
        AdWorker worker = mAdWorkersForNative.get(adId);
        mAdLoadedForNative.put(adId, false);
        if (worker == null) {
            FrameLayout frameLayout = new FrameLayout(mContext);

            // Presetting left and right gives the still unattached FrameLayout the requested width
            // before any layout pass.
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(frameLayout);

            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(path);
            adRequest.setActivitySource(source);

            worker = new AdWorker((Activity) mContext, adRequest, params);

            mAdWorkersForNative.put(adId, worker);
        }

        // Status values sent to the page: 1 loaded, 2 failed, 3 clicked, 4 showed, 5 show failed,
        // 6 closed, and 9 for the size report from updateBannerHeight.
        worker.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // 可能中途会被销毁
                if (isDestory) {
                    // 已经销毁不走逻辑
                    return;
                }
                // Marks the banner as loaded before anything else, so showAdView accepts it even
                // if attaching below stops early for a missing container.
                mAdLoadedForNative.put(adId, true);

                try {
                    data.put(StringDecoderUtil.decodeString(""), 1);
                } catch (JSONException e) {
                }

                WebView webView = getWebView();
                if (webView != null) {
                    // Each status is pushed by loading a script URL built from a decoded prefix
                    // and suffix around the JSON. SensorsDataAutoTrackHelper.loadUrl2 reports the
                    // same URL to the analytics SDK.
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");

                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }


                AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();

                    IBaseWebViewContainer container = getContainer();
                    if (container == null) {
                        return;
                    }
                    ViewGroup bannerContainer = container.getBannerContainer();
                    if (bannerContainer == null) {
                        return;
                    }
                    if (params != null) {
                        ViewGroup _c = params.getBannerContainer();

                        if (_c != null) {
                            // The FrameLayout is attached to the container's banner group only
                            // once. -2 is WRAP_CONTENT, so its height follows the ad, while the
                            // width is set just below.
                            if (_c.getParent() == null) {
                                bannerContainer.addView(_c, width, -2);
                            }

                            // Old ad views are removed so that showDefault renders the new ad into
                            // an empty container.
                            _c.removeAllViews();


                            {
                                ViewGroup.LayoutParams layoutParams = _c.getLayoutParams();
                                // For example, a width of 1080 px stays 1080, while a width of 0
                                // or less becomes MATCH_PARENT and fills the banner group.
                                layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;

                                _c.setLayoutParams(layoutParams);
                            }

                            Activity activity = getActivity();
                            // Falls back to casting the context when the container's Activity is
                            // gone.
                            if (activity == null) {
                                activity = (Activity) mContext;
                            }
                            worker.showDefault(activity);
                            // 先移出屏幕外，待测量出高度后再通知前端
                            _c.setVisibility(View.INVISIBLE);
                            // INVISIBLE rather than GONE keeps the view in layout, so it still
                            // gets measured. ScreenUtils.getScreenWidth() + 100 px moves it past
                            // the right edge, immediately with a duration of 0. showAdView's
                            // animate().x() later overrides this offset.
                            _c.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();
                            // Posting defers the size report until after the next layout pass,
                            // when the container may already have a height.
                            _c.post(() -> updateBannerHeight(data, width, _c, adId, webView));
                        }
                    }
                }

            }

            @Override
            public void onAdClosed() {
                try {
                    data.put(StringDecoderUtil.decodeString(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }

            }

            @Override
            public void onAdClicked() {
                try {
                    data.put(StringDecoderUtil.decodeString(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }
            }

            @Override
            public void onAdShowFailed() {
                try {
                    data.put(StringDecoderUtil.decodeString(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Only the load success and load failure callbacks check isDestory. The click,
                // show and close callbacks rely on getWebView returning null after destroy to skip
                // their pushes.
                if (isDestory) {
                    return;
                }
                try {
                    data.put(StringDecoderUtil.decodeString(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");

                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }
            }

            /**
             * 把横幅的宽高回传给前端，高度未测量出来时等布局变化后再回传
             */
            private void updateBannerHeight(JSONObject data,
                                            final int width,
                                            final ViewGroup bannerContainer,
                                            final String adId,
                                            WebView webView) {
                try {


                    // The size message reuses status 9 and reports the requested width in dp. A
                    // width of 0 or less is passed through px2dip as it is.
                    data.put(StringDecoderUtil.decodeString(""), 9);
                    data.put(StringDecoderUtil.decodeString(""), PxUtils.px2dip(width));
                    int height = bannerContainer.getHeight();
                    // A height of 0 means the ad has not been laid out yet. The report then waits
                    // for a layout change instead of sending 0.
                    if (height <= 0) {
                        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if (isDestory) {
                                    // 已销毁
                                    return;
                                }

                                int tmpH = v.getHeight();
                                // Reports only when a positive width was requested and the
                                // measured height exceeds 50 px. For example, 300 px at density 3
                                // goes out as about 100 dp. Smaller intermediate layouts are
                                // ignored, and the listener stays attached for the next one.
                                if (width > 0 && tmpH > 50) {
                                    try {
                                        data.put(StringDecoderUtil.decodeString(""), PxUtils.px2dip(tmpH));

                                        if (webView != null) {
                                            String str = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                                            webView.loadUrl(str);
                                            SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // After one report the listener removes itself through the
                                    // tag, so later layouts send no further size updates.
                                    Object tagObj = bannerContainer.getTag();
                                    if (tagObj instanceof View.OnLayoutChangeListener) {
                                        bannerContainer.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tagObj);
                                        bannerContainer.setTag(null);
                                    }
                                }


                            }
                        };
                        // The pending listener is kept in the view's tag, so a second load of the
                        // same banner replaces it instead of stacking two listeners.
                        Object tagObj = bannerContainer.getTag();
                        if (tagObj instanceof View.OnLayoutChangeListener) {
                            bannerContainer.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tagObj);
                        }
                        bannerContainer.setTag(listener);
                        bannerContainer.addOnLayoutChangeListener(listener);

                        return;
                    } else {
                        // The height is already measured, so it goes out immediately in dp.
                        data.put(StringDecoderUtil.decodeString(""), PxUtils.px2dip(height));

                        if (webView != null) {
                            String str = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                            webView.loadUrl(str);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onAdShowed() {
                try {
                    data.put(StringDecoderUtil.decodeString(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                    webView.loadUrl(_id);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, _id);

                }
            }
        });
        worker.loadInitial();

    }

    /**
     * 加载广告，并把各个阶段的状态回传给前端
     */
    @JavascriptInterface
    public void loadAdSdk(final JSONObject arg, final CompletionHandler handler) throws JSONException {
        // Returns once destroy has nulled mAdWorkers. The ad id, entrance path and source come
        // from decoded keys, and the ad id is put into the progress JSON before any event.
        if (arg == null || mAdWorkers == null) {
            return;
        }

        final String adId = arg.optString(StringDecoderUtil.decodeString(""));
        String path = arg.optString(StringDecoderUtil.decodeString(""));
        String source = arg.optString(StringDecoderUtil.decodeString(""));

        final JSONObject data = new JSONObject();
        data.put(StringDecoderUtil.decodeString(""), adId);


        // The loaded flag is reset on every call, but the worker and its listener are created only
        // on the first call per ad id. A repeated call reloads that worker, and its listener still
        // writes to the first call's data object and handler.
        AdWorker worker = mAdWorkers.get(adId);
        mAdLoaded.put(adId, false);
        if (worker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(path);
            adRequest.setActivitySource(source);

            worker = new AdWorker((Activity) mContext, adRequest, null, new IAdListener() {

                // Loaded, click, reward, video finish, stimulate and show events use
                // setProgressData, which keeps the JS call open. Show failure, load failure and
                // close use complete, which ends it. Every event is also pushed into the page as a
                // script URL.
                @Override
                public void onAdLoaded() {
                    mAdLoaded.put(adId, true);

                    try {
                        data.put(StringDecoderUtil.decodeString(""), 1);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }
                }

                @Override
                public void onAdClicked() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 3);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }
                }

                @Override
                public void onRewardFinish() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 9);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }
                }

                @Override
                public void onVideoFinish() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 7);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }

                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onStimulateSuccess() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 8);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }
                }

                @Override
                public void onAdShowed() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 4);
                        handler.setProgressData(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }

                }

                @Override
                public void onAdShowFailed() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 5);
                        handler.complete(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }

                }

                @Override
                public void onAdFailed(String reason) {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 2);
                        handler.complete(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }

                }

                @Override
                public void onAdClosed() {
                    try {
                        data.put(StringDecoderUtil.decodeString(""), 6);
                        handler.complete(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String _id = StringDecoderUtil.decodeString("") + data.toString() + StringDecoderUtil.decodeString("");
                        webView.loadUrl(_id);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, _id);
                    }

                }
            });

            // Stored only after construction, so a repeat call finds it and skips creating a
            // second listener.
            mAdWorkers.put(adId, worker);
        }

        // Runs on every call, including for a worker whose previous load already finished.
        worker.loadInitial();

    }

    @JavascriptInterface
    public void loadNativeAdData(JSONObject arg, final CompletionHandler callback) throws Exception {
        // The whole argument is parsed by fastjson as a PositionConfigItem. A null parse or an
        // unknown platform completes the call with a decoded error string.
        if (arg == null) {
            return;
        }

        String content = arg.toString();
        final PositionConfigBean.PositionConfigItem item = JSON.parseObject(content, PositionConfigBean.PositionConfigItem.class);
        if (item == null) {
            if (callback != null) {
                callback.complete(StringDecoderUtil.decodeString(""));
            }
            return;
        }

        final AdSource source = AdSourceManager.getInstance().getSource(item.getAdPlatform());
        if (source == null) {
            if (callback != null) {
                callback.complete(StringDecoderUtil.decodeString(""));
            }
            return;
        }

        // A fresh key per call, so two loads of the same config item keep separate loaders and ad
        // data.
        final String adKey = createAdConfigKey(item);

        final AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // The loader is found through the map rather than captured, which is why it is
                // stored under adKey before load() starts.
                AdLoader loader = mAdLoaderMap.get(adKey);
                if (loader == null || loader.getNativeADData() == null) {
                    return;
                }

                NativeAd nativeADData = loader.getNativeADData();
                JSONObject jsonObject = nativeADData.toJSONData();

                try {
                    // The key is added to the ad's JSON so the page can pass it back to
                    // registerNativeAd and nativeAdClick.
                    jsonObject.put(StringDecoderUtil.decodeString(""), adKey);
                } catch (JSONException e) {
                }

                mNativeADDataMap.put(adKey, nativeADData);

                if (callback != null) {
                    // Success and failure both complete the call, each wrapped in decoded prefix
                    // and suffix fragments.
                    callback.complete(StringDecoderUtil.decodeString("") + jsonObject.toString() + StringDecoderUtil.decodeString(""));
                }
            }

            @Override
            public void onAdFailed(String error) {
                if (callback != null) {
                    callback.complete(StringDecoderUtil.decodeString("") + error + StringDecoderUtil.decodeString(""));
                }
            }
        };

        // Created against the container's Activity, which is null if the container is gone.
        AdLoader loader = AdLoaderBuilder.createLoader(getActivity(), source, item, listener, null, item.getAdId());

        SceneAdRequest sceneAdRequest = new SceneAdRequest(item.getAdId());
        loader.setSceneAdRequest(sceneAdRequest);

        // Stored before load(), so a listener that fires during load can already look the loader
        // up.
        mAdLoaderMap.put(adKey, loader);

        loader.load();
    }

    /**
     * 跳转到登录页面
     */
    @JavascriptInterface
    public void login(JSONObject arg, final CompletionHandler promptCall) {

        // Only a non-null argument is required. Its contents and the handler are not used.
        if (arg == null) {
            return;
        }
        AdSdkManager.gotoLogin();
    }

    /**
     * 监听原生广告的点击
     */
    @JavascriptInterface
    public void nativeAdClick(final JSONObject arg) {
        if (arg == null) {
            return;
        }

        // registerNativeAd runs first, so a click on an ad that was never registered still tries
        // to create and register the proxy view. If that view is in the map when looked up, the
        // click is simulated with performClick on the view the ad SDK registered as its click
        // trigger.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                registerNativeAd(arg);

                String adId = arg.optString(StringDecoderUtil.decodeString(""));
                View view = mNativeAdRegViewMap.get(adId);
                if (view != null) {
                    view.performClick();
                }
            }
        }, false);


    }

    /**
     * 下拉刷新完成的回调接口
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }

            }
        }, false);

    }

    /**
     * 打开注销页面
     */
    @JavascriptInterface
    public void openLogoutPage(JSONObject arg) {
        // Opens AdSdkManager's agreement page, and only while the container's Activity is alive.
        Activity activity = getActivity();
        if (activity != null) {
            AdSdkManager.openAgreementPage(activity);
        }
    }

    /**
     * 打开通知设置页面
     */
    @JavascriptInterface
    public void openNotification(JSONObject param) throws JSONException {
        NotificationPermission.openNotificationSettings(mContext);
    }

    /**
     * 打开免费赚钱界面，金币兑换
     */
    @JavascriptInterface
    public void openOfferWall(JSONObject arguments) throws JSONException {

    }

    /**
     * 大转盘页面入口，调试模式下仅弹出提示
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject arg, final CompletionHandler promptCall) throws JSONException {
        // Shows a toast only in debug mode. Otherwise the call does nothing, and the handler is
        // never completed.
        if (AdSdkManager.isDebug()) {
            Toast.makeText(mContext, StringDecoderUtil.decodeString(""), Toast.LENGTH_SHORT).show();
        }
    }

    /*********************************** 微信支付 ********************************************/
    @JavascriptInterface
    public void pay(final JSONObject arg, final CompletionHandler promptCall) throws JSONException {
        // Without a context or an argument, the page gets status 0 with a decoded message. Only
        // one decoded type value is handled; any other type leaves the call unanswered.
        if (mContext == null || arg == null) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put(StringDecoderUtil.decodeString(""), 0);
                jObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            promptCall.complete(jObj.toString());
            return;
        }

        String type = arg.optString(StringDecoderUtil.decodeString(""));

        if (type.equals(StringDecoderUtil.decodeString(""))) {
            ThreadUtils.runInUIThread(() -> {
                String data;

                try {
                    // The payment data arrives AES-encrypted and is decrypted on the UI thread
                    // before it reaches the WeChat service. A decryption failure completes with
                    // status 0 instead of starting payment.
                    data = AESUtils.decrypt(arg.optString(StringDecoderUtil.decodeString("")));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject jObj = new JSONObject();
                    try {
                        jObj.put(StringDecoderUtil.decodeString(""), 0);
                        jObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    } catch (JSONException e1) {
                        e.printStackTrace();
                    }
                    promptCall.complete(jObj.toString());
                    return;
                }

                // Maps the payment result to status 1 on success, or to status 0 with the error
                // text on failure.
                ModuleService.getService(IWeChatService.class).pay(mContext, data, new IWXPayCallBack() {

                    @Override
                    public void payFail(int errorCode, String errorStr) {
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put(StringDecoderUtil.decodeString(""), 0);
                            jObj.put(StringDecoderUtil.decodeString(""), errorStr);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        promptCall.complete(jObj.toString());
                    }


                    @Override
                    public void paySuccess() {
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put(StringDecoderUtil.decodeString(""), 1);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        promptCall.complete(jObj.toString());
                    }

                });

            }, false);
        }
    }

    /**
     * 尝试下拉刷新
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }

            }
        }, false);

    }

    /**
     * 刷新WebView的大小
     */
    @JavascriptInterface
    public void refreshWebViewSize(JSONObject param) {

    }

    @JavascriptInterface
    public void registerNativeAd(final JSONObject arg) {
        if (arg == null) {
            return;
        }

        String adId = arg.optString(StringDecoderUtil.decodeString(""));
        // The id must be a key produced by loadNativeAdData, since mNativeADDataMap is keyed by
        // createAdConfigKey. Unknown ids return without work.
        final NativeAd nativeAd = mNativeADDataMap.get(adId);

        if (nativeAd == null) {
            return;
        }

        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            // Checks the container and context again on the UI thread, because destroy may have
            // run after the call was posted.
            if (container == null || mContext == null) {
                return;
            }

            // The proxy View is created once per id and never added to a layout. It is registered
            // both as the view and as the single click trigger inside the container's native ad
            // group, so later calls skip registration.
            View view = mNativeAdRegViewMap.get(adId);
            if (view == null) {
                view = new View(mContext);
                mNativeAdRegViewMap.put(adId, view);
                List<View> clickTriggers = new ArrayList<>();
                clickTriggers.add(view);

                nativeAd.registerView(getContainer().getNativeAdGroup(), view);
                nativeAd.registerView(getContainer().getNativeAdGroup(), clickTriggers);
            }
        }, false);

    }

    /**
     * 尝试重新加载页面
     */
    @JavascriptInterface
    public void reload(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }

            }
        });

    }

    /**
     * 动态请求系统权限
     */
    @JavascriptInterface
    public void requestPermission(JSONObject arg, final CompletionHandler promptCall) throws JSONException {
        if (arg == null) {
            return;
        }

        // A missing argument or key ends without an answer. The reply echoes the permission name
        // and carries 1 when granted, at once and without a prompt if it already was. When the
        // user denies it, the reply carries -1 plus a decoded message.
        final String key = arg.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(key)) {
            return;
        }

        final JSONObject object = new JSONObject();
        object.put(StringDecoderUtil.decodeString(""), key);

        boolean isGranted = PermissionUtils.isGranted(key);

        if (!isGranted) {
            PermissionUtils.permission(key).callback(new PermissionUtils.SimpleCallback() {

                @Override
                public void onGranted() {
                    try {
                        object.put(StringDecoderUtil.decodeString(""), 1);
                        promptCall.complete(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        object.put(StringDecoderUtil.decodeString(""), -1);
                        object.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                        promptCall.complete(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }).request();
        } else {
            object.put(StringDecoderUtil.decodeString(""), 1);
            promptCall.complete(object.toString());
        }
    }

    /**
     * 类似于SharedPreferences，是用来存储数据的，此处我们开放给到前端
     */
    @JavascriptInterface
    public String sGetItem(JSONObject arguments) {
        // Page keys get a decoded prefix inside a decoded preference file. A stored empty string
        // is treated like a missing one, so the default is returned, and the default itself is
        // empty when absent.
        String key = arguments.optString(StringDecoderUtil.decodeString(""));
        String defaultValue = arguments.optString(StringDecoderUtil.decodeString(""), "");

        SharePrefenceUtils _ku = new SharePrefenceUtils(mContext, StringDecoderUtil.decodeString(""));
        String _kun = _ku.getString(StringDecoderUtil.decodeString("") + key);
        if (!TextUtils.isEmpty(_kun)) {
            return _kun;
        }

        return defaultValue;
    }

    /**
     * 删除某个字段的值
     */
    @JavascriptInterface
    public void sRemoveItem(JSONObject arguments) {
        // Uses the same file and prefix as sGetItem and sSetItem, so it removes exactly the entry
        // sSetItem stored for that key.
        SharePrefenceUtils _ku = new SharePrefenceUtils(mContext, StringDecoderUtil.decodeString(""));
        String key = arguments.optString(StringDecoderUtil.decodeString(""));
        _ku.remove(StringDecoderUtil.decodeString("") + key);
    }

    /**
     * 存储字段
     */
    @JavascriptInterface
    public boolean sSetItem(JSONObject arguments) {
        // Always returns true. A missing value is stored as an empty string, which sGetItem then
        // treats as absent.
        String key = arguments.optString(StringDecoderUtil.decodeString(""));
        String value = arguments.optString(StringDecoderUtil.decodeString(""));

        SharePrefenceUtils _ku = new SharePrefenceUtils(mContext, StringDecoderUtil.decodeString(""));
        _ku.putString(StringDecoderUtil.decodeString("") + key, value);
        return true;
    }

    /**
     * 发送消息给原生
     */
    @JavascriptInterface
    public void sendMessage(JSONObject arg) throws Exception {
        if (arg == null) {
            return;
        }

        // Both fields are read with optString, so a nested JSON object in the payload is passed on
        // as its JSON text.
        String eventName = arg.optString(StringDecoderUtil.decodeString(""));
        String jsonString = arg.optString(StringDecoderUtil.decodeString(""));

        // 上报给对调的原生端
        AdSdkManager.postEventData(eventName, jsonString);

    }

    /**
     * 设置按钮动作
     */
    @JavascriptInterface
    public void setActionButtons(final JSONObject arg) throws JSONException {
        // The whole argument reaches the container as JSON text, and the container interprets it.
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();

            if (container != null) {
                container.setActionButtons(arg.toString());
            }
        }, false);
    }

    /**
     * 设置启动来自 scene-sdk前端web传递进来的参数
     */
    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject arg) throws JSONException {
        // Stores one decoded field as the scene extra through AdSdkManager. A missing field stores
        // an empty string.
        String fixedPosition = arg.optString(StringDecoderUtil.decodeString(""));

        AdSdkManager.setSceneExtra(fixedPosition);
    }

    @JavascriptInterface
    public void showAd(final JSONObject arg) throws JSONException {

        // Shows only when the worker exists and mAdLoaded says its latest load finished; otherwise
        // the request is dropped.
        if (mAdWorkers == null) {
            return;
        }

        String adId = arg.optString(StringDecoderUtil.decodeString(""));

        final AdWorker worker = mAdWorkers.get(adId);
        if (worker != null && mAdLoaded.get(adId)) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        return;
                    }
                    // Falls back to casting the context to Activity when the container's Activity
                    // is gone.
                    Activity activity = getActivity();
                    if (activity == null) {
                        activity = (Activity) mContext;
                    }
                    worker.showDefault(activity);
                }
            }, false);
        }
    }

    /**
     * 显示横幅
     */
    @JavascriptInterface
    public void showAdView(final JSONObject arg) throws JSONException {
        if (arg == null) {
            return;
        }

        // Both values are converted from dp to px and used as the banner container's x and y
        // position. This also replaces the off-screen offset set by loadAdView. For example, 10 dp
        // at density 3 places the banner 30 px from the left of its parent.
        int width = PxUtils.dip2px(arg.optInt(StringDecoderUtil.decodeString("")));
        int height = PxUtils.dip2px(arg.optInt(StringDecoderUtil.decodeString("")));

        String adId = arg.optString(StringDecoderUtil.decodeString(""));

        final AdWorker worker = mAdWorkersForNative.get(adId);
        if (worker != null && mAdLoadedForNative.get(adId)) {
            ThreadUtils.runInUIThread(new Runnable() {

                @Override
                public void run() {
                    if (isDestory) {
                        // 已销毁
                        return;
                    }

                    AdWorkerParams params = worker.getParams();
                    if (params != null) {
                        ViewGroup bannerContainer = params.getBannerContainer();
                        if (bannerContainer != null) {
                            bannerContainer.animate().setDuration(0)
                                .x(width).y(height)
                                .start();
                            // Makes the banner visible, undoing both the INVISIBLE from loadAdView
                            // and the GONE from hideAdView.
                            bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * 显示退出奖励弹框
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject arg) throws Exception {
        // A null argument passes a null bean to the container. Parsing happens on the calling
        // thread and showing on the UI thread.
        AdModuleExcitationBean bean = null;
        if (arg != null) {
            bean = JSON.parseObject(arg.toString(), AdModuleExcitationBean.class);
        }
        final AdModuleExcitationBean finalBean = bean;
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                container.showExitRewardView(finalBean);
            }
        });
    }

    /**
     * 通用的中奖弹框
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(final JSONObject arg) throws JSONException {
        // Entrance and source come from a nested decoded object and stay unset when it is missing.
        // The dialog receives the full argument text, or an empty string for a null argument.
        SceneAdPath path = new SceneAdPath();
        if (arg != null) {
            JSONObject ext = arg.optJSONObject(StringDecoderUtil.decodeString(""));
            if (ext != null) {
                String argEvent = ext.optString(StringDecoderUtil.decodeString(""));
                String source = ext.optString(StringDecoderUtil.decodeString(""));
                path.setActivityEntrance(argEvent);
                path.setActivitySource(source);
            }
        }
        AdSdkManager.showWinningDialog(arg != null ? arg.toString() : "", path);
    }

    /**
     * 显示加载框
     */
    @JavascriptInterface
    public void showLoadingDialog(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);

    }

    /**
     * 显示加载页面，避免页面闪动的情况
     */
    @JavascriptInterface
    public void showLoadingPage(JSONObject param) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);

    }

    /**
     * 显示奖励界面
     */
    @JavascriptInterface
    public void showRewardView(JSONObject arg) throws Exception {
        AdModuleExcitationBean bean = null;
        if (arg != null) {
            bean = JSON.parseObject(arg.toString(), AdModuleExcitationBean.class);
        }
        final AdModuleExcitationBean finalBean = bean;

        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                container.showRewardView(finalBean);
            }
        });
    }

    /**
     * 显示广告的提示框
     */
    @JavascriptInterface
    public void showVideoAdTip(JSONObject param) throws Exception {
        if (param == null) {
            return;
        }

    }

    /**
     * 对请求的数据进行签名
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject arg, final CompletionHandler promptCall) throws Exception {
        // An empty or missing body is answered with an empty result, without calling
        // AdSdkManager.signRequestBody.
        JSONObject jsonResult = new JSONObject();

        String requestBody = arg.optString(StringDecoderUtil.decodeString(""));
        String result = !TextUtils.isEmpty(requestBody) ? AdSdkManager.signRequestBody(requestBody) : "";
        jsonResult.put(StringDecoderUtil.decodeString(""), result);

        promptCall.complete(jsonResult.toString());
    }

    /**
     * 确定注销用户
     */
    @JavascriptInterface
    public void sureLogoutAccount(JSONObject arg) throws Exception {

        //设置注销状态
        LogoutHintActivity.setLogoutInProgress(mContext);
        //关闭当前容器
        IBaseWebViewContainer container = getContainer();
        // The logout-in-progress mark is set before the container closes, and the cancel state
        // below is saved last with the current time.
        if (container != null) {
            container.close();
        }
        //执行注销前的提示
        try {
            // The hint type configured in the scene params is instantiated with newInstance and
            // run. Any failure, including missing scene params, is caught, and logout continues.
            if (AdSdkManager.getSceneParams().getBeforeLogoutHint() != null) {
                ((IBeforeLogoutHint) AdSdkManager.getSceneParams().getBeforeLogoutHint().newInstance()).run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        //保存注销中状态
        OperationManager.getInstance().saveCancelState(true, true, System.currentTimeMillis());
    }

    /**
     * 弹出一个toast的文案提示
     */
    @JavascriptInterface
    public void toast(final JSONObject arguments) throws JSONException {
        if (arguments == null) {
            return;
        }

        // Empty messages are dropped before posting. The context is read again on the UI thread,
        // so a destroy in between cancels the toast.
        final String message = arguments.optString(StringDecoderUtil.decodeString(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {

                Context ctx = mContext;

                if (ctx == null) {
                    return;
                }

                ToastUtils.makeText(ctx, message, Toast.LENGTH_SHORT).show();
            }
        }, false);

    }

    /**
     * 尝试微信静默登陆绑定
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject argument, CompletionHandler promptCall) throws Exception {
        // Two early answers share the same shape, a WxBindResult with success false and code -1.
        // The first comes when there is no context or login callback, the second when that
        // callback holds no WeChat user info yet. Otherwise the stored user info is bound to the
        // account, and the service's result is serialised back.
        if (mContext == null || AdSdkManager.getWxLoginCallback() == null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(StringDecoderUtil.decodeString(""));

            if (promptCall != null) {
                promptCall.complete(JSON.toJSONString(wxBindResult));
            }
            return;
        }

        // 进行一次判断，如果没有拿到微信的用户信息，直接反馈给前端就好
        if (AdSdkManager.getWxLoginCallback().getWxUserInfo() == null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(StringDecoderUtil.decodeString(""));

            if (promptCall != null) {
                promptCall.complete(JSON.toJSONString(wxBindResult));
            }
            return;
        }

        ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(AdSdkManager.getWxLoginCallback().getWxUserInfo(), wxBindResult -> {
            if (promptCall != null) {
                promptCall.complete(JSON.toJSONString(wxBindResult));
            }
        });
    }

    /**
     * 尝试更新一下弹框的提示状态
     */
    @JavascriptInterface
    public void updateTipStatus(final JSONObject arg) throws JSONException {
        if (arg == null) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    // A missing day value reads as 0 and is still passed to the container.
                    int day = arg.optInt(StringDecoderUtil.decodeString(""));
                    container.updateTipStatus(day);

                }
            }
        }, false);
    }

    @JavascriptInterface
    public void uploadActivityShow(JSONObject arg) {
        if (mContext == null) {
            return;
        }

        // Reports the decoded path and position fields to StatisticsManager. Nothing is sent
        // without a context.
        String path = arg.optString(StringDecoderUtil.decodeString(""));
        String position = arg.optString(StringDecoderUtil.decodeString(""));
        StatisticsManager.getInstance(mContext).reportActivityRecord(path, position);

    }

    /**
     * 打开启动页
     */
    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject argument) throws JSONException {
        // Opens the launch page with the full argument JSON: the same call that launchSceneSdkPage
        // makes when it bypasses the gate.
        AdSdkManager.openLaunchPage(mContext, argument.toString());
    }

    private void startDownloadFile(String link, String fileName) {
        // Starts the download through DownloadManager, then shows a long toast. The looper check
        // shows the toast directly on the main thread and posts it otherwise, since a Toast needs
        // a looper thread.
        DownloadManager _dm = DownloadManager.getInstance(mContext);

        _dm.startDownload(link, fileName, null, false);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
        } else {
            ThreadUtils.runInUIThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * downloadFile的JSONObject重载
     */
    @JavascriptInterface
    public void downloadFile(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

    }
}
