/*
 * Sets a plan in CourseSettingActivity through its two input dialogs. Refused values keep the
 * dialog open and leave the field blank; accepted values are shown, and the confirm button returns
 * them as result code 11 with a result intent. MMKV is initialized before each test because the
 * activity is built after it.
 */
package com.zensaza.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tencent.mmkv.MMKV;
import com.zensaza.traffic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingActivityTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the button that opens the input dialog, types value and presses confirm, idling after
     * the click and after the confirm so the dialog's show and the confirm's effects run. Returns
     * the dialog so callers can check whether it stayed open.
     */
    private static DialogFragment enter(CourseSettingActivity activity, int button, String value) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(" ");
        ((EditText) dialog.getDialog().findViewById(R.id.et_traffic_num)).setText(value);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** One test: the keys are hidden strings, so every value is stored under one key. */
    @Test
    public void aPlanOfTenGigabytesIsReturnedAsResult11AndWrongValuesAreRefused() {
        CourseSettingActivity activity = Robolectric.buildActivity(CourseSettingActivity.class).setup().get();
        // An empty value is refused: the dialog is still showing, so it is dismissed by hand
        // before the next entry.
        DialogFragment dialog = enter(activity, R.id.speed_limit_button, "");
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        enter(activity, R.id.speed_limit_button, "10");
        assertEquals("10", ((TextView) activity.findViewById(R.id.speed_limit_value)).getText().toString());
        // With 10 in the first field, 12 for the second field is refused and the field stays
        // blank; 8 is then accepted.
        dialog = enter(activity, R.id.target_speed_button, "12");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.target_speed_value)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        enter(activity, R.id.target_speed_button, "8");
        assertEquals("8", ((TextView) activity.findViewById(R.id.target_speed_value)).getText().toString());

        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(11, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
