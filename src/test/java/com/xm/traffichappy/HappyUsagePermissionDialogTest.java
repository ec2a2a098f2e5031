/*
 * Shows the usage permission dialog through its factory and checks that its confirm button starts
 * the system's usage access settings screen, read back as the application's next started activity.
 */
package com.xm.traffichappy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.xm.traffichappy.dialog.HappyUsagePermissionDialog;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HappyUsagePermissionDialogTest {

    @Test
    public void confirmOpensTheUsageAccessSetting() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HappyUsagePermissionDialog.Factory.show(activity.getSupportFragmentManager());
        // Showing the dialog is a fragment transaction, and idling runs it so the tag lookup finds
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HappyUsagePermissionDialog");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
