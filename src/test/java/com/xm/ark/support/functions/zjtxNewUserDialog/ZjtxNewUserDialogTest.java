/*
 * Opens the new user's red packet dialog the way the support service launches it and checks what
 * it shows. The config JSON goes to showZjtxNewUserDialog, and the started intent is checked for
 * the dialog class. That same intent, with the config put back under the dialog's own extra key,
 * builds the dialog activity. Clicking the open button and advancing the main looper's clock must
 * then leave the dialog finishing.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.SupportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The new user's red packet opens from the support service's call, shows its title and exchange; its buttons close it. */
@RunWith(RobolectricTestRunner.class)
public class ZjtxNewUserDialogTest {

    @Test
    public void showsTheRedPacketAndClosesOnItsButton() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleService.init(app);
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // The title and exchange here are what the two text views must show; reward is passed
        // along but not asserted.
        String config = "{\"redpackTitle\":\"Gift\",\"exchange\":\"1 yuan\",\"reward\":100}";
        new SupportService().showZjtxNewUserDialog(config);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZjtxNewUserDialog.class.getName(), started.getComponent().getClassName());
        // the service names the extra by a hidden string that is not empty here, the dialog reads an empty one
        started.putExtra(ZjtxNewUserDialog.CONFIG_STRING, config);
        // setup() carries the activity through create, start and resume, so its views are filled
        // before the asserts read them.
        ZjtxNewUserDialog dialog = Robolectric.buildActivity(ZjtxNewUserDialog.class, started).setup().get();
        assertEquals("Gift", ((TextView) dialog.findViewById(R.id.sceneadAdSdk_redpack_title)).getText().toString());
        assertEquals("1 yuan", ((TextView) dialog.findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange)).getText().toString());

        dialog.findViewById(R.id.sceneAdSdk_zjtx_new_user_open).performClick();
        // the extras' keys are hidden strings, so the config stands as the back route too: the
        // dialog opens it, then closes half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isFinishing());
    }
}
