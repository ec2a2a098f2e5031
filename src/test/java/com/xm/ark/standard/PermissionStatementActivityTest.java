package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionStatementActivityTest {

    @Test
    public void statementShowsItsTextAndClosesOnTheEvent() {
        Intent intent = new Intent().putExtra(PermissionStatementActivity.EXTRA_TEXT, "why we ask");
        ActivityController<PermissionStatementActivity> controller =
                Robolectric.buildActivity(PermissionStatementActivity.class, intent).setup();
        PermissionStatementActivity activity = controller.get();
        assertEquals("why we ask", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertFalse(activity.isFinishing());

        EventBus.getDefault().post(new PermissionStatementActivity.PermissionEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
