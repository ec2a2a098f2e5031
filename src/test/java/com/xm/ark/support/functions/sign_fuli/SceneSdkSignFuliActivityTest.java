/*
 * Starts the SDK, opens the sign-in welfare page with an address built from the scenead.host
 * system property, and checks that the SDK web view loads it. It then drives the page's JavaScript
 * bridge directly. A call carrying a callback stub must be answered by JavaScript that calls that
 * stub. A close call must finish the page once the main looper has run for half a second.
 */
package com.xm.ark.support.functions.sign_fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;

/** The sign-in welfare page loads its address in the SDK web view, whose bridge answers the page. */
@RunWith(RobolectricTestRunner.class)
public class SceneSdkSignFuliActivityTest {

    /**
     * Fetches the object registered as "_dsbridge" on the web view and invokes its call(String,
     * String) method by reflection. It then idles the main looper so that any work the call posted
     * runs before the test inspects the result.
     */
    private static void call(ShadowWebView web, String method, String args) throws Exception {
        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // If the bridge's class is not public, invoking even its public method by reflection would
        // throw IllegalAccessException without this.
        call.setAccessible(true);
        call.invoke(bridge, method, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageLoadsAndItsBridgeAnswers() throws Exception {
        LocalServer server = new LocalServer();
        server.reply = "<html><body>page</body></html>";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        String url = System.getProperty("scenead.host") + "page.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneSdkSignFuliActivity.class);
        intent.putExtra("", url);
        SceneSdkSignFuliActivity page = Robolectric.buildActivity(SceneSdkSignFuliActivity.class, intent).setup().get();
        // The server is stopped right after the page is set up. The checks that follow read only
        // what the web view recorded.
        server.stop();
        CommonPullToRefreshWebView refresh = page.findViewById(R.id.share_order_webView);
        ShadowWebView web = shadowOf(refresh.getRefreshableView());
        // startsWith allows the page to add to the address before loading it; the message shows
        // the address that was actually loaded.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(url));
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());

        // The _dscbstub value names the JavaScript callback, so the answer must be evaluated as a
        // call to cb1.
        call(web, "getNetType", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("cb1("));

        call(web, "close", "{\"data\":{}}");
        // The main looper's clock is advanced by 500 ms, so a delayed finish after close still
        // runs before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(page.isFinishing());
    }
}
