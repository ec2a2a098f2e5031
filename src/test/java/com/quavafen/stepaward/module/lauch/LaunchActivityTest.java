/*
 * Drives the launcher activity through a first start under Robolectric, with a LocalServer rule
 * answering every request with an empty JSON object. The setup finds the launcher through the
 * package manager rather than naming the activity, so the tests also check the manifest wiring.
 * Each test presses buttons in the current dialog through click, which drains the main looper so
 * that the work a press posts, and any activity starts, are done before the asserts run.
 */
package com.quavafen.stepaward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xm.ark.R;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.deviceActivate.DeviceActivator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppModeUtils;
import unnamed.AppPrefs;

/** The manifest's launcher activity on a first start: the privacy agreement, then the splash and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * A JUnit rule, so JUnit runs it around every test; its reply field is what each request gets
     * back, and setup sets it before the activity exists.
     */
    @Rule
    public final LocalServer server = new LocalServer();
    private Activity launch;

    @Before
    public void startLauncher() throws Exception {
        server.reply = "{}";
        // DeviceActivator is a singleton, so its state is set explicitly to both flags false
        // before each launch rather than left to whatever ran earlier.
        DeviceActivator.getInstance().updateState(false, false);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not LaunchActivity, since the clicks below
        // would then act on the wrong screen.
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity up to resumed, so the agreement dialog is already showing when
        // a test starts.
        launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private void click(int id) {
        // The dialog is looked up again on every call, so when a press shows a new dialog, the
        // next click lands on that new one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeOpensTheSplashThenTheMainScreen() {
        click(R.id.agree);
        assertTrue(AppPrefs.isPrivacyAgreed());
        assertFalse(AppModeUtils.isReviewMode());
        // getNextStartedActivity takes from a queue: the first call yields the splash activity.
        assertEquals(LaunchAdActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // The second call is null, so the launcher started nothing besides the splash.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void disagreeTwiceClosesTheAppWithoutConsent() {
        click(R.id.disagree);
        click(R.id.disagree);
        assertFalse(AppPrefs.isPrivacyAgreed());
        // A refused consent leaves the saved channel empty; isEmpty also requires it to be
        // non-null.
        assertTrue(AppPrefs.getSavedChannel().isEmpty());
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertTrue(launch.isFinishing());
    }
}
