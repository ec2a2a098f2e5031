package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/** The device activation states as the SDK's server answers them (ActivateManager). */
@RunWith(RobolectricTestRunner.class)
public class ActivateManagerTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        server.gzip = false;
        // the manager is one for the process: each test starts from a new one
        Field instance = ActivateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void attributionWithAChannelIsKeptForLaterCallers() throws Exception {
        // SecurityNetRequest reads the answer's code and data under one hidden (empty) key
        server.reply = "{\"\":\"{\\\"activityChannel\\\":\\\"ch-9\\\",\\\"isNatureChannel\\\":false}\"}";
        ActivateManager manager = ActivateManager.getInstance();
        manager.onLoginResult(true);
        manager.requestActivate(1);
        manager.requestActivate(3);
        for (int i = 0; i < 500 && !"ch-9".equals(manager.getActivityChannel()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ch-9", manager.getActivityChannel());
        assertFalse(manager.isNatureChannel());
        assertEquals("ch-9", AdSdkManager.getSceneParams().getActivityChannel());

        server.received.set(null);
        AtomicReference<DeviceActivateBean> answer = new AtomicReference<>();
        AdSdkManager.registerDeviceCallback(3, answer::set);
        assertEquals(200, answer.get().code);
        assertEquals("ch-9", answer.get().activityChannel);
        AtomicReference<PrejudgeNatureBean> attribution = new AtomicReference<>();
        AdSdkManager.addDeviceListener(attribution::set);
        assertEquals("ch-9", attribution.get().activityChannel);
        assertNull(server.received.get());
    }

    @Test
    public void queryWithoutNetworkAnswersAtOnce() {
        // the network check asks for a system service by a hidden (empty) name: no network here
        AtomicReference<DeviceActivateBean> answer = new AtomicReference<>();
        AdSdkManager.registerDeviceCallback(3, answer::set);
        assertEquals(-1, answer.get().code);
    }
}
