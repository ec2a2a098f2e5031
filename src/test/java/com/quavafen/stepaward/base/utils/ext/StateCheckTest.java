/*
 * Steps AppPrefs through three states and reads StateCheckKt and AppModeUtils after each one.
 */
package com.quavafen.stepaward.base.utils.ext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppModeUtils;
import unnamed.AppPrefs;

/**
 * The account is ready once the activation saved a channel; the environment is safe once the
 * activated device also passed the device check, and review mode is that check's switch off.
 */
@RunWith(RobolectricTestRunner.class)
public class StateCheckTest {

    @Test
    public void readyAfterActivationSafeAfterDeviceCheck() {
        // The switch is set first, so the two false results show that the switch alone, with no
        // saved channel, makes neither check pass.
        AppPrefs.setSwitchFlag(true);
        assertFalse(StateCheckKt.isAccountReady());
        assertFalse(StateCheckKt.isEnvironmentSafe());

        // A saved channel with the switch off makes the account ready but leaves isReviewMode
        // true.
        AppPrefs.setActivityChannel("10001");
        AppPrefs.setSwitchFlag(false);
        assertTrue(StateCheckKt.isAccountReady());
        assertFalse(StateCheckKt.isEnvironmentSafe());
        assertTrue(AppModeUtils.isReviewMode());

        // Turning the switch back on while the channel stays saved makes the environment safe and
        // turns isReviewMode off.
        AppPrefs.setSwitchFlag(true);
        assertTrue(StateCheckKt.isEnvironmentSafe());
        assertFalse(AppModeUtils.isReviewMode());
    }
}
