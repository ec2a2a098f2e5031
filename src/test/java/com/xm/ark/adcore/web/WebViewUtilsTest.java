/*
 * Checks WebViewUtils' two helpers. evaluateJs runs on a WebView built from the application
 * context without any activity. postEventMessage goes through the event bus, with this test
 * registered as a subscriber only while it posts.
 */
package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.base.common.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.WebNotifyEvent;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    /**
     * Filled by onWebNotifyEvent; JUnit's new instance per test keeps it empty at the start of
     * each test.
     */
    private final List<WebNotifyEvent> events = new ArrayList<>();

    @Subscribe
    public void onWebNotifyEvent(WebNotifyEvent event) {
        events.add(event);
    }

    @Test
    public void aScriptRunsInThePageAndABlankOneIsDropped() {
        ObservableWebView webView =
                new CommonPullToRefreshWebView(RuntimeEnvironment.getApplication()).getRefreshableView();
        // A script of only whitespace is dropped, so the shadow records no evaluation at all.
        WebViewUtils.evaluateJs(webView, "  ");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        WebViewUtils.evaluateJs(webView, "onResume()");
        assertEquals("onResume()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void theShownPageFlagGoesToSubscribersAndNoFlagSendsNothing() {
        EventBusUtil.register(this);
        try {
            // A null page posts nothing, so the one event counted must come from the second call,
            // carrying what 0 and the data page-1.
            WebViewUtils.postEventMessage(0, null);
            WebViewUtils.postEventMessage(0, "page-1");
        } finally {
            EventBusUtil.unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).getWhat());
        assertEquals("page-1", events.get(0).getData());
    }
}
