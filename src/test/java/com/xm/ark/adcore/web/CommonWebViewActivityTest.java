/*
 * Opens CommonWebViewActivity under Robolectric with one extra and checks its loading and error
 * views, its web clients and its JavaScript bridge, which it reaches through PageScript. Each test
 * builds a fresh activity with open() and takes the WebView from inside the pull-to-refresh
 * wrapper. It then feeds that WebView page events or bridge calls and idles the main looper, so
 * posted work has run before the assertions. The AdCoreFixture rule prepares the SDK for every
 * test, and the ad tests seed a loader cache or the fixture's server reply before the page opens.
 * messages fills only while a test is registered on the event bus.
 */
package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.base.common.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.WebMessageEvent;

/**
 * The SDK's web page. Every extra of the page is read under one hidden key, so the title and
 * status bar colours, the url and the extra JSON are all the one value given: the page opens only
 * when that value is a colour (the colours' hidden fallback does not parse), and then it loads
 * nothing, as the same value is no JSON. Pages load in the web fragments (SceneWebFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * The ad test sets sdk.server's reply bytes through this field, so the rule must stay public
     * and per instance.
     */
    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    private ActivityController<CommonWebViewActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("", "#ffffff");
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the views, the bridge and the clients exist when open() returns.
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
    }

    private static WebView webView(CommonWebViewActivity activity) {
        // getRefreshableView returns the WebView inside the wrapper; its shadow holds the bridge
        // object and the clients that PageScript calls.
        return ((CommonPullToRefreshWebView) activity.findViewById(R.id.webView)).getRefreshableView();
    }

    /** The page's back route is the one extra too: finish opens it and closes half a second later. */
    private static boolean closed(CommonWebViewActivity activity) {
        // One second of looper time covers the half-second delayed close; without the idle,
        // isFinishing would still read false even after finish was asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.isFinishing();
    }

    @Test
    public void thePageShowsLoadingThenTheErrorViewWhenNothingLoadsAndRetryLoadsAgain() {
        // Before any page event the page is in its loading state, and no URL has been loaded at
        // all.
        CommonWebViewActivity activity = open().get();
        View loading = activity.findViewById(R.id.page_loading);
        View error = activity.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());

        // With no page event at all, something the activity posts within 30 s of looper time swaps
        // the loading view for the error view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());

        ((ViewGroup) error).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theWebClientsShowThePageWhenItLoadsAndTheErrorViewWhenTheMainFrameFails() {
        CommonWebViewActivity activity = open().get();
        WebView webView = webView(activity);
        View error = activity.findViewById(R.id.no_data_view);
        // With false, startAndFinish reports the start and then 100% progress, and that is enough
        // for the page to count as shown.
        PageScript.startAndFinish(webView, false);
        assertEquals(View.GONE, activity.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // With true, a main-frame error lands between the start and the 100% progress, and the
        // error view still holds after that progress: the WebView stays hidden.
        PageScript.startAndFinish(webView, true);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void theBridgeAnswersThePageThroughItsCallbackAndShowsToastsAndLoading() throws Exception {
        CommonWebViewActivity activity = open().get();
        WebView webView = webView(activity);

        // The answer is run as script named by _dscbstub: 1 for a method the bridge has (toast), 0
        // for one it lacks. The escapes are doubled, once for the Java literal and once because
        // the JSON sits quoted inside the script.
        PageScript.call(webView, "checkMethod", "{\"data\": {\"\": \"toast\"}, \"_dscbstub\": \"cb1\"}");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("try{cb1(\"{\\\"\\\":1}\")"));
        PageScript.call(webView, "checkMethod", "{\"data\": {\"\": \"noSuchMethod\"}, \"_dscbstub\": \"cb2\"}");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("try{cb2(\"{\\\"\\\":0}\")"));

        // call idles the looper, so the toast is already recorded by ShadowToast when the
        // assertion runs.
        PageScript.call(webView, "toast", "{\"data\": {\"\": \"saved\"}}");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        View loading = activity.findViewById(R.id.page_loading);
        // These two calls take no argument, so an empty JSON object is enough; each one changes
        // the loading view straight away.
        PageScript.call(webView, "hideLoadingPage", "{}");
        assertEquals(View.GONE, loading.getVisibility());
        PageScript.call(webView, "showLoadingPage", "{}");
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void anAdThePageLoadsThroughTheBridgeAnswersLoadedThroughTheCallbackAndTheLoadedScript() throws Exception {
        // A loaded ad is cached for pos-7 and the server answers with the position config, so
        // loadAdSdk can finish from the cache.
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-7", AdCoreFixture.loadedBaiduAd("1001", 1, 0));
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        WebView webView = webView(open().get());
        PageScript.call(webView, "loadAdSdk", "{\"data\": {\"\": \"pos-7\"}, \"_dscbstub\": \"cb\"}");
        // state 1: loaded; the script's "javascript:" prefix and function are hidden strings
        assertEquals("try{cb(\"{\\\"\\\":1}\");}catch(e){};", PageScript.awaitAnswer(webView));
        // The state also reaches the page through loadUrl, and the shadow records that URL as the
        // state JSON alone.
        assertEquals("{\"\":1}", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anAdThatFailsToLoadAnswersFailed() throws Exception {
        WebView webView = webView(open().get());
        PageScript.call(webView, "loadAdSdk", "{\"data\": {\"\": \"pos-8\"}, \"_dscbstub\": \"cb\"}");
        // Nothing is cached for pos-8, so the load fails with state 2. This answer also deletes
        // window.cb, which the loaded answer above does not.
        assertEquals("try{cb(\"{\\\"\\\":2}\");delete window.cb;}catch(e){};", PageScript.awaitAnswer(webView));
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<WebMessageEvent> messages = new ArrayList<>();

    @Subscribe
    public void onWebMessageEvent(WebMessageEvent event) {
        messages.add(event);
    }

    @Test
    public void aMessageThePageSendsGoesToTheWebPagesAsAnEvent() throws Exception {
        WebView webView = webView(open().get());
        // Registration spans only the call, and the finally block unregisters even when the call
        // throws, so this instance never stays subscribed into other tests.
        EventBusUtil.register(this);
        try {
            PageScript.call(webView, "sendMessage", "{\"data\": {\"\": \"signed\"}}");
        } finally {
            EventBusUtil.unregister(this);
        }
        assertEquals(1, messages.size());
        assertEquals("signed", messages.get(0).getData().getContent());
    }

    @Test
    public void theBridgeLeavesCallsWithoutTheirArgumentUnansweredAndAnswersUnknownOnesEmpty() throws Exception {
        WebView webView = webView(open().get());
        // A toast without its argument shows nothing, and checkPermission without its argument
        // never runs its callback.
        PageScript.call(webView, "toast", "{\"data\": {}}");
        assertNull(ShadowToast.getLatestToast());
        PageScript.call(webView, "checkPermission", "{\"data\": {}, \"_dscbstub\": \"cb\"}");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        // Both an unknown method and arguments that are not JSON get an empty string back from the
        // bridge, not an exception.
        assertEquals("", PageScript.call(webView, "noSuchMethod", "{}"));
        assertEquals("", PageScript.call(webView, "toast", "not json"));
    }

    @Test
    public void thePageClosesFromTheBridgeAndFromTheCloseButton() throws Exception {
        CommonWebViewActivity activity = open().get();
        // Two separate activities are opened so that each close route is checked on a page nobody
        // has closed yet.
        PageScript.call(webView(activity), "close", "{}");
        assertTrue(closed(activity));

        activity = open().get();
        activity.findViewById(R.id.outter_webview_close_bt).performClick();
        assertTrue(closed(activity));
    }

    @Test
    public void backGoesToThePageOnceItAsksForItElseTheActivityCloses() throws Exception {
        CommonWebViewActivity activity = open().get();
        WebView webView = webView(activity);
        // Back is handed to the page, and the 100% progress marks the page as loaded before back
        // is pressed.
        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": true}}");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        activity.onBackPressed();
        assertFalse(closed(activity));

        // Once the page gives back up, the same press reaches the activity's own back route and
        // closes it.
        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": false}}");
        activity.onBackPressed();
        assertTrue(closed(activity));
    }
}
