/*
 * Drives the withdraw page end to end under Robolectric. A local server is given a canned refusal,
 * and the support service's launch call yields the starting intent. The page is built from that
 * intent, so it runs as it would when launched. A click on the withdraw button sends the request
 * and shows a wait dialog, and the test then pumps the main looper until that dialog closes and
 * checks that the result text stayed empty.
 */
package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.SupportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The withdraw page opens from the support service's call and sends the request from its button; a
 * refused withdraw leaves it waiting no more. (Its success answer needs the code 1 under the same
 * hidden key as the answer's data, which the hidden strings make one key here.)
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void refusedWithdrawEndsTheWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server holds the reply the withdraw request gets. It is not a rule here, so the test
        // stops it by hand after the wait.
        LocalServer server = new LocalServer();
        server.reply = "{\"\":7}";
        ModuleService.init(app);
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        new SupportService().launchWithdrawActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, started).setup().get();
        page.findViewById(R.id.scenesdk_withdraw_btn).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        // The reply arrives asynchronously, so each round idles the main looper and sleeps 10 ms,
        // for up to 500 rounds (about 5 seconds), and the loop stops as soon as the dialog has
        // closed.
        for (int i = 0; i < 500 && wait.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
        assertFalse(wait.isShowing());
        assertEquals("", ((TextView) page.findViewById(R.id.scenesdk_withdraw_result)).getText().toString());
    }
}
