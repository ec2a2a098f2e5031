/*
 * Walks the app from its launcher screen. open builds each activity through setup and prints its
 * visible text. next polls for the intent that the activity starts. The loop clicks the agree
 * button of any showing dialog before waiting. The walk ends when a screen starts nothing within
 * its wait, and that screen is printed once more as the final state.
 */
package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.base.net.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of the README (./run.sh start): Robolectric starts the Application of the
 * manifest, then this starts the manifest's launcher activity, agrees to the privacy agreement and
 * follows each screen that opens, printing its name and what it shows. The SDK's requests go to a
 * server on this machine, and so do the app's, which answer the main screen's tab list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    private LocalServer server;
    private AppTestServer appServer;

    @After
    public void stopServer() throws Exception {
        server.stop();
        appServer.stop();
    }

    @Test
    public void start() throws Exception {
        // LocalServer takes the SDK's requests and gives an empty JSON object as the reply to
        // each.
        server = new LocalServer();
        server.reply = "{}";
        appServer = new AppTestServer();
        // Every app request gets this two-tab list, with ids 0 and 3.
        appServer.reply = "{\"code\":0,\"data\":[{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"},"
                + "{\"id\":3,\"type\":1,\"index\":2,\"title\":\"Mine\"}]}";
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        while (activity != null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog that contains the agree view counts; a latest dialog that is
            // already dismissed gives null and is skipped.
            View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(com.xm.ark.R.id.agree);
            if (agree != null) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView());
                // The click comes before next, so whatever the agreement triggers, such as the
                // next screen, runs while the looper is idled.
                agree.performClick();
            }
            Activity next = next(activity);
            // null means ten seconds passed with no new activity, which ends the loop after this
            // last print.
            if (next == null) {
                System.out.println("Screen after ten seconds: " + activity.getClass().getName());
                print(activity.getWindow().getDecorView());
            }
            activity = next;
        }
    }

    /** Runs the main looper until the activity starts another, ten seconds at the most. */
    private static Activity next(Activity activity) throws Exception {
        // 1000 rounds of idle plus a 10 ms sleep make the ten seconds; the sleep gives background
        // threads time to post work to the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return open(next);
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name its component; asSubclass throws if the named class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view has content to print.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; the others print indented by two spaces, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
