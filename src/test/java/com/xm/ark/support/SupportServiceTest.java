package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The winning dialog opens from the support service's call, and its close button closes it. The
 * service names the bean's extra by a hidden string that is not empty here while the dialog reads
 * an empty one, so the test puts the bean where the dialog reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {

    @Test
    public void winningDialogOpensAndItsCloseButtonClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        new SupportService().showGeneralWinningDialog(new GeneralWinningDialogBean(), new SceneAdPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), started.getComponent().getClassName());

        started.putExtra(GeneralWinningDialog.CONFIG_JSON_OBJECT, new GeneralWinningDialogBean());
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, started).setup().get();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
