package com.xm.ark.support.functions.qzxSignInDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once the SDK has started (and with it the image loader), the sign-in dialog opens with its bean, and its close button closes it when no close ad is ready. */
@RunWith(RobolectricTestRunner.class)
public class QzxSignInDialogTest {

    @Test
    public void dialogOpensAndClosesFromItsButton() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        ImageOptionUtils.initImageLoaderConfig(app);

        Intent intent = new Intent(app, QzxSignInDialog.class);
        intent.putExtra(QzxSignInDialog.CONFIG_JSON_OBJECT, new QzxSignInDialogBean());
        QzxSignInDialog dialog = Robolectric.buildActivity(QzxSignInDialog.class, intent).setup().get();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
