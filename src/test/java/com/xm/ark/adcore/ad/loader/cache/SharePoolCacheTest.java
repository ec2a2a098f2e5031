/*
 * Puts loaded baiduSource ads into the secondary cache service under a position id, then loads an
 * AdWorker for that position with a config whose only network is absent, so "loaded" can only come
 * from the cache. The first test checks the cached loader itself is taken, and that after 31
 * minutes of main-looper time a clone of the worker fails. The second checks that of two bid-layer
 * ads, the one with the higher eCPM is taken.
 */
package com.xm.ark.adcore.ad.loader.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The shared ad cache, as a position's first load reads it. */
@RunWith(RobolectricTestRunner.class)
public class SharePoolCacheTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    @Test
    public void positionTakesItsCachedAdUntilTheAdExpires() throws Exception {
        AdLoader cached = AdCoreFixture.loadedBaiduAd("1001", 1, 0);
        // The key matches the worker's SceneAdRequest position below; under any other key the
        // worker would find nothing.
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-c", cached);
        sdk.server.replyBytes = AdCoreFixture.positionConfig();

        AdWorker worker = new AdWorker(Robolectric.buildActivity(Activity.class).setup().get(),
                new SceneAdRequest("pos-c"), new AdWorkerParams(), null);
        assertEquals("loaded", AdCoreFixture.load(worker));
        // assertSame requires the very instance that was cached.
        assertSame(cached, worker.getCurrentLoader());

        // 31 minutes on the looper clock; the clone's failure below shows the cached ad has
        // expired within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // A clone of the worker for the same position loads again; with the ad expired and the
        // only configured network absent, it fails.
        assertEquals("failed", AdCoreFixture.load(AdWorker.cloneWorker(worker)));
    }

    /** ads of the bid layer wait in the cache in the order of their eCPM */
    @Test
    public void positionTakesTheCachedBidAdWithTheHighestEcpm() throws Exception {
        // Priority 0 puts both ads in the bid layer; their eCPMs are 10 and 30.
        AdLoader low = AdCoreFixture.loadedBaiduAd("1001", 0, 10);
        AdLoader high = AdCoreFixture.loadedBaiduAd("1002", 0, 30);
        // The lower one goes in first, so the higher being taken shows ordering by eCPM rather
        // than by the first one stored.
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-b", low);
        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-b", high);
        sdk.server.replyBytes = AdCoreFixture.positionConfig();

        AdWorker worker = new AdWorker(Robolectric.buildActivity(Activity.class).setup().get(),
                new SceneAdRequest("pos-b"), new AdWorkerParams(), null);
        assertEquals("loaded", AdCoreFixture.load(worker));
        assertSame(high, worker.getCurrentLoader());
    }
}
