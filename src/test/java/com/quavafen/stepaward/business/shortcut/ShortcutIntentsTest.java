/*
 * Tests the shortcut helpers with Sensors analytics hooked in. Each test starts the SDK against a
 * local address and queues every tracked event as its name plus its name property, so a step's
 * report can be awaited on the queue. shortcut.target names plain Activity as the class that the
 * shortcut intents open, and it is cleared after each test.
 */
package com.quavafen.stepaward.business.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShortcutIntentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The Sensors events tracked, as "event name". */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void recordEvents() {
        System.setProperty("shortcut.target", Activity.class.getName());
        SensorsDataAPI.startWithConfigOptions(app, new SAConfigOptions("http://127.0.0.1:9/sa"));
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            // optString gives an empty string when the name property is missing, so such events
            // are still queued.
            events.add(event + " " + properties.optString("name"));
            return false;
        });
    }

    @After
    public void forgetTheTarget() {
        System.clearProperty("shortcut.target");
    }

    @Test
    public void aShortcutIsPinnedAndTheReceiverRecordsIt() throws Exception {
        assertFalse(ShortcutManagerHelper.hasShortcut(app, "wifi"));
        // The looper idle below lets the pin's posted work run before hasShortcut is read again.
        assertTrue(ShortcutManagerHelper.requestPinShortcut(app, "wifi", ShortcutType.PIN_SHORT_WIFI,
                android.R.drawable.sym_def_app_icon, "Wi-Fi"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShortcutManagerHelper.hasShortcut(app, "wifi"));
        // The pinned shortcut's intent opens the class named by shortcut.target.
        Intent opens = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(Activity.class.getName(), opens.getComponent().getClassName());
        // Polls for up to five seconds, since the event may be tracked off the test thread.
        assertNotNull(events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void aNotificationIntentCarriesItsParcelAndReportsTheClick() throws Exception {
        ShortcutParcel parcel = new ShortcutParcel(ShortcutType.NOTIFY_IMAGE, "image", "", "", 12);
        PendingIntent pendingIntent = ShortcutIntents.createPendingIntent(app, parcel);
        assertEquals(1999, shadowOf(pendingIntent).getRequestCode());
        // Reading the parcel back from the saved intent also reports the click, which queues an
        // event whose name property is 12, the parcel's last argument.
        ShortcutParcel opened = ShortcutIntents.extractParcel(app, shadowOf(pendingIntent).getSavedIntent());
        assertEquals(ShortcutType.NOTIFY_IMAGE, opened.getType());
        assertEquals(" 12", events.poll(5, TimeUnit.SECONDS));

        ShortcutParcel desktop = new ShortcutParcel(ShortcutType.SHORTCUT_WIFI, "wifi", "", "", -1);
        // A desktop shortcut type is refused with IllegalArgumentException instead of being turned
        // into a notification intent.
        assertThrows(IllegalArgumentException.class, () -> ShortcutIntents.createPendingIntent(app, desktop));
    }
}
