package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.core.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application starts the ad SDK through the app's launcher, with the launcher's params. */
@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    @Test
    public void theStartRunsTheAdSdkWithTheLaunchersParams() {
        assertSame(RuntimeEnvironment.getApplication(), CommonApp.getInstance());
        assertSame(MainActivity.class, AdSdkManager.getSceneParams().getMainActivityClass());
        assertEquals("2.0.2", AdSdkManager.getSceneParams().getAppVersion());
    }
}
