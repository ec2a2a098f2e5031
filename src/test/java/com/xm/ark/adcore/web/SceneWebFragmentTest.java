/*
 * Opens the sign-in welfare activity with a loopback page URL as its one extra and reaches its
 * fragment's WebView through share_order_webView. open() keeps the activity in page for view
 * lookups and back presses. Tests feed page events and bridge calls through PageScript. The mini
 * program test installs a package whose signature is read from the OpenSDK's own constant. It also
 * registers a content provider under the authority the SDK queries, so a launch ends up in
 * WeChatProvider.launched.
 */
package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The SDK's web fragment in the page that opens it (the sign-in welfare page): error view, retry, back and the page's mini program call. */
@RunWith(RobolectricTestRunner.class)
public class SceneWebFragmentTest {

    /**
     * Nothing is served here; the shadow WebView only records loads of it.
     */
    private static final String PAGE = "http://127.0.0.1/fuli.html";

    private SceneSdkSignFuliActivity page;

    private WebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneSdkSignFuliActivity.class).putExtra("", PAGE);
        page = Robolectric.buildActivity(SceneSdkSignFuliActivity.class, intent).setup().get();
        // Unlike CommonWebViewActivity, the WebView wrapper in this layout has the id
        // share_order_webView.
        return ((CommonPullToRefreshWebView) page.findViewById(R.id.share_order_webView)).getRefreshableView();
    }

    @Test
    public void aFailedPageShowsTheNoDataViewAndItsButtonLoadsThePageAgain() {
        WebView webView = open();
        PageScript.startAndFinish(webView, true);
        View noData = page.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());

        // Loading about:blank first replaces the last loaded URL, so the next check proves the
        // retry loaded PAGE again and does not read the first load.
        webView.loadUrl("about:blank");
        ((ViewGroup) noData).getChildAt(1).performClick();
        // startsWith allows anything the fragment appends to the URL.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(PAGE));
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());
    }

    /** WeChat's provider on the device, which takes the SDK's requests: it keeps the last mini program launch's arguments. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the test reads what it kept
         * through the class.
         */
        static String[] launched;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only a query whose path ends in launchWXMiniprogram is recorded, and its selection
            // arguments carry the launch. The null cursor is the only answer given.
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                launched = args;
            }
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void launchMiniHandsTheMiniProgramsIdAndPathToWeChat() throws Exception {
        // WeChat installed, with the signature that the SDK checks
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The expected signature comes from the SDK's own field, so the installed package passes
        // the check whatever that value is.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The authority must match the one the SDK queries, or the launch never reaches this
        // provider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        WebView webView = open();
        // With an empty id the launch is skipped and nothing reaches the provider; this call must
        // come first, while launched is still null.
        PageScript.call(webView, "launchMini", "{\"data\": {\"id\": \"\", \"path\": \"pages/task\"}}");
        assertNull(WeChatProvider.launched);

        PageScript.call(webView, "launchMini", "{\"data\": {\"id\": \"gh_7f3a\", \"path\": \"pages/task\"}}");
        List<String> args = Arrays.asList(WeChatProvider.launched);
        // contains is used so the test does not depend on the order of the arguments.
        assertTrue(args.contains("gh_7f3a"));
        assertTrue(args.contains("pages/task"));
    }

    @Test
    public void backGoesToThePageOnlyWhenItAsksForIt() throws Exception {
        WebView webView = open();
        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": true}}");
        page.onBackPressed();
        // The idle lets any delayed close run, so the false that follows really means the page
        // kept the back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.isFinishing());

        PageScript.call(webView, "enableOnBackpressed", "{\"data\": {\"\": false}}");
        page.onBackPressed();
        // the page's back route is its one extra too: finish opens it and closes half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
