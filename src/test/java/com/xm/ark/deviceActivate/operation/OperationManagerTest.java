/*
 * Before each test the SDK is started against a LocalServer and DeviceActivator's state is reset.
 * The tests then check what the launch's device-setting check does with an activation answer, and
 * how the logout hint page restores the account. OperationCallback results go into results in
 * arrival order, and each page is followed by idling the main looper and building the next
 * recorded start. One test opens the stop page from an answer carrying a notice and exits both it
 * and the launch activity. The other walks the hint page's views and waits for the server to
 * receive the confirm request.
 */
package com.xm.ark.deviceActivate.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The device-setting check of the launch (AdSdkManager.requestDeviceSetting) and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class OperationManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Entries read "operation true", "operation false" or "skip", in the order the callback gets
     * them.
     */
    private final List<String> results = new ArrayList<>();
    private final OperationCallback callback = new OperationCallback() {
        @Override public void onResult(boolean isOperation) { results.add("operation " + isOperation); }
        @Override public void onSkip() { results.add("skip"); }
    };
    @Rule
    public final LocalServer server = new LocalServer();

    @Before
    public void startSdk() throws Exception {
        server.reply = "{}";
        AdSdkManager.initSdk(app, SceneAdParams.builder().setChannel("3").build());
        // Both state flags are set to false so a start made by another test leaves nothing behind.
        DeviceActivator.getInstance().updateState(false, false);
    }

    /**
     * Idles the looper so a queued start goes out, checks the class of the next recorded start and
     * builds that activity from its intent.
     */
    private <T extends Activity> T startedPage(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void stopNoticeOfTheActivationAnswerOpensTheStopPage() {
        Activity launch = Robolectric.buildActivity(Activity.class).setup().get();
        // The check waits for the activation answer: nothing is reported until handleActivateBean
        // is called.
        AdSdkManager.requestDeviceSetting(launch, callback);
        assertTrue(results.isEmpty());

        // A 200 answer with isShowNotice and a notice text reports "operation true" once and opens
        // AppStopOperationActivity.
        DeviceActivateBean answer = new DeviceActivateBean();
        answer.code = 200;
        answer.isShowNotice = true;
        answer.noticeContent = "service ends";
        OperationManager.getInstance().handleActivateBean(answer);
        assertEquals(List.of("operation true"), results);
        AppStopOperationActivity page = startedPage(AppStopOperationActivity.class);
        assertTrue(OperationManager.getInstance().isOperationShowing());
        assertNotNull(page.findViewById(R.id.operation_detail));

        // The exit button finishes the stop page and also the launch activity that was passed to
        // requestDeviceSetting.
        page.findViewById(R.id.operation_exit_app).performClick();
        assertTrue(page.isFinishing());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void logoutHintConfirmRestoresTheAccount() throws Exception {
        // the stores whose hidden names are all "" share one file with what the SDK's start saved;
        // its worker marks there that a second copy runs (Robolectric has no local sockets), so wait for that first
        SharedPreferences shared = app.getSharedPreferences("", 0);
        // Polls up to 200 times 10 ms for that mark before clearing, so the worker cannot write it
        // back after the clear.
        for (int i = 0; i < 200 && !shared.getBoolean("", false); i++) {
            Thread.sleep(10);
        }
        // commit writes synchronously, so the store is empty before the hint page starts and reads
        // it.
        shared.edit().clear().commit();
        LogoutHintActivity.start(app);
        LogoutHintActivity page = startedPage(LogoutHintActivity.class);
        // With the store empty, the page opens on its logged-out view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_logouted).getVisibility());

        // The cancel button under the logged-out view shows the confirm view; that view's own
        // cancel hides it again as INVISIBLE, not GONE.
        page.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());
        page.findViewById(R.id.btn_cancel_cancel).performClick();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());

        // OK sends a request; after the server has received one, the page's finish is polled for
        // up to 100 times 10 ms with the looper idled, since it does not happen inside the click.
        page.findViewById(R.id.btn_cancel_ok).performClick();
        LocalServer.await(server.received);
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(page.isFinishing());
        // Once the page finishes, the manager no longer counts an operation page as showing.
        assertFalse(OperationManager.getInstance().isOperationShowing());
    }
}
