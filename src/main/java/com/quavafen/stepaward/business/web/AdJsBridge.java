package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.ToolConstants;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLauncher;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {

    private final String toolValue = ToolConstants.key;

    protected Context context;

    protected WeakReference<WebView> webView;

    private boolean destroyed = false;

    HashMap<String, AdWorkerExt> adWorkers = new HashMap<>();

    HashMap<String, Boolean> adLoadedFlags = new HashMap<>();

    public AdJsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void adVideo(JSONObject object, CompletionHandler handler) {
        try {
            String adId = object.getString(StringDecoderUtil.decodeString(""));

            ARouter.getInstance().build(StringDecoderUtil.decodeString(""))
                    .withString(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""))
                    .withString(StringDecoderUtil.decodeString(""), adId)
                    .navigation();

            AdEventHub.instance.addListener(new CompletionAction(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void loadAdSdkMonitor(JSONObject object, final CompletionHandler handler) throws JSONException {
        if (object == null || adWorkers == null) {
            return;
        }

        AdWorkerExt adWorkerExt;
        final String adId = object.optString(StringDecoderUtil.decodeString(""));
        String entrance = object.optString(StringDecoderUtil.decodeString(""));
        String source = object.optString(StringDecoderUtil.decodeString(""));

        final JSONObject progress = new JSONObject();
        progress.put(StringDecoderUtil.decodeString(""), adId);
        adWorkerExt = adWorkers.get(adId);
        adLoadedFlags.put(adId, false);

        if (adWorkerExt == null) {
            SceneAdRequest request = new SceneAdRequest(adId);
            request.setActivityEntrance(entrance);
            request.setActivitySource(source);
            adWorkerExt = AdLauncher.loadSceneAd((Activity) context, request, null);

            adWorkerExt.setAdListener(new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    adLoadedFlags.put(adId, true);
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 1);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 5);
                        handler.complete(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 3);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 4);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    String message = StringDecoderUtil.decodeString("") + msg;
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 2);
                        handler.complete(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 6);
                        handler.complete(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 7);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 8);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoderUtil.decodeString("");
                    try {
                        progress.put(StringDecoderUtil.decodeString(""), 9);
                        handler.setProgressData(progress.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoderUtil.decodeString("") + progress.toString()
                                + StringDecoderUtil.decodeString("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onSkippedVideo() {

                }

            });
            adWorkers.put(adId, adWorkerExt);
        }

        adWorkerExt.load();
    }

    @JavascriptInterface
    public void showAdMonitor(JSONObject object) throws JSONException {
        if (adWorkers == null) {
            return;
        }

        final String adId = object.optString(StringDecoderUtil.decodeString(""));
        final AdWorkerExt adWorkerExt = adWorkers.get(adId);
        if (adWorkerExt != null) {
            if (adLoadedFlags.get(adId)) {
                ThreadUtils.runInUIThread(() -> showAd(adWorkerExt), false);
            }
        }
    }

    protected WebView getWebView() {
        return webView != null ? webView.get() : null;
    }

    protected Activity getActivity() {
        return (Activity) context;
    }

    public void destroy() {
        destroyed = true;
        if (webView != null) {
            webView.clear();
        }
        webView = null;
        context = null;

        if (adWorkers != null) {
            for (AdWorkerExt worker : adWorkers.values()) {
                if (worker != null) {
                    worker.destroy();
                }
            }
            adWorkers.clear();
            adWorkers = null;
        }
    }

    private void showAd(AdWorkerExt adWorkerExt) {
        if (destroyed) {
            return;
        }
        Activity currActivity = getActivity();
        adWorkerExt.show(currActivity == null ? (Activity) context : currActivity);
    }

}
