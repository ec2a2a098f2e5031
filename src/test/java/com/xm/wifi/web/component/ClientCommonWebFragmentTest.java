/*
 * Tests the app's web page fragment, made through its ARouter route with a fixed page address, by
 * playing the parts of the page and the WebView: PageScript reports page start, finish and failure
 * to the clients the fragment set, and calls methods on the bridge it added. Each test first calls
 * open, which creates the fragment, hosts it in a fresh activity and returns the inner WebView.
 * The helper view looks up the fragment's own views, so it needs open to have run first. The
 * AdCoreFixture rule wraps each test, and its server field sets what the config server replies.
 */
package com.xm.wifi.web.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.web.PageScript;
import com.xm.wifi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MmkvHelper;

/** The app's web page, the fragment of the route /wifi/CommonWebViewFragment with its page in the argument htmlUrl. */
@RunWith(RobolectricTestRunner.class)
public class ClientCommonWebFragmentTest {

    private static final String PAGE = "http://127.0.0.1/wifi/page.html";

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    private FragmentActivity host;
    private ClientCommonWebFragment fragment;

    private WebView open() {
        // For a fragment route, ARouter's navigation returns the fragment instance itself, which
        // is why the result can be cast and added by hand.
        fragment = (ClientCommonWebFragment) ARouter.getInstance().build("/wifi/CommonWebViewFragment")
                .withString("htmlUrl", PAGE).navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so requireView works on the next line instead
        // of throwing before the view exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The page lives in a SceneSdkWebView, and getWebView gives the inner android WebView
        // whose shadow records loads and the clients set on it.
        return ((SceneSdkWebView) fragment.requireView().findViewById(R.id.sign_fuli_webview)).getWebView();
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void theRoutesPageLoadsBehindTheLoadingViewWhichGivesWayToIt() throws Exception {
        WebView webView = open();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(R.id.page_loading).getVisibility());

        PageScript.startAndFinish(webView, false);
        assertEquals(View.GONE, view(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, view(R.id.no_data_view).getVisibility());
    }

    @Test
    public void aFailedPageShowsTheErrorViewAndRetryLoadsItAgain() throws Exception {
        WebView webView = open();
        PageScript.startAndFinish(webView, true);
        View error = view(R.id.no_data_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Loading about:blank first changes the last loaded URL, so the assertion below shows that
        // the retry loaded PAGE again and is not still reading the first load.
        webView.loadUrl("about:blank");
        ((ViewGroup) error).getChildAt(1).performClick();
        // The retry button is taken as the error view's second child (index 1); clicking it must
        // reload the page, hide the error view and bring back the loading view.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.page_loading).getVisibility());
    }

    @Test
    public void theAppsBridgeStoresAValueAndReadsTheStore() throws Exception {
        WebView webView = open();
        // The bridge answers this call at once with the string true, and the given value lands in
        // the store, so reading it back under the same name returns it.
        assertEquals("true", PageScript.call(webView, "saveStoredValue", "{\"data\": {\"\": \"night\"}}"));
        assertEquals("night", MmkvHelper.getInstance().getMmkv("").getString("night", null));

        // the page's key and default value are one hidden name: what it reads is what the store holds
        MmkvHelper.getInstance().getMmkv("").putString("theme", "day");
        assertEquals("day", PageScript.call(webView, "getStoredValue", "{\"data\": {\"\": \"theme\"}}"));
    }

    @Test
    public void anAdThatFailsToLoadAnswersFailed() throws Exception {
        WebView webView = open();
        // The answer to preloadAd comes later, through the callback stub cb, so awaitAnswer polls
        // the last script the WebView evaluated.
        PageScript.call(webView, "preloadAd", "{\"data\": {\"\": \"pos-9\"}, \"_dscbstub\": \"cb\"}");
        // state 2: failed, as the config server does not answer this position
        assertEquals("try{cb(\"{\\\"\\\":2}\");delete window.cb;}catch(e){};", PageScript.awaitAnswer(webView));
        // The same state object also reaches loadUrl, which makes it the last loaded URL.
        assertEquals("{\"\":2}", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aSecondPreloadOfTheSameAdAnswersItsOwnCallback() throws Exception {
        WebView webView = open();
        PageScript.call(webView, "preloadAd", "{\"data\": {\"\": \"pos-9\"}, \"_dscbstub\": \"cb\"}");
        String first = PageScript.awaitAnswer(webView);
        PageScript.call(webView, "preloadAd", "{\"data\": {\"\": \"pos-9\"}, \"_dscbstub\": \"cb2\"}");
        // awaitAnswerAfter waits until the evaluated script differs from the first answer, so an
        // answer naming cb2 shows that the repeated preload answers its own callback and is not
        // merged into the first one.
        assertEquals("try{cb2(\"{\\\"\\\":2}\");delete window.cb2;}catch(e){};", PageScript.awaitAnswerAfter(webView, first));
    }

    @Test
    public void anAdThePagePreloadsAnswersLoadedThroughTheCallbackAndTheLoadedScript() throws Exception {
        // A loaded bidding ad for pos-c is put in the secondary cache, and the server is set to
        // reply with a position config, so this preload finds a ready ad instead of failing.
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-c", AdCoreFixture.loadedBaiduAd("1001", 1, 0));
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        WebView webView = open();
        PageScript.call(webView, "preloadAd", "{\"data\": {\"\": \"pos-c\"}, \"_dscbstub\": \"cb\"}");
        // state 1: loaded; the callback stays for the later states; the script's prefix and function are hidden strings
        assertEquals("try{cb(\"{\\\"\\\":1}\");}catch(e){};", PageScript.awaitAnswer(webView));
        assertEquals("{\"\":1}", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theSdkBridgeOnThePageTakesTheBackKeyAndClosesTheHost() throws Exception {
        WebView webView = open();
        // Until the page opts in, the fragment leaves the back key to its host; after
        // enableOnBackpressed with true, it takes the key.
        assertFalse(fragment.onBackPressed());
        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": true}}");
        assertTrue(fragment.onBackPressed());

        PageScript.call(webView, "close", "{}");
        assertTrue(host.isFinishing());
    }
}
