/*
 * Starts the SDK, opens the settings page with a SettingBean passed in the intent, and checks
 * which rows the bean shows or hides. It then flips the notification switch and checks that a
 * newly opened page shows the same state. The switch's state is read from the resource id its
 * drawable was created from.
 */
package com.xm.ark.support.functions.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's settings page, after the SDK start, with the configuration its caller hands it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The bean travels under SETTING_CONFIG, and setup() runs the page's full start-up before it
     * is returned.
     */
    private static SettingActivity open(SettingBean settingBean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(SettingActivity.SETTING_CONFIG, settingBean);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * A plain ImageView does not reveal which resource its drawable came from; Robolectric's
     * drawable shadow records that id.
     */
    private static int switchImage(SettingActivity page) {
        return shadowOf(((ImageView) page.findViewById(R.id.setting_open_notification)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageShowsTheConfiguredRowsAndRemembersTheNotificationSwitch() throws Exception {
        // This server is not a rule, so the test stops it itself at the end.
        LocalServer server = new LocalServer();
        server.reply = "{}";
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SettingBean settingBean = new SettingBean();
        settingBean.setShowPushMessage(true);
        settingBean.setShowFeedback(false);
        SettingActivity page = open(settingBean);
        // setShowPushMessage(true) shows the notification panel, and setShowFeedback(false) hides
        // the feedback panel.
        assertEquals(View.VISIBLE, page.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.feedback_panel).getVisibility());
        // the switch's store and key are hidden names, which values of the SDK's start share here:
        // the test follows a click from whatever the page shows first
        int shown = switchImage(page);

        page.findViewById(R.id.setting_open_notification).performClick();
        // The expected image is the opposite of the one shown first; for example, if switch_on was
        // shown, the click must give switch_off.
        int flipped = shown == R.mipmap.scenesdk_setting_switch_on
                ? R.mipmap.scenesdk_setting_switch_off : R.mipmap.scenesdk_setting_switch_on;
        assertEquals(flipped, switchImage(page));
        // A second, newly opened page shows the flipped image too, so the state is stored beyond
        // the first page.
        assertEquals(flipped, switchImage(open(settingBean)));

        // The back button finishes the page.
        page.findViewById(R.id.setting_back).performClick();
        assertTrue(page.isFinishing());
        server.stop();
    }
}
