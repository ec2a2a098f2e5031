/*
 * Starts the SDK against a server whose reply carries a coinCount of 5, then opens the three-day
 * sign-in dialog through SupportService. The sign-in count in the bean decides the case. Before
 * the third day, the award adds its coins to the reward. On the third day, the award shows only a
 * toast. The award is posted through SignInDialogController, and its effects arrive
 * asynchronously. waitFor polls for them and never fails by itself, so every wait is followed by
 * an assertion.
 */
package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.R;
import com.xm.ark.support.SupportService;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The three-day sign-in dialog, opened from the support service's call: the award that its video
 * asks for adds its coins to the reward shown until the third day, which only tells them. The
 * seven-day calendar of the same dialog colours its text by hidden strings, which are empty here.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void startSdk() throws Exception {
        // The coinCount of 5 is what the award adds, so a reward of 100 becomes 105.
        server.reply = "{\"\":{\"coinCount\":5}}";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    /**
     * The sign-in count is passed as a string through setSign3WithCount. Every dialog opened here
     * must show the three-count view.
     */
    private static SignInDialog open(String signInCount) {
        Application app = RuntimeEnvironment.getApplication();
        SignInDialogBean bean = new SignInDialogBean();
        bean.setReward(100);
        bean.setSign3WithCount(signInCount);
        new SupportService().showSignInDialog(bean, new SceneAdPath());
        // Robolectric records a started activity instead of launching it, so the dialog is built
        // from the recorded intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInDialog.class.getName(), started.getComponent().getClassName());
        // the service names the extra by a hidden string that is not empty here, the dialog reads an empty one
        started.putExtra(SignInDialog.CONFIG_JSON_OBJECT, bean);
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class, started).setup().get();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sceneadsdk_signIn_3count).getVisibility());
        return dialog;
    }

    /**
     * Runs up to 500 rounds, about five seconds, idling the main looper and sleeping 10 ms each
     * round. It returns quietly on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String reward(SignInDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.sceneAdSdk_ticker_view)).getText().toString();
    }

    @Test
    public void videoAwardAddsItsCoinsBeforeTheThirdDay() throws Exception {
        // A count of 2 is before the third day, so the award should add coins.
        SignInDialog dialog = open("2");
        assertEquals("100", reward(dialog));
        // what the video's reward runs
        SignInDialogController.getIns(dialog).postJddSignInThreeTimesAward();
        // 100 plus the server's 5 gives 105.
        waitFor(() -> reward(dialog).equals("105"));
        assertEquals("105", reward(dialog));

        // The more button finishes the dialog.
        dialog.findViewById(R.id.sceneAdSd_more_btn).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void onTheThirdDayTheAwardIsOnlyToldAndTheCloseButtonCloses() throws Exception {
        // A count of 3 is the third day, so the award is only announced.
        SignInDialog dialog = open("3");
        SignInDialogController.getIns(dialog).postJddSignInThreeTimesAward();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Exactly one toast is shown, and the reward stays at 100 because no coins are added on
        // the third day.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("100", reward(dialog));

        // The close button finishes the dialog.
        dialog.findViewById(R.id.iv_dialog_close_btn).performClick();
        assertTrue(dialog.isFinishing());
    }
}
