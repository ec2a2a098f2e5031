/*
 * Builds an AdJsBridge over a WebView in a plain Robolectric activity, with AdCoreFixture serving
 * the position config. It records what the bridge sends back through the CompletionHandler:
 * progress values, and then the final completion. One test puts a loaded loader into the secondary
 * loader cache under pos-j before asking the bridge for that position; the other asks for pos-f,
 * for which no loader is cached.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderBuilder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.base.net.LocalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import wendu.dsbridge.CompletionHandler;

/** The page's ad calls load and show an ad and answer each step through the call's handler (its keys are hidden, one key here). */
@RunWith(RobolectricTestRunner.class)
public class AdJsBridgeTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    /**
     * Each setProgressData overwrites this value, so a test sees only the latest step.
     */
    private final AtomicReference<String> progress = new AtomicReference<>();
    /**
     * Stays null until the bridge completes the call.
     */
    private final AtomicReference<String> completed = new AtomicReference<>();
    private final CompletionHandler handler = new CompletionHandler() {
        @Override
        public void complete(String retValue) {
            completed.set(retValue);
        }

        @Override
        public void complete() {
            completed.set("");
        }

        @Override
        public void setProgressData(String value) {
            progress.set(value);
        }
    };
    private Activity activity;
    private AdJsBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = new AdJsBridge(activity, new WebView(activity));
        // Set before any load, so the position config that loaders fetch comes from the fixture.
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
    }

    @Test
    public void loadedVideoIsReportedShownOnTheSecondCallAndItsCloseCompletesTheCall() throws Exception {
        // The item builds a baiduSource loader with ad type 14, the fixture's position type,
        // priority 1 and a 5000 ms best wait.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(14);
        item.setAdPositionType(AdCoreFixture.POSITION_TYPE);
        item.setPriorityS(1);
        item.setBestWaiting(5000);
        AdLoader video = AdLoaderBuilder.createLoader(activity, new baiduSource(), item, null, new AdWorkerParams(), "scene");
        // Loaded and idled before it is cached, so the bridge finds a loader under pos-j that has
        // already loaded.
        video.load();
        shadowOf(Looper.getMainLooper()).idle();
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-j", video);

        // The call's JSON has a single key whose value names the position.
        bridge.loadAdSdkMonitor(new JSONObject().put("", "pos-j"), handler);
        LocalServer.await(progress);
        // Progress is compared as a whole JSON string, so key order and spacing both matter.
        assertEquals("{\"\":1}", progress.get());

        bridge.showAdMonitor(new JSONObject().put("", "pos-j"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"\":4}", progress.get());

        ArrayList<View> close = new ArrayList<>();
        // The close control is found by content description, so the shown ad's view must be in
        // this activity's window.
        activity.getWindow().getDecorView().findViewsWithText(close, "ad close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The close completes the pending load call's handler; showAdMonitor took no handler of
        // its own.
        close.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"\":6}", completed.get());
    }

    @Test
    public void adThatFailsToLoadCompletesTheCall() throws Exception {
        // With nothing cached for pos-f, the call ends in a completion instead of a series of
        // progress steps.
        bridge.loadAdSdkMonitor(new JSONObject().put("", "pos-f"), handler);
        LocalServer.await(completed);

        assertEquals("{\"\":2}", completed.get());
    }
}
