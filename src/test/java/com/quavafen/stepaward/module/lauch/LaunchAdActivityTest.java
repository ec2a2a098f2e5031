/*
 * Starts the splash activity with no server rule, drains the main looper, and checks that it
 * starts the main screen and finishes itself.
 */
package com.quavafen.stepaward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash screen: the launch service lets the splash show, no ad fills it, and the main screen follows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdActivityTest {

    @Test
    public void goesOnToTheMainScreenWhenNoSplashAdFills() {
        ActivityController<LaunchAdActivity> controller = Robolectric.buildActivity(LaunchAdActivity.class).setup();
        // Idling runs the splash flow's posted callbacks, so the no-fill result and the start that
        // follows it happen before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // The next activity is compared by its class name as a string, so this test has no
        // compile-time reference to MainActivity.
        assertEquals("com.quavafen.stepaward.module.main.MainActivity", next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
