/*
 * Follows a push notification through a close and its return, against AppTestServer. The test
 * first loads a push interval of 500 from the server into PushHelper. showPushNotification then
 * fetches one item and posts it as notification 6666 on channel 8888 with the height-88 layout.
 * Clicking the close view cancels it, a show right after posts nothing, and the notification comes
 * back once the interval has passed. shortcut.target names the activity that the notification's
 * intent opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.FrameLayout;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.business.shortcut.ShortcutIntents;
import com.quavafen.stepaward.business.shortcut.ShortcutParcel;
import com.xm.push.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The push notification is posted on its channel; its close button cancels it until the push interval has passed. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    /**
     * As a JUnit rule, the server is applied around each test method.
     */
    @Rule
    public final AppTestServer server = new AppTestServer();

    @Before
    public void setUp() throws Exception {
        // Points the notification's click target at the plain Activity class, which the content
        // intent check expects.
        System.setProperty("shortcut.target", Activity.class.getName());
    }

    @After
    public void stopServer() {
        System.clearProperty("shortcut.target");
    }

    @Test
    public void closingTheNotificationShowsItAgainAfterTheInterval() throws Exception {
        server.reply = "{\"code\":0,\"data\":{\"timestamp\":500}}";
        PushHelper.INSTANCE.fetchFrameViewTimeConfigAsync();
        // The fetch is asynchronous; the wait ends once the timestamp of 500 is stored as the push
        // interval.
        AppTestServer.waitFor(() -> PushHelper.INSTANCE.getPushInterval() == 500);
        assertEquals(500, PushHelper.INSTANCE.getPushInterval());

        // One item with id 7 and style 88: the style picks the height-88 layout and the id travels
        // in the click intent's ShortcutParcel.
        server.reply = "{\"code\":0,\"data\":[{\"id\":7,\"style\":\"88\"}]}";
        PushNotifyManager.showPushNotification(app);
        AppTestServer.waitFor(() -> notifications.getNotification(6666) != null);
        Notification shown = notifications.getNotification(6666);
        assertEquals("8888", shown.getChannelId());
        assertEquals(R.layout.layout_notify_image_push_height88, shown.contentView.getLayoutId());
        // The pending intent's saved Intent carries both the target class from shortcut.target and
        // the parcel under EXTRA_SHORTCUT_PARCEL.
        assertEquals(Activity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        ShortcutParcel opens = shadowOf(shown.contentIntent).getSavedIntent().getParcelableExtra(ShortcutIntents.EXTRA_SHORTCUT_PARCEL);
        assertEquals(7, opens.getConfigId());

        // apply turns the RemoteViews into real views, so the close view can be clicked.
        shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.iv_close).performClick();
        AppTestServer.waitFor(() -> notifications.getNotification(6666) == null);
        assertNull(notifications.getNotification(6666));
        // Inside the interval after a close, showPushNotification posts nothing, so the manager
        // holds no notification at all.
        PushNotifyManager.showPushNotification(app);
        assertEquals(0, notifications.size());

        // With no further call, the notification is posted again once waitFor has let the interval
        // pass.
        AppTestServer.waitFor(() -> notifications.getNotification(6666) != null);
        assertNotNull(notifications.getNotification(6666));
    }
}
