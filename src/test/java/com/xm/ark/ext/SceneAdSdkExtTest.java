/*
 * Starts the SDK the way the host program does, through SceneAdSdkExt.init with the LocalServer
 * replying "{}", and waits until the device-state callback reports. It then checks that the
 * delayed init has finished and that the reported state is unsuccessful with device type -1.
 */
package com.xm.ark.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK start that the program makes: SceneAdSdkExt.init finishes the delayed init and reports the device state. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdSdkExtTest {

    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.reply = "{}";
    }

    @Test
    public void initFinishesTheSdkStartAndAnswersTheDeviceState() throws Exception {
        AtomicReference<String> state = new AtomicReference<>();
        SceneAdParams params = SceneAdParams.builder().setPrdid("prd-7").setChannel("3").build();

        // The third argument is null here; the callback joins isSuccess and deviceType into one
        // string such as "false:-1" and leaves cheatType unchecked.
        SceneAdSdkExt.init(RuntimeEnvironment.getApplication(), params, null,
                (isSuccess, deviceType, cheatType) -> state.set(isSuccess + ":" + deviceType));
        // Blocks until the callback has set the state, so isInitDone is read after the device
        // query has answered.
        LocalServer.await(state);

        assertTrue(AdSdkManager.isInitDone());
        // the device-id SDK reads no id on this host: the query is not valid
        assertEquals("false:-1", state.get());
    }
}
