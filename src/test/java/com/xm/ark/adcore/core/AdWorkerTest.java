/*
 * A worker for "pos-1" asks the LocalServer for its config, gets the fixture's answer whose only
 * network is absent, and ends in onAdFailed; the test also checks that the request named the
 * position.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An AdWorker made as the app makes it asks the config server for its position and ends in its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    @Test
    public void positionWhoseNetworkIsNotThereEndsInAdFailed() throws Exception {
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("failed", AdCoreFixture.load(new AdWorker(activity, new SceneAdRequest("pos-1"), new AdWorkerParams())));
        // received holds request text the server saw; "pos-1" in it shows the position id was sent
        // in the config request.
        assertTrue(sdk.server.received.get().contains("pos-1"));
    }
}
