/*
 * Robolectric test checking two things. With both host properties set, RequestParams.getPathUrl
 * builds on the scenead.host value and ignores app.host. ARouter also resolves the net params path
 * to AppNetParamsProvider. Both properties are cleared after each test.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.utils.AppNetParamsProvider;
import com.xm.ark.base.services.ModuleService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Outside the test environment the app's host comes from the provider that ARouter, started with
 * the Application, finds by its interface as by its path in the route tables of arouter-compiler.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    @After
    public void clearHost() {
        // System properties are process-wide, so clearing them keeps these hosts out of later
        // tests.
        System.clearProperty("scenead.host");
        System.clearProperty("app.host");
    }

    @Test
    public void releaseHostComesFromTheRoutedProviderAndIgnoresTheOverride() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleService.init(app);
        System.setProperty("scenead.host", "http://127.0.0.1:9/");
        System.setProperty("app.host", "http://127.0.0.1:8/");

        assertEquals("http://127.0.0.1:9/list", RequestParams.getPathUrl("list"));
        assertTrue(ARouter.getInstance().build("/toolnetwork/provider/netParams").navigation() instanceof AppNetParamsProvider);
    }
}
