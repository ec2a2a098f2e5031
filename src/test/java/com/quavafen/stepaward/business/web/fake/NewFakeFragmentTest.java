/*
 * Hosts NewFakeFragment in a FragmentActivity, loads its page and drives the page's bridge with
 * PageScript.call, reading back the JavaScript the fragment evaluates. A call that carries a
 * _dscbstub id gets its answer as a script that calls that callback and then deletes it from
 * window.
 */
package com.quavafen.stepaward.business.web.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.adcore.web.PageScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tab's web page served by the app's own functions (NewFakeWebInterface), as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewFakeFragmentTest {

    private static final String PAGE = "http://127.0.0.1/tab/traffic.html";

    private WebView open() {
        NewFakeFragment fragment = new NewFakeFragment();
        fragment.setUrl(PAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists for loadData and requireView
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.loadData();
        // The fragment's root view is the WebView itself.
        return (WebView) fragment.requireView();
    }

    @Test
    public void theTabLoadsItsPageAndTheBridgeKeepsTheTrafficLimitThePageSets() throws Exception {
        WebView webView = open();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        PageScript.call(webView, "getMobileTrafficLimit", "{\"data\": {}, \"_dscbstub\": \"cb1\"}");
        // With no limit recorded the answer is -1, inside a try block that calls cb1 and then
        // deletes it.
        assertEquals("try{cb1(\"{\\\"\\\":-1}\");delete window.cb1;}catch(e){};", shadowOf(webView).getLastEvaluatedJavascript());

        // 5242880 is 5 × 1024 × 1024; once recorded, it is what the next get returns.
        PageScript.call(webView, "recordMobileTrafficLimit", "{\"data\": {\"\": 5242880}}");
        PageScript.call(webView, "getMobileTrafficLimit", "{\"data\": {}, \"_dscbstub\": \"cb2\"}");
        assertEquals("try{cb2(\"{\\\"\\\":5242880}\");delete window.cb2;}catch(e){};", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void callsWithoutTheirValuesStoreNothingAndGetNoAnswer() throws Exception {
        WebView webView = open();
        // Neither call with empty data evaluates any script, so the last evaluated script is still
        // null.
        assertEquals("", PageScript.call(webView, "recordMobileTrafficLimit", "{\"data\": {}}"));
        assertEquals("", PageScript.call(webView, "networkSpeedTest", "{\"data\": {}, \"_dscbstub\": \"cb1\"}"));
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        // The empty record stored nothing, so get still answers -1.
        PageScript.call(webView, "getMobileTrafficLimit", "{\"data\": {}, \"_dscbstub\": \"cb2\"}");
        assertEquals("try{cb2(\"{\\\"\\\":-1}\");delete window.cb2;}catch(e){};", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
