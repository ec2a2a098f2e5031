/*
 * Shows the video ad transition for a request to position "pos-1" on a fresh activity, with the ad
 * core fixture serving the position configuration. The transition covers the page with a
 * WatchAdDelegateDialog while the video loads. A second request made at once is ignored and opens
 * no new dialog. When the video fails, the first request's dismiss listener runs, the cover closes
 * and one toast is shown. The controller is shared through getIns.
 */
package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The transition covers the page while its video loads, ignores another within two seconds, and ends when the video fails. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionControllerTest {

    /**
     * The fixture supplies the started SDK and the server that answers its ad requests.
     */
    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    @Test
    public void coverEndsWhenTheVideoFails() throws Exception {
        sdk.server.replyBytes = AdCoreFixture.positionConfig();
        Activity activity = Robolectric.setupActivity(Activity.class);
        VideoAdTransitionBean bean = new VideoAdTransitionBean();
        bean.setAdRequest(new SceneAdRequest("pos-1"));
        AtomicReference<String> dismissed = new AtomicReference<>();
        // Each listener records a different name, so the test can tell which request's listener
        // ran.
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, bean, () -> dismissed.set("first"));
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover instanceof WatchAdDelegateDialog);
        assertTrue(cover.isShowing());
        // This second request comes within two seconds of the first, so the latest dialog must
        // still be the first cover.
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, bean, () -> dismissed.set("second"));
        assertEquals(cover, ShadowDialog.getLatestDialog());

        // Waits until a dismiss listener has run, which happens when the video fails to load.
        LocalServer.await(dismissed);
        // Only the first request's listener ran, because the second request was ignored.
        assertEquals("first", dismissed.get());
        assertFalse(cover.isShowing());
        // The failure is reported with exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
