/*
 * The sign activity asks for the signed day count when created. The test waits for the server's 3,
 * switches the reply to 4 before pressing sign, waits for the new count, and then checks that
 * close finishes the activity.
 */
package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign page shows the days signed that the server answers, signs in, and closes. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    @Rule
    public final AppTestServer server = new AppTestServer();

    @Test
    public void showsTheSignedDaysSignsInAndCloses() throws Exception {
        server.reply = "{\"code\":0,\"data\":{\"signCount\":3}}";
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.sign_count);
        // The count comes from a request answered off the main thread, so the test polls until the
        // text matches.
        AppTestServer.waitFor(() -> "3".contentEquals(count.getText()));
        assertEquals("3", count.getText().toString());

        // The server answers each request with its current reply, so it has to change before the
        // click for the sign request to get 4.
        server.reply = "{\"code\":0,\"data\":{\"signCount\":4}}";
        activity.findViewById(R.id.sign_button).performClick();
        AppTestServer.waitFor(() -> "4".contentEquals(count.getText()));
        assertEquals("4", count.getText().toString());

        activity.findViewById(R.id.sign_close).performClick();
        // The close button finishes the activity at once, with no request to wait for.
        assertTrue(activity.isFinishing());
    }
}
