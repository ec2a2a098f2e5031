/*
 * JavaScript bridge object for the app's WebView, answering async calls through dsbridge's
 * CompletionHandler. Navigation, network info, stored values and logging are handed to
 * WebJsBridge. Ad preloading and showing go through the one AdPreloadBridge this instance owns,
 * which destroy releases.
 */
package com.xm.wifi.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.xm.wifi.web.adView.AdPreloadBridge;
import com.xm.wifi.web.inter.WebJsBridge;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 应用网页的 JS 接口：打开页面、网络状态、键值存取、日志与预加载广告
 */
public class BaseWebInterface {

    private final WebView webView;
    private final AdPreloadBridge adPreloadBridge = new AdPreloadBridge();

    public BaseWebInterface(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void logData(JSONObject data) {
        WebJsBridge.logData(data);
    }

    /**
     * 打开页面，需要回调时在页面打开后回调网页
     */
    @JavascriptInterface
    public void openPage(JSONObject data, CompletionHandler handler) {
        // The page is answered only on arrival; a navigation that never arrives never calls
        // handler.complete.
        WebJsBridge.openPage(data, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                handler.complete();
            }
        });
    }

    @JavascriptInterface
    public String getNetworkInfo(JSONObject data) {
        return WebJsBridge.getNetworkInfo();
    }

    @JavascriptInterface
    public String getStoredValue(JSONObject data) {
        return WebJsBridge.getStoredValue(data);
    }

    @JavascriptInterface
    public boolean saveStoredValue(JSONObject data) {
        return WebJsBridge.saveStoredValue(data);
    }

    @JavascriptInterface
    public void preloadAd(JSONObject data, CompletionHandler handler) throws JSONException {
        // Passes the WebView along with the request; a JSONException from the preload bridge
        // propagates out of this method.
        adPreloadBridge.preloadAd(data, handler, webView);
    }

    @JavascriptInterface
    public void showPreloadedAd(JSONObject data) {
        adPreloadBridge.showPreloaded(data);
    }

    /**
     * Call this when the WebView goes away so the preload bridge's resources are released.
     */
    public void destroy() {
        adPreloadBridge.release();
    }
}
