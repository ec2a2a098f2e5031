/*
 * Hosts MineFrag in a bare AppCompatActivity, fills in its account and password fields, and
 * records every ValueEvent on the default EventBus through this test's subscriber. With the switch
 * flag on, the login goes to the AppTestServer, the answer's token must arrive as event code 3,
 * and AdSdkManager takes it as the user id. Logout then clears it. With the flag off, no request
 * is made, no event is posted, and the password field ends up empty.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.ValueEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;

/** The mine tab logs in through the server, which posts the token (ValueEvent 3) that becomes the SDK's user id; logging out posts ValueEvent 4, which clears it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragTest {
    @Rule
    public final AppTestServer server = new AppTestServer();
    /**
     * Filled by onEvent. A subscriber with the default thread mode runs on the posting thread, so
     * events can arrive from a background thread; the tests read the list only after waitFor or an
     * idle.
     */
    private final List<ValueEvent> events = new ArrayList<>();
    private MineFrag fragment;

    @Subscribe
    public void onEvent(ValueEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Set before the fragment is made, so any request it makes at creation already gets the
        // token answer.
        server.reply = "{\"code\":0,\"data\":{\"token\":\"t-1\"}}";
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Registered before the fragment is added, so nothing posted during its creation is
        // missed; the bus is process-wide, which is why tearDown unregisters.
        EventBus.getDefault().register(this);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MineFrag();
        // commitNow attaches the fragment synchronously, so requireView works on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((EditText) fragment.requireView().findViewById(R.id.mine_account)).setText("user");
        ((EditText) fragment.requireView().findViewById(R.id.mine_password)).setText("secret");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginPostsTheServersTokenAndLogoutClearsIt() throws Exception {
        // The flag chooses the login path and must be set before the click.
        AppPrefs.setSwitchFlag(true);
        fragment.requireView().findViewById(R.id.mine_login).performClick();
        AppTestServer.waitFor(() -> !events.isEmpty());
        assertEquals(3, events.get(0).getCode());
        // The event's data is the parsed LoginResultBean, carrying the token "t-1" from the reply.
        assertEquals("t-1", ((LoginResultBean) events.get(0).getData()).getToken());
        assertEquals("t-1", AdSdkManager.getUserIdentify());

        fragment.requireView().findViewById(R.id.mine_logout).performClick();
        // Checked with no wait, so logout posts code 4 and clears the user id and the account
        // field inside the click.
        assertEquals(4, events.get(events.size() - 1).getCode());
        assertEquals("", AdSdkManager.getUserIdentify());
        assertEquals("", ((EditText) fragment.requireView().findViewById(R.id.mine_account)).getText().toString());
    }

    @Test
    public void inReviewModeTheLoginStaysOnTheDevice() throws Exception {
        AppPrefs.setSwitchFlag(false);
        fragment.requireView().findViewById(R.id.mine_login).performClick();
        // Draining the main looper runs any work the click posted, so a request that had been
        // queued would already be counted.
        shadowOf(Looper.getMainLooper()).idle();

        // requests counts what the server received; 0 means this login never used the network.
        assertEquals(0, server.requests.get());
        assertTrue(events.isEmpty());
        assertEquals("", ((EditText) fragment.requireView().findViewById(R.id.mine_password)).getText().toString());
    }
}
