/*
 * Tests NewRedPacketViewModel's LiveData values directly, without observers: a reward request
 * against AppTestServer, the type flags, the button visibility and GuideRewardUtils' guide flag.
 * JUnit creates a new instance for each test, so each test gets a fresh model from the field.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-user red packet's view model: the reward request, the packet's type, the prompt and the guide's end. */
@RunWith(RobolectricTestRunner.class)
public class NewRedPacketViewModelTest {
    private final NewRedPacketViewModel model = new NewRedPacketViewModel();

    @Test
    public void rewardOfTheServerReachesTheRewardLive() throws Exception {
        AppTestServer server = new AppTestServer();
        server.reply = "{\"code\":0,\"data\":{}}";
        // This test builds the server itself rather than as a rule, so stop in finally frees the
        // port and clears app.host even when an assertion fails.
        try {
            model.requestRewardWithPhone("", "c-1");
            // The reply arrives off the main thread, so waitFor idles the main looper until the
            // value lands, for up to five seconds.
            AppTestServer.waitFor(() -> model.getRewardLive().getValue() != null);
            assertNotNull(model.getRewardLive().getValue());
            // Exactly one request reaches the server for the one call.
            assertEquals(1, server.requests.get());
        } finally {
            server.stop();
        }
    }

    @Test
    public void onlyTheFirstTypeIsTypeOne() {
        // Only this string sets the first type; any other string leaves both LiveData values
        // unset, which reads as null rather than false.
        model.setRedPacketType("Hw==");
        assertTrue(model.isTypeOne());
        assertEquals(Boolean.TRUE, model.getFirstTypeLive().getValue());

        NewRedPacketViewModel other = new NewRedPacketViewModel();
        other.setRedPacketType("other");
        assertFalse(other.isTypeOne());
        assertNull(other.getFirstTypeLive().getValue());
        assertNull(other.getSecondTypeLive().getValue());
    }

    @Test
    public void promptHidesTheButtonAndResetShowsIt() {
        model.showRedPacketPrompt();
        assertEquals(Integer.valueOf(View.GONE), model.getButtonVisibilityLive().getValue());

        model.resetState();
        assertEquals(Integer.valueOf(View.VISIBLE), model.getButtonVisibilityLive().getValue());
    }

    @Test
    public void finishingTheGuideMarksItDone() {
        // Reset first, so the true read afterwards comes from finishGuideAndNotify and not from
        // earlier state.
        GuideRewardUtils.setIsFinishGuide(false);
        model.finishGuideAndNotify();
        assertTrue(GuideRewardUtils.isFinishGuide());
    }
}
