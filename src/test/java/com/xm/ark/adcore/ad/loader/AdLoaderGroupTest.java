/*
 * Runs one real AdWorker load only to get a session id out of its private positionStats map. It
 * then builds three CascadeAdLoaderGroup layers of one baiduSource loader each, chained first to
 * second to third with setParentGroup. After first.releaseResources() the test waits for a load
 * and expects the first layer's polled loader to be "2001" while the third loader has no result.
 * That means the chain passes the no-fill layer and stops at the first layer that loads.
 */
package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The waterfall: layers of networks, chained as AdLoaderBuilder chains them for a load that is not a preload. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderGroupTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    @Test
    @SuppressWarnings("unchecked")
    public void layersLoadInTheirOrderAndTheNextIsTriedWhenOneFails() throws Exception {
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-w"), new AdWorkerParams());
        // The result is ignored: the config's only network is absent, so the load fails, but it
        // still records its session.
        AdCoreFixture.load(worker);
        // the layers report to the session of that load (its chain would be these layers, but the
        // config names networks by hidden strings, so the test chains them as AdLoaderBuilder does)
        Field stats = AdWorker.class.getDeclaredField("positionStats");
        stats.setAccessible(true);
        String session = ((Map<String, ?>) stats.get(worker)).keySet().iterator().next();
        AtomicReference<String> loaded = new AtomicReference<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                loaded.set("loaded");
            }
        };
        // Made before the layers so the test keeps a reference to it for the mHasLoadResult check.
        AdLoader third = AdCoreFixture.baiduLoader(worker, session, "3001", 3, 0);
        // The first layer's position "nofill-1" has priority 1 and is expected not to fill.
        AdLoaderGroup first = layer(worker, session, listener, AdCoreFixture.baiduLoader(worker, session, "nofill-1", 1, 0));
        AdLoaderGroup second = layer(worker, session, listener, AdCoreFixture.baiduLoader(worker, session, "2001", 2, 0));
        // setParentGroup names the layer that runs after this one fails.
        first.setParentGroup(second);
        second.setParentGroup(layer(worker, session, listener, third));

        first.releaseResources();
        LocalServer.await(loaded);

        // "2001" is the second layer's ad, so the chain ended there.
        assertEquals("2001", first.pollLoader().getPositionId());
        // The third layer never got a result, so a layer that loads stops the chain.
        assertFalse(third.mHasLoadResult);
    }

    /**
     * Builds one layer: its page count is the loader's priority, its title is the worker's
     * position key, its scene id is the session, and its timeout is 5000.
     */
    private static AdLoaderGroup layer(AdWorker worker, String session, AdEventListener listener, AdLoader loader) {
        AdWorkerConfig config = new AdWorkerConfig();
        config.setAdWorker(worker);
        config.setPageCount(loader.getPriorityS());
        config.setTitle(worker.getAdPositionKey());
        config.setListener(listener);
        config.setWorkerParams(worker.getParams());
        config.setSceneId(session);
        CascadeAdLoaderGroup group = new CascadeAdLoaderGroup(config);
        group.setTimeoutMillis(5000);
        group.appendLoader(loader);
        return group;
    }
}
