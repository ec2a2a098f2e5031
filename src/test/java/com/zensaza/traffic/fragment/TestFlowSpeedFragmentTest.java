package com.zensaza.traffic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zensaza.traffic.R;
import com.zensaza.traffic.activity.CoverageMapActivity;
import com.zensaza.traffic.activity.NearbySpeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestFlowSpeedFragmentTest {

    @Test
    public void itsButtonsOpenNearbySpeedsAndTheCoverageMapWhoseTabsSwitchPages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestFlowSpeedFragment fragment = new TestFlowSpeedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(R.id.nearby_button).performClick();
        Intent nearby = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NearbySpeedActivity.class.getName(), nearby.getComponent().getClassName());
        fragment.requireView().findViewById(R.id.coverage_map_button).performClick();
        Intent coverage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoverageMapActivity.class.getName(), coverage.getComponent().getClassName());

        CoverageMapActivity map = Robolectric.buildActivity(CoverageMapActivity.class, coverage).setup().get();
        Fragment first = map.getSupportFragmentManager().getFragments().get(0);
        ((ViewGroup) map.findViewById(R.id.operator_tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, map.getSupportFragmentManager().getFragments().size());
        assertTrue(first.isHidden());
        Fragment third = map.getSupportFragmentManager().getFragments().get(1);
        assertTrue(third instanceof FiveGFragment);
        assertFalse(third.isHidden());
    }
}
