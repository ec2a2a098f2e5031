package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The SDK's web fragment in the page that opens it (the sign-in welfare page): error view, retry and back. */
@RunWith(RobolectricTestRunner.class)
public class SceneWebFragmentTest {

    private static final String PAGE = "http://127.0.0.1/fuli.html";

    private SceneSdkSignFuliActivity page;

    private WebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneSdkSignFuliActivity.class).putExtra("", PAGE);
        page = Robolectric.buildActivity(SceneSdkSignFuliActivity.class, intent).setup().get();
        return ((CommonPullToRefreshWebView) page.findViewById(R.id.share_order_webView)).getRefreshableView();
    }

    @Test
    public void aFailedPageShowsTheNoDataViewAndItsButtonLoadsThePageAgain() {
        WebView webView = open();
        PageScript.startAndFinish(webView, true);
        View noData = page.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());

        webView.loadUrl("about:blank");
        ((ViewGroup) noData).getChildAt(1).performClick();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(PAGE));
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());
    }

    @Test
    public void backGoesToThePageOnlyWhenItAsksForIt() throws Exception {
        WebView webView = open();
        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": true}}");
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.isFinishing());

        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": false}}");
        page.onBackPressed();
        // the page's back route is its one extra too: finish opens it and closes half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
