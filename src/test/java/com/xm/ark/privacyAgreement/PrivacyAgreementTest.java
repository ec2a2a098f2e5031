/*
 * Each test starts the SDK with its own parameters, resets DeviceActivator and asks for the
 * privacy agreement on a new activity. It then clicks through the dialogs that appear and checks
 * the PrivacyChoiceCallback calls recorded in choices. Agreeing reports "result 1" then "cancel"
 * and marks the device activated, and a channel on the delay list gets that pair one second later.
 * Refusing twice reports only "result 2" and finishes the activity unless a privacy category is
 * set. The back-authorize and version-change dialogs are opened directly and checked on their own.
 */
package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.deviceActivate.DeviceActivator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The first-start privacy agreement as the launch asks for it: AdSdkManager.requestPrivacyAgreement. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    /**
     * Callback calls in arrival order; agreeing adds the pair "result 1", "cancel", and refusing
     * adds "result 2" alone.
     */
    private final List<String> choices = new ArrayList<>();

    private final PrivacyChoiceCallback callback = new PrivacyChoiceCallback() {
        @Override public void onResult(int result) { choices.add("result " + result); }
        @Override public void onCancel() { choices.add("cancel"); }
    };

    /**
     * Made in start rather than declared as a rule, and stopped after each test, so every test
     * must call start first or stopServer meets a null server.
     */
    private LocalServer server;

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Every start uses channel "3", which is why the delayed-channel test's list of just "3"
     * matches it.
     */
    private Activity start(SceneAdParams.Builder params) throws Exception {
        server = new LocalServer();
        server.reply = "{}";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), params.setChannel("3").build());
        DeviceActivator.getInstance().updateState(false, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.requestPrivacyAgreement(activity, callback);
        return activity;
    }

    /**
     * Clicks a view in the latest dialog and idles the main looper so work the click posted runs;
     * it returns the dialog it clicked, which may no longer be the latest afterwards.
     */
    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void agreeRecordsConsentAndGoesOn() throws Exception {
        Activity activity = start(SceneAdParams.builder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString()
                .contains(activity.getString(R.string.app_name)));

        // Agreeing dismisses the dialog and activates the device; asking again then shows no new
        // dialog and reports the pair once more, so choices holds it twice and the latest dialog
        // is still the first.
        click(R.id.agree);
        assertFalse(dialog.isShowing());
        assertTrue(DeviceActivator.getInstance().isActivated());
        AdSdkManager.requestPrivacyAgreement(activity, callback);
        assertEquals(List.of("result 1", "cancel", "result 1", "cancel"), choices);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void styleOneShowsTheGreenLayout() throws Exception {
        // Style 1 uses a layout without tv_desc that still shows tv_detail.
        start(SceneAdParams.builder().setPrivacyDialogStyle(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog.findViewById(R.id.tv_desc));
        assertTrue(dialog.findViewById(R.id.tv_detail).isShown());
    }

    @Test
    public void delayedChannelGoesOnASecondLater() throws Exception {
        // With the start's channel "3" on the delay list, agreeing reports nothing at once; one
        // second of looper time then delivers the pair.
        start(SceneAdParams.builder().setPrivacyDelayCallbackChannels(Collections.singletonList("3")));
        click(R.id.agree);
        assertTrue(choices.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("result 1", "cancel"), choices);
    }

    @Test
    public void disagreeAsksAgainThenAgreeGoesOn() throws Exception {
        start(SceneAdParams.builder());
        // A first refusal opens PrivacyAgreementAgainDialog; agreeing there also closes the first
        // dialog and reports the usual pair.
        Dialog first = click(R.id.disagree);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyAgreementAgainDialog);
        click(R.id.agree);
        assertFalse(first.isShowing());
        assertEquals(List.of("result 1", "cancel"), choices);
    }

    @Test
    public void disagreeTwiceRefusesAndClosesTheApp() throws Exception {
        Activity activity = start(SceneAdParams.builder());
        // A second refusal reports "result 2" with no "cancel", leaves the device not activated
        // and finishes the activity.
        click(R.id.disagree);
        click(R.id.disagree);
        assertEquals(List.of("result 2"), choices);
        assertFalse(DeviceActivator.getInstance().isActivated());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeTwiceWithAPrivacyCategoryOnlyCloses() throws Exception {
        // With a privacy category set, the second refusal still reports "result 2", but the dialog
        // closes within a second and the activity is not finished.
        Activity activity = start(SceneAdParams.builder().setPrivacyCategory("news"));
        click(R.id.disagree);
        Dialog again = click(R.id.disagree);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(again.isShowing());
        assertEquals(List.of("result 2"), choices);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAuthorizeAsksAgainAndVersionChangeShowsItsDetail() throws Exception {
        Activity activity = start(SceneAdParams.builder());
        // The launch takes an agree action and a leave action; the first agree click is on the
        // back dialog, and a second agree on the dialog that is latest then runs the agree action
        // and leaves the back dialog closed.
        BackPrivacyAgreementAuthorizeDialog.launch(activity, () -> choices.add("back agree"), () -> choices.add("back leave"));
        Dialog back = click(R.id.agree);
        click(R.id.agree);
        assertFalse(back.isShowing());
        // Refusing in a second launch runs only the leave action.
        BackPrivacyAgreementAuthorizeDialog.launch(activity, () -> choices.add("back agree"), () -> choices.add("back leave"));
        click(R.id.disagree);
        assertEquals(List.of("back agree", "back leave"), choices);

        // The content is read as HTML, so the bold tags do not appear in the shown text; the close
        // icon dismisses the dialog within one second of looper time.
        new PrivacyAgreementVChangeDialog(activity, "<b>new terms</b>").show();
        assertEquals("new terms", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail)).getText().toString());
        Dialog change = click(R.id.iv_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(change.isShowing());
    }
}
