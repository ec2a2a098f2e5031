/*
 * Starts the SDK in debug mode, runs the device-setting check with a callback that ignores its
 * results, then passes the page to ActivityResumeHandler twice, as two resumes would. The first
 * call shows a CheckStandardDialog whose result text begins with the package name, the second
 * shows nothing new, and the OK button dismisses the dialog.
 */
package com.xm.ark.standard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.deviceActivate.operation.OperationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A debug build shows the access check once, on the first page that resumes (ActivityTracker) after the device-setting check. */
@RunWith(RobolectricTestRunner.class)
public class CheckStandardDialogTest {

    @Test
    public void checkShowsOnceAfterTheDeviceSettingCheckAndOkCloses() throws Exception {
        LocalServer server = new LocalServer();
        server.reply = "{}";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().setIsDebug(true).build());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks are empty because only the request for the check matters here, made before
        // the resume is handled.
        AdSdkManager.requestDeviceSetting(page, new OperationCallback() {
            @Override public void onResult(boolean isOperation) { }
            @Override public void onSkip() { }
        });

        ActivityResumeHandler.handle(page);
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof CheckStandardDialog);
        assertTrue(((TextView) check.findViewById(R.id.result)).getText().toString().startsWith(page.getPackageName()));
        // A second resume of the same page leaves the first dialog as the latest one, so none is
        // shown again.
        ActivityResumeHandler.handle(page);
        assertSame(check, ShadowDialog.getLatestDialog());

        check.findViewById(R.id.ok_btn).performClick();
        assertFalse(check.isShowing());
        // The server is a local here, not a rule, so it is stopped by hand.
        server.stop();
    }
}
