/*
 * Drives the hot-start path. setUp puts a route into the splash.route system property and sets the
 * activity channel and switch flag in AppPrefs. It then sends the only activity to the background,
 * which turns ActivityTracker.inBackground true. Each test moves the main looper's clock forward
 * and calls ActivityLifecycleDispatcher.handleFirstLaunch as the return: after 10 s the route's
 * activity starts, and after 9 s nothing starts. The property is cleared after each test so it
 * does not reach other tests in the same JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.xm.wifi.web.component.ClientCommonWebActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The hot start: the app's background watcher, which the app's init service registers, sees the
 * app leave, and a return after 10 s or more opens the splash's route again. The splash's route is
 * a hidden string: the test names an activity route of the tree in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quavafen.stepaward.business.utils") // SplashGate reads Robolectric's clock
public class HotStartTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private ActivityController<Activity> page;

    @Before
    public void leaveTheApp() {
        System.setProperty("splash.route", "/wifi/CommonWebViewActivity");
        AppPrefs.setActivityChannel("store");
        AppPrefs.setSwitchFlag(true);
        page = Robolectric.buildActivity(Activity.class).setup();
        // pause and then stop send the lifecycle callbacks that the background watcher reacts to.
        page.pause().stop();
        // This precondition must hold, or the later checks would not be testing a return from the
        // background.
        assertTrue(ActivityTracker.inBackground);
        // Drops the activities started during setup, so getNextStartedActivity later sees only
        // what the return opens.
        shadowOf(application).clearNextStartedActivities();
    }

    @After
    public void clearRoute() {
        System.clearProperty("splash.route");
    }

    @Test
    public void returnAfterTenSecondsOpensTheSplashAgain() {
        // Advances the clock, which SplashGate reads, by exactly 10 s: the smallest gap that still
        // counts as a hot start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ActivityLifecycleDispatcher.handleFirstLaunch(page.get());

        assertFalse(ActivityTracker.inBackground);
        // The route names the web view activity's route, so the started component is
        // ClientCommonWebActivity.
        assertEquals(ClientCommonWebActivity.class.getName(),
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnWithinTenSecondsOpensNothing() {
        // 9 s is one second short of the threshold, so the return only clears the background flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        ActivityLifecycleDispatcher.handleFirstLaunch(page.get());

        assertFalse(ActivityTracker.inBackground);
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
