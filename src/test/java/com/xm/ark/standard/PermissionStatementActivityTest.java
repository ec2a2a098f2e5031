/*
 * Starts the SDK, asks PermissionManager to show a statement and advances the main looper by half
 * a second, after which the statement activity must have been started. The test builds that
 * activity from the recorded intent and checks it shows the text and stays open. It then cancels
 * the statement through PermissionManager and checks that the activity finishes.
 */
package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The permission statement: PermissionManager shows it on top while it asks, the answer closes it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStatementActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void statementShowsHalfASecondLaterAndTheAnswerClosesIt() throws Exception {
        LocalServer server = new LocalServer();
        server.reply = "{}";
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        PermissionManager.getInstance().showStatement("why we ask");
        // idleFor runs the tasks due within 500 ms of looper time, which is when the start is
        // expected to go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionStatementActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the recorded intent hands the activity the text it must show.
        ActivityController<PermissionStatementActivity> controller =
                Robolectric.buildActivity(PermissionStatementActivity.class, intent).setup();
        PermissionStatementActivity activity = controller.get();
        assertEquals("why we ask", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertFalse(activity.isFinishing());

        // The cancel reaches the running activity; idling lets its finish happen before the check.
        PermissionManager.getInstance().cancelStatement();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The activity's lifecycle is ended before the server stops.
        controller.destroy();
        server.stop();
    }
}
