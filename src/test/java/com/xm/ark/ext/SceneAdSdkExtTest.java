package com.xm.ark.ext;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK start that the program makes: SceneAdSdkExt.init finishes the delayed init and asks the server. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdSdkExtTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        server.reply = "{}";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void initFinishesTheSdkStartAndRequestsTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdParams params = SceneAdParams.builder().setPrdid("prd-7").setChannel("3").build();

        SceneAdSdkExt.init(app, params, null, null);
        LocalServer.await(server.received);

        assertTrue(AdSdkManager.isInitDone());
        assertNotNull(server.received.get());
    }
}
