/*
 * Runs the detect list adapter's timed scan on the main looper's clock. Setting items reports
 * progress from index 0, each check then finishes in turn, and the enter animation starts once
 * after the last one.
 */
package com.xm.wifi.safedetect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.wifi.safedetect.data.DetectItem;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectListAdapterTest {

    @Test
    public void scanRunsThroughTheSixChecksThenEntersTheResult() {
        List<Integer> progress = new ArrayList<>();
        // An array, because the anonymous listener cannot reassign a captured local variable.
        int[] entered = new int[1];
        DetectListAdapter adapter = new DetectListAdapter(false, new DetectListAdapter.ProgressListener() {
            @Override
            public void updateProgress(int index, String itemName) {
                progress.add(index);
            }

            @Override
            public void startEnterAnimation() {
                entered[0]++;
            }
        });
        adapter.setItems(new DetectItemSource().getItems());
        // Setting the items starts the first check at once, before any time passes.
        assertEquals(List.of(0), progress);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, entered[0]);
        // Ten seconds in all covers the six checks, and at the five-second mark the enter
        // animation had not started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(0, 1, 2, 3, 4, 5), progress);
        assertEquals(1, entered[0]);
        for (DetectItem item : adapter.getItems()) {
            assertEquals(DetectItem.STATUS_DONE, item.getStatus());
        }
    }
}
