/*
 * Each test replaces the ActivateManager singleton and then drives it from outside. It makes the
 * connectivity service reachable, sets the LocalServer's reply, reports login and the permission,
 * and registers a device callback through AdSdkManager, waiting until that callback fills answer.
 * The answer's code gives the state: 200 with the channel on success, 500 after a refused query,
 * -2 after a failed login and -1 without a network. Follow-up registrations and listeners check
 * that the manager keeps the first answer and hands it out again at once.
 */
package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.LocalServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/** The device activation states as the SDK's server answers them (ActivateManager through AdSdkManager's calls). */
@RunWith(RobolectricTestRunner.class)
public class ActivateManagerTest {

    /** SecurityNetRequest reads the answer's code and data under one hidden (empty) key. */
    private static final String CHANNEL_ANSWER = "{\"\":\"{\\\"activityChannel\\\":\\\"ch-9\\\","
            + "\\\"isNatureChannel\\\":false,\\\"customizeCodeList\\\":[\\\"8\\\"]}\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The callback may fire on a thread other than the test's, so the bean is held in an
     * AtomicReference that LocalServer.await waits on.
     */
    private final AtomicReference<DeviceActivateBean> answer = new AtomicReference<>();
    /**
     * JUnit makes a new test instance, and with it a new server, for every test; the rule wraps
     * each test's run.
     */
    @Rule
    public final LocalServer server = new LocalServer();
    private ActivateManager manager;

    @Before
    public void setUp() throws Exception {
        server.gzip = false;
        // the manager is one for the process: each test starts from a new one
        Field instance = ActivateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // getInstance now builds a new manager, because the static field was set to null just
        // above.
        manager = ActivateManager.getInstance();
    }

    /** The network check asks for the connectivity service by a hidden (empty) name: give it under that name. */
    private void connect() {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(ConnectivityManager.class));
    }

    /** Login and the permission come in as the SDK's parts report them; the device id (3) comes with the query. */
    private void queryAfterLogin(String reply) throws InterruptedException {
        connect();
        server.reply = reply;
        manager.onLoginResult(true);
        manager.requestActivate(1);
        AdSdkManager.registerDeviceCallback(3, answer::set);
        // Blocks until the callback has set answer, so the assertions that follow read a delivered
        // bean.
        LocalServer.await(answer);
    }

    @Test
    public void activationWithAChannelIsKeptForLaterCallers() throws Exception {
        queryAfterLogin(CHANNEL_ANSWER);
        // CHANNEL_ANSWER gives channel ch-9 with isNatureChannel false; the manager passes the
        // channel on to the SDK's scene params too.
        assertEquals(200, answer.get().code);
        assertEquals("ch-9", answer.get().activityChannel);
        assertFalse(manager.isNatureChannel());
        assertEquals("ch-9", AdSdkManager.getSceneParams().getActivityChannel());

        // A caller that registers after the answer gets the same bean straight away, so later is
        // read with no wait; a device listener likewise gets a PrejudgeNatureBean with the kept
        // channel.
        AtomicReference<DeviceActivateBean> later = new AtomicReference<>();
        AdSdkManager.registerDeviceCallback(3, later::set);
        assertEquals(answer.get(), later.get());
        AtomicReference<PrejudgeNatureBean> attribution = new AtomicReference<>();
        AdSdkManager.addDeviceListener(attribution::set);
        assertEquals("ch-9", attribution.get().activityChannel);
    }

    @Test
    public void codesGoUpOnlyWhereTheActivationAnswerListsThem() throws Exception {
        queryAfterLogin(CHANNEL_ANSWER);
        // customizeCodeList in CHANNEL_ANSWER lists only "8", so code 8 with page-8 is sent and
        // code 9 with page-9 is not.
        AdSdkManager.reportCode(9, "page-9");
        AdSdkManager.reportCode(8, "page-8");
        // Polls up to 500 times 10 ms, idling the main looper each round, until page-8 reaches the
        // server; page-9 was reported first, so it has had at least that long to appear before its
        // absence is checked.
        for (int i = 0; i < 500 && server.requests.stream().noneMatch(r -> r.contains("page-8")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("page-8")));
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("page-9")));
    }

    @Test
    public void refusedActivationIsAskedOnceMoreThenAnswers500() throws Exception {
        // A reply of 5 counts as a refusal: the manager asks once more, so the server sees two
        // requests, and then answers 500.
        queryAfterLogin("{\"\":5}");
        assertEquals(500, answer.get().code);
        assertEquals(2, server.requests.size());
    }

    @Test
    public void failedLoginAnswersTheWaitingAndLaterQueries() throws Exception {
        connect();
        // The callback is registered before the login result comes in; the failed login answers it
        // with -2, and every later registration gets -2 at once.
        AdSdkManager.registerDeviceCallback(3, answer::set);
        manager.onLoginResult(false);
        assertEquals(-2, answer.get().code);

        AtomicReference<DeviceActivateBean> later = new AtomicReference<>();
        AdSdkManager.registerDeviceCallback(3, later::set);
        assertEquals(-2, later.get().code);
    }

    @Test
    public void queryWithoutNetworkAnswersAtOnce() {
        // connect is never called here, so the network check finds no service and the callback has
        // its -1 answer before registerDeviceCallback returns, with no request made.
        AdSdkManager.registerDeviceCallback(3, answer::set);
        assertEquals(-1, answer.get().code);
    }
}
