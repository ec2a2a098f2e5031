/*
 * Starts NearbySpeedActivity through its static start helper and builds it from the captured
 * intent. It checks that the list holds ten entries whose distance texts, read as meters once m is
 * removed, strictly increase down the rows.
 */
package com.zensaza.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensaza.traffic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbySpeedActivityTest {

    @Test
    public void startShowsNearbySpeedsNearestFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NearbySpeedActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();

        NearbySpeedActivity activity = Robolectric.buildActivity(NearbySpeedActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.nearbySpeedRw);
        list.measure(0, 0);
        // A layout 4000 px tall so that all the rows can become children; only laid-out children
        // are checked.
        list.layout(0, 0, 1080, 4000);
        assertEquals(10, list.getAdapter().getItemCount());
        // Starting at 0 also requires the first distance to be above zero. For example, 120m then
        // 300m passes, while a repeated value fails.
        int previous = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            String distance = ((TextView) list.getChildAt(i).findViewById(R.id.tv_distance)).getText().toString();
            int meters = Integer.parseInt(distance.replace("m", ""));
            assertTrue(meters > previous);
            previous = meters;
        }
    }
}
