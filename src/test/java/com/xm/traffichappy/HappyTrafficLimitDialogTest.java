/*
 * Tests the traffic limit dialog's input handling. open shows it through its factory with a
 * callback that records each result, and confirm types a day and a month limit and clicks confirm.
 * Good values must be stored in bytes through TrafficLimitStore and reported once as true. Bad
 * ones must store nothing, report nothing and keep the dialog up. The last test checks the day
 * field's filter against pasted text with a second dot.
 */
package com.xm.traffichappy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.xm.traffichappy.dialog.HappyTrafficLimitDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.TrafficLimitStore;

@RunWith(RobolectricTestRunner.class)
public class HappyTrafficLimitDialogTest {
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<Boolean> results = new ArrayList<>();

    private DialogFragment open(AppCompatActivity activity) {
        HappyTrafficLimitDialog.Factory.show(activity.getSupportFragmentManager(), ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        // Idling runs the pending fragment transaction, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HappyTrafficLimitDialog");
    }

    private static void confirm(DialogFragment dialog, String day, String month) {
        EditText dayLimit = dialog.getDialog().findViewById(R.id.edit_day_limit);
        EditText monthLimit = dialog.getDialog().findViewById(R.id.edit_month_limit);
        dayLimit.setText(day);
        monthLimit.setText(month);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodLimitsAreStoredInBytes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment dialog = open(activity);
        confirm(dialog, "1.5", "20");

        // A day limit of 1.5 becomes 1.5 × 1024³ = 1610612736 bytes, and the month's 20 becomes 20
        // × 1024³.
        assertEquals(1610612736L, TrafficLimitStore.INSTANCE.getLimitOne(activity));
        assertEquals(20L * 1024 * 1024 * 1024, TrafficLimitStore.INSTANCE.getLimitTwo(activity));
        assertEquals(List.of(true), results);
        // After a good confirm the dialog has been dismissed.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);
    }

    @Test
    public void emptyOrNonPositiveLimitsAreRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment dialog = open(activity);
        // The valid day limit of 1 is not stored either while the month limit is empty, negative
        // or zero, so all three attempts leave both limits at 0.
        confirm(dialog, "1", "");
        confirm(dialog, "1", "-3");
        confirm(dialog, "1", "0");

        assertEquals(0L, TrafficLimitStore.INSTANCE.getLimitTwo(activity));
        assertEquals(0L, TrafficLimitStore.INSTANCE.getLimitOne(activity));
        assertTrue(results.isEmpty());
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isRemoving());
    }

    @Test
    public void aPastedNumberWithTwoDotsIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText dayLimit = open(activity).getDialog().findViewById(R.id.edit_day_limit);
        dayLimit.setText("1");
        // Appending 2.5.1 would give the text a second dot, so the whole insert is dropped, while
        // a single dot gets through.
        dayLimit.getText().append("2.5.1");
        assertEquals("1", dayLimit.getText().toString());
        dayLimit.getText().append(".5");
        assertEquals("1.5", dayLimit.getText().toString());
    }
}
