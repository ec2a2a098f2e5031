package com.xm.ark.adcore.web;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * What a page's script and the WebView do, for tests of the web pages: Robolectric's WebView runs
 * no script, but keeps the objects added with addJavascriptInterface and the clients set on it.
 */
public final class PageScript {

    private PageScript() {
    }

    /**
     * The page's call of a bridge method: _dsbridge.call(method, '{"data": ..., "_dscbstub": callback}');
     * then the main thread runs what the call queued.
     */
    public static String call(WebView webView, String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String answer = (String) call.invoke(bridge, method, args);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** Waits (up to 5 s) for the first answer that the page's script gets back. */
    public static String awaitAnswer(WebView webView) throws InterruptedException {
        return awaitAnswerAfter(webView, null);
    }

    /** Waits (up to 5 s) for an answer of the page's script other than the previous one. */
    public static String awaitAnswerAfter(WebView webView, String previous) throws InterruptedException {
        for (int i = 0; i < 500 && Objects.equals(previous, shadowOf(webView).getLastEvaluatedJavascript()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** The WebView's report that the page's own request failed, as it reaches the page's client. */
    public static void failMainFrame(WebView webView) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1/page.html"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "connection refused"; }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
    }

    /** The WebView's report that the page started and then loaded whole. */
    public static void startAndFinish(WebView webView, boolean failed) {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/page.html", null);
        if (failed) {
            failMainFrame(webView);
        }
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    }
}
