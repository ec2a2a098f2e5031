package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebNotifyEvent;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    private static ArrayList<WeakReference<WebView>> webViewRefs = null;

    /**
     * Standard setting for webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean debug) {
        if (webView == null || context == null) return;

        Context appContext = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appContext.getDir(StringDecoderUtil.decodeString(""), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        // set text size zoom
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeUnsafeJsInterfaces(webView);
    }

    public static String formatTemplate(String template, Object... params) {
        if (template == null || TextUtils.isEmpty(template.trim()) || params == null) {
            return template;
        }
        int flagIndex = template.indexOf(StringDecoderUtil.decodeString(""));
        if (flagIndex == -1) {
            return template;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(template.substring(0, flagIndex + 1));
        boolean isFirst = true;
        for (Object obj : params) {
            if (obj != null) {
                if (obj instanceof String) {
                    obj = StringDecoderUtil.decodeString("") + obj + StringDecoderUtil.decodeString("");
                }
                if (isFirst) {
                    stringBuffer.append(obj);
                    isFirst = false;
                } else {
                    stringBuffer.append(StringDecoderUtil.decodeString(""));
                    stringBuffer.append(obj);
                }
            }
        }
        stringBuffer.append(template.substring(flagIndex + 1, template.length()));
        return stringBuffer.toString();
    }


    public static void postEventMessage(int type, String message) {
        if (message == null) return;
        WebNotifyEvent event = new WebNotifyEvent(type, message);
        EventBus.getDefault().post(event);
    }

    public static void removeUnsafeJsInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoderUtil.decodeString(""));
            webView.removeJavascriptInterface(StringDecoderUtil.decodeString(""));
            webView.removeJavascriptInterface(StringDecoderUtil.decodeString(""));
        }
    }


    /**
     * js eval
     */
    public static void evaluateJs(DWebView webView, String method) {
        try {
            if (webView != null
                    && method != null
                    && !TextUtils.isEmpty(method.trim())) {
                webView.evaluateJavascript(method);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Whether the url is consumed without being opened elsewhere
     */
    private static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }

        if (url.startsWith(StringDecoderUtil.decodeString(""))) {
            return true;
        }

        if (url.startsWith(StringDecoderUtil.decodeString(""))) {
            return true;
        }

        if (url.startsWith(StringDecoderUtil.decodeString(""))) {
            return true;
        }

        return url.startsWith(StringDecoderUtil.decodeString(""));
    }


    public static void postJsonUrl(WebView webView,
                                   String url,
                                   JSONObject data) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoderUtil.decodeString(""), 0);
            postData.put(StringDecoderUtil.decodeString(""), 0);
            postData.put(StringDecoderUtil.decodeString(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = postData.toString().getBytes();
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }

            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
           if (webViewRefs == null) {
               webViewRefs = new ArrayList<>();
           }

            ArrayList<WeakReference<WebView>> disabled = new ArrayList<>();
            Iterator<WeakReference<WebView>> iterator = webViewRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<WebView> reference = iterator.next();
                if (reference == null) {
                    disabled.add(reference);
                    continue;
                }

                WebView ref = reference.get();
                if (ref == null) {
                    disabled.add(reference);
                    continue;
                }

                if (ref == webView) {

                    return;
                }
            }

            webViewRefs.removeAll(disabled);
            webViewRefs.add(new WeakReference<>(webView));

        }
    }


    public static boolean handleExternalUrl(final Context context, String url) {

        if (url.startsWith(StringDecoderUtil.decodeString(""))
                || url.startsWith(StringDecoderUtil.decodeString(""))) {

            return false;
        }

        if (isIgnoredUrl(url)) {

            return true;
        }
        try {
            Intent intent = new Intent(StringDecoderUtil.decodeString(""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignore) {
        }

        return true;
    }
}
