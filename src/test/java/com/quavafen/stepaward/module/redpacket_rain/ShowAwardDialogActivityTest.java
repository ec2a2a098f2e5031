/*
 * Builds the red packet rain's award activity, which asks the server for its award when created.
 * The test waits for 50 to show, then switches the reply to a doubleCoin answer, presses the
 * action button, and expects the same view to show 100.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The red packet rain's award shows the server's coins, and its button doubles them. */
@RunWith(RobolectricTestRunner.class)
public class ShowAwardDialogActivityTest {
    @Rule
    public final AppTestServer server = new AppTestServer();

    @Test
    public void showsTheAwardAndDoublesIt() throws Exception {
        // The first answer carries only awardCoin, which is what appears on opening.
        server.reply = "{\"code\":0,\"data\":{\"awardCoin\":50}}";
        ShowAwardDialogActivity activity = Robolectric.buildActivity(ShowAwardDialogActivity.class).setup().get();
        TextView coin = activity.findViewById(R.id.award_coin);
        // The wait is needed because the award request made at creation is answered off the main
        // thread.
        AppTestServer.waitFor(() -> "50".contentEquals(coin.getText()));
        assertEquals("50", coin.getText().toString());

        // The second answer carries only doubleCoin, so seeing 100 shows the click reads that
        // field and overwrites the earlier 50.
        server.reply = "{\"code\":0,\"data\":{\"doubleCoin\":100}}";
        activity.findViewById(R.id.award_action).performClick();
        AppTestServer.waitFor(() -> "100".contentEquals(coin.getText()));
        assertEquals("100", coin.getText().toString());
    }
}
