/*
 * Starts the SDK and its image loader, then opens the sign-in dialog through SupportService with a
 * bean whose reward is 100. The service only starts the dialog's activity. The test picks up that
 * started intent and builds the activity itself. The tests then close the dialog from its button,
 * and post the doubling that the video's reward runs, waiting until the figure reads 200.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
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

/**
 * Once the SDK has started (and with it the image loader), the sign-in dialog opens from the support
 * service's call with its bean; its close button closes it when no close ad is ready, and the
 * doubled reward that its video asks for shows on the reward figure.
 */
@RunWith(RobolectricTestRunner.class)
public class QzxSignInDialogTest {

    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void startSdk() throws Exception {
        // The reply is set before the SDK starts, so requests made during start-up get an answer.
        server.reply = "{\"\":{}}";
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        ImageOptionUtils.initImageLoaderConfig(app);
    }

    /**
     * Robolectric records a started activity instead of launching it. The test therefore reads the
     * intent from the application's shadow and builds the dialog from it.
     */
    private static QzxSignInDialog open() {
        QzxSignInDialogBean bean = new QzxSignInDialogBean();
        bean.setReward(100);
        new SupportService().showQzxSignInDialog(bean, new SceneAdPath());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QzxSignInDialog.class.getName(), started.getComponent().getClassName());
        // the service names the extra by a hidden string that is not empty here, the dialog reads an empty one
        started.putExtra(QzxSignInDialog.CONFIG_JSON_OBJECT, bean);
        // setup() runs the dialog's create, start and resume steps before it is returned.
        return Robolectric.buildActivity(QzxSignInDialog.class, started).setup().get();
    }

    @Test
    public void dialogOpensAndClosesFromItsButton() {
        QzxSignInDialog dialog = open();
        assertFalse(dialog.isFinishing());
        // No close ad is ready in this test, so the close button finishes the dialog directly.
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void doubledRewardShowsOnTheRewardFigure() throws Exception {
        QzxSignInDialog dialog = open();
        TextView reward = dialog.findViewById(R.id.sceneAdSdk_ticker_view);
        // what the video's reward runs
        SignInDialogController.getIns(dialog).postDouble();
        // The doubling reaches the figure asynchronously. The loop polls up to 500 times, idling
        // the main looper and sleeping 10 ms each round, which is about five seconds, and stops as
        // soon as the figure reads 200.
        for (int i = 0; i < 500 && !reward.getText().toString().equals("200"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The reward of 100, doubled, gives 200. If the loop ran out, this assertion reports the
        // text that was shown.
        assertEquals("200", reward.getText().toString());
    }
}
