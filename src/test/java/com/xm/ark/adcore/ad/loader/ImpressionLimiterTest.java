/*
 * Loads a baiduSource ad, then makes the global config answer, sent without gzip, carry a 10
 * impression limit for that ad's position type and source type, and polls requestConfig until the
 * limiter sees it. The ad then goes into the shared cache under "pos-i", where a worker finds and
 * shows it in a FrameLayout. The main looper's clock is moved forward: the ad is cooling at 9
 * seconds and free after 11, so limitedTime is counted in seconds.
 */
package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The impression limits of the global config: a shown ad's network position cools down for the limit's time. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionLimiterTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    @Test
    public void shownAdCoolsDownForTheLimitOfItsPositionTypeAndNetwork() throws Exception {
        AdLoader ad = AdCoreFixture.loadedBaiduAd("1001", 1, 0);
        sdk.server.gzip = false;
        sdk.server.reply = "{\"\":{\"impressionLimits\":[{\"adPositionType\":\"" + AdCoreFixture.POSITION_TYPE
                + "\",\"platformLimits\":[{\"limitedPlatform\":" + JSONObject.quote(ad.getSource().getSourceType())
                + ",\"limitedTime\":10}]}]}}";
        // Up to 500 tries with 10 ms sleeps; each asks for the config again and drains the main
        // looper so that anything the answer posts there has run.
        for (int i = 0; i < 500 && !ImpressionLimiter.hasImpressionLimit(ad); i++) {
            AdConfigManager.getInstance().requestConfig();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ImpressionLimiter.hasImpressionLimit(ad));
        // Having a limit is not the same as being in cooldown: the ad has not been shown yet.
        assertFalse(ImpressionLimiter.isInCooldown(ad));

        AbstractLoaderCache.getSecondaryService().putBiddingLoader("pos-i", ad);
        // Replaced only after the config step, so the worker's position request gets the protobuf
        // answer.
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-i"), params, null);
        // The config's only network is absent, so "loaded" here means the worker took the cached
        // ad.
        assertEquals("loaded", AdCoreFixture.load(worker));
        worker.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // 9 seconds after the show, still under the 10-second limit, so the ad is cooling.
        assertTrue(ImpressionLimiter.isInCooldown(ad));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 11 seconds in total, past the limit, so the cooldown is over.
        assertFalse(ImpressionLimiter.isInCooldown(ad));
    }
}
