/*
 * Each test calls SupportService, directly or through AdSdkManager, then builds the activity the
 * call started from the application's recorded intents and clicks its buttons. The winning-dialog
 * test also asks the dialog's controller for the doubled reward and polls the ticker text, idling
 * the main looper, until the server's answer has been applied. The add-coin call shows a plain
 * Dialog over an existing activity instead of starting one.
 */
package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The winning dialogs, the first coin dialog and the added-coin dialog open from the support
 * service's calls (the SDK's own, which reach the registered service), and their buttons close them;
 * the winning reward shows multiplied once the server has doubled it. The service names the bean's
 * extra by a hidden string that is not empty here while the dialog reads an empty one, so the test
 * puts the bean where the dialog reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {

    @Test
    public void winningDialogOpensMultipliesItsRewardWhenDoubledAndItsCloseButtonClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = new LocalServer();
        server.reply = "{\"\":{}}";
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        // With reward 10 and multiple "3", the ticker is expected to read 10 × 3 = 30 once the
        // doubling answer has come back.
        bean.setReward(10);
        bean.setMultiple("3");
        AdSdkManager.showWinningDialogBean(bean, new SceneAdPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), started.getComponent().getClassName());

        started.putExtra(GeneralWinningDialog.CONFIG_JSON_OBJECT, bean);
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, started).setup().get();
        assertFalse(dialog.isFinishing());
        TextView reward = dialog.findViewById(R.id.sceneAdSdk_ticker_view);
        // what the double video's reward runs
        WinningDialogController.getIns(dialog).requestWheelCoinDouble(1, 0, 0);
        // Polls up to 500 times 10 ms, idling the main looper each round; the server is stopped
        // before the assertion, so a failed check does not leave it running.
        for (int i = 0; i < 500 && !reward.getText().toString().equals("30"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
        assertEquals("30", reward.getText().toString());

        // The close button finishes the winning dialog activity.
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void generalDialogOfTypeTwoOpensTheSecondWinningDialogWhoseMoreButtonGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // The type argument 2 selects GeneralWinningDialog2, and this bean string is what the test
        // later puts back as its CONFIG_STRING extra.
        String bean = "{\"moreBtnJumpType\":2}";
        new SupportService().LaunchGeneralDialog(app, 2, bean, new SceneAdPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog2.class.getName(), started.getComponent().getClassName());

        started.putExtra(GeneralWinningDialog2.CONFIG_STRING, bean);
        GeneralWinningDialog2 dialog = Robolectric.buildActivity(GeneralWinningDialog2.class, started).setup().get();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSd_more_btn).performClick();
        // the extras' keys are hidden strings, so the bean stands as the back route too: the dialog
        // opens it, then closes half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void firstCoinDialogOpensAndItsCloseButtonClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // No extra is put back for this dialog; it is built straight from the intent the call
        // started.
        new SupportService().openJddDialog(app, 10, 0, new SceneAdPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JddFirstDialog.class.getName(), started.getComponent().getClassName());

        JddFirstDialog dialog = Robolectric.buildActivity(JddFirstDialog.class, started).setup().get();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void addCoinDialogShowsTheCoinsAndItsCloseButtonDismissesIt() throws Exception {
        // A resumed activity hosts the add-coin dialog, which is a plain Dialog rather than a
        // started activity.
        Activity activity = Robolectric.setupActivity(Activity.class);
        // the coins' key is a hidden string, empty here
        new SupportService().openAddCoinDialog(activity, new JSONObject().put("", 30));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The shown text must equal the scenesdk_add_coin string formatted with 30.
        assertEquals(activity.getString(R.string.scenesdk_add_coin, 30),
                ((TextView) dialog.findViewById(R.id.add_coin_text)).getText().toString());
        dialog.findViewById(R.id.add_coin_close).performClick();
        // The close button's dismissal is checked only after one second of looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }
}
