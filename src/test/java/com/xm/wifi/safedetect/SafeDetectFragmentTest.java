/*
 * Drives the safety-scan screen through the shell activity with the choreographer paused, and
 * steps the main looper's clock to play the scan's animations. It then checks that the page swaps
 * from the checking layout to the result layout. It also checks that each of the three ad
 * positions set in system properties is requested from a local server while the ad views stay
 * empty. The server is created inside the test and stopped after it, and the properties are
 * cleared at the same time, so later tests in the same JVM see no positions.
 */
package com.xm.wifi.safedetect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;
import com.xm.ark.base.net.LocalServer;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The safety scan as the shell opens its route: six checks, then the result page. Its three ads are
 * asked for at the positions that the settings name (the hidden ones are empty) and fail, as no
 * network of the position config is there: the result stays as the scan left it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeDetectFragmentTest {

    /**
     * The three ad roles. Each one names a system property safedetect.<role>.position and the
     * position string pos-<role> that the test gives it, which is how recorded requests are
     * matched back to roles.
     */
    private static final String[] ROLES = {"result", "popup", "banner"};

    private LocalServer server;

    @After
    public void stop() throws Exception {
        // Stops the server first, then clears every role's property so that neither the positions
        // nor the replies carry over into other tests.
        server.stop();
        for (String role : ROLES) {
            System.clearProperty("safedetect." + role + ".position");
        }
    }

    /** Moves the clock a tenth of a second at a time, as the frames of the animations come. */
    private static void pass(Duration time) {
        // Steps in 100 ms slices rather than one idleFor, so each frame callback queued by the
        // paused choreographer runs at its own time. A 250 ms Duration gives steps at 0, 100 and
        // 200, so 300 ms pass: the time rounds up to the next tenth.
        for (long step = 0; step < time.toMillis(); step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void scanFromItsRouteShowsTheResultWhenItsAdsFail() throws Exception {
        server = new LocalServer();
        // Every request to the server gets the fixture's position config bytes as its reply.
        server.replyBytes = AdCoreFixture.positionConfig();
        for (String role : ROLES) {
            // Sets, for example, safedetect.popup.position to pos-popup, before the activity is
            // built.
            System.setProperty("safedetect." + role + ".position", "pos-" + role);
        }
        // animation frames come as idleFor moves the clock, not by themselves
        ShadowChoreographer.setPaused(true);
        // Opens the fragment by its route path through the shell activity's extra instead of
        // adding it directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARouterShellActivity.class)
                .putExtra(ARouterShellActivity.EXTRA_PATH, "/wifi/SafetyDetectFragment");
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.check_list_r_v);

        // At 8 s the six checks are still running, so the result layout stays hidden.
        pass(Duration.ofSeconds(8));
        assertEquals(View.GONE, activity.findViewById(R.id.result_layout).getVisibility());
        // the list has scrolled to its last check, which did not fit at first
        assertEquals(5, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        // Two more seconds, 10 s in all, end the scan: the result layout shows and the checking
        // layout is gone.
        pass(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detecting_layout).getVisibility());

        // the answers come on the SDK's threads: wait for the three requests, then half a second for their failures
        Set<String> asked = new HashSet<>();
        // The counter after grows only on rounds where asked already holds all three roles. The
        // cap of 500 rounds of 10 ms (about 5 s) ends the loop even if a role is never requested,
        // and the set assertion then fails.
        for (int i = 0, after = 0; i < 500 && after < 50; i++, after += asked.size() == ROLES.length ? 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // Rescans every recorded request on each round. The set ignores repeats, so a role
            // requested twice still counts once.
            for (String request : server.requests) {
                for (String role : ROLES) {
                    if (request.contains("pos-" + role)) {
                        asked.add(role);
                    }
                }
            }
        }
        assertEquals(Set.of(ROLES), asked);
        // With every request failed, the ad-done layout stays hidden and no ad view was added to
        // the container.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_done_layout).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    }
}
