/*
 * Opens the permission award activity with award type 2 in its intent, presses the action button,
 * waits until the server's coins appear in award_coin, and then checks that close finishes the
 * activity.
 */
package com.quavafen.stepaward.module.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission award: its button asks the server for the award and shows the coins; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAwardDialogActivityTest {
    @Rule
    public final AppTestServer server = new AppTestServer();

    @Test
    public void buttonShowsTheAwardAndCloseEndsTheDialog() throws Exception {
        // The data object's awardCoin of 30 should appear in award_coin as the text "30".
        server.reply = "{\"code\":0,\"data\":{\"awardCoin\":30}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionAwardDialogActivity.class)
                .putExtra(PermissionAwardDialogActivity.awardTypeKey, 2);
        PermissionAwardDialogActivity activity = Robolectric.buildActivity(PermissionAwardDialogActivity.class, intent).setup().get();
        TextView coin = activity.findViewById(R.id.award_coin);

        activity.findViewById(R.id.award_action).performClick();
        // contentEquals compares any CharSequence, so the check works whether the TextView holds a
        // String or styled text; the wait is needed because the answer comes off the main thread.
        AppTestServer.waitFor(() -> "30".contentEquals(coin.getText()));
        assertEquals("30", coin.getText().toString());

        activity.findViewById(R.id.award_close).performClick();
        // Checked right after the click, so closing does not wait on any request.
        assertTrue(activity.isFinishing());
    }
}
