package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.base.net.LocalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import wendu.dsbridge.CompletionHandler;

/** The page's ad calls load an ad and answer each step through the call's handler (its keys are hidden, one key here). */
@RunWith(RobolectricTestRunner.class)
public class AdJsBridgeTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    private final AtomicReference<String> progress = new AtomicReference<>();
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
    private AdJsBridge bridge;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = new AdJsBridge(activity, new WebView(activity));
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
    }

    @Test
    public void loadedAdIsReportedAsProgress() throws Exception {
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-j", AdCoreFixture.loadedBaiduAd("1001", 1, 0));

        bridge.loadAdSdkMonitor(new JSONObject().put("", "pos-j"), handler);
        LocalServer.await(progress);
        assertEquals("{\"\":1}", progress.get());
    }

    @Test
    public void adThatFailsToLoadCompletesTheCall() throws Exception {
        bridge.loadAdSdkMonitor(new JSONObject().put("", "pos-f"), handler);
        LocalServer.await(completed);

        assertEquals("{\"\":2}", completed.get());
    }
}
