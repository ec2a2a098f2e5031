/*
 * Checks the speed-test fragment's navigation and its start button. The first test follows the
 * nearby and coverage-map buttons to their started intents, builds the map activity and switches
 * to its third operator tab, which adds a FiveGFragment and hides the first page. The second test
 * points speedtest.url at a local server whose reply stalls after its first 16 KB. The download
 * figure therefore shows while the test runs, and it must stay unchanged once a second click stops
 * the test.
 */
package com.zensaza.traffic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        // Started intents are read from the application's shadow in the order they were started.
        Intent nearby = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NearbySpeedActivity.class.getName(), nearby.getComponent().getClassName());
        fragment.requireView().findViewById(R.id.coverage_map_button).performClick();
        Intent coverage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoverageMapActivity.class.getName(), coverage.getComponent().getClassName());

        CoverageMapActivity map = Robolectric.buildActivity(CoverageMapActivity.class, coverage).setup().get();
        // The map activity opens with one page; child 2 of the tab group is the third operator
        // tab.
        Fragment first = map.getSupportFragmentManager().getFragments().get(0);
        ((ViewGroup) map.findViewById(R.id.operator_tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs adds the new page beside the old one rather than replacing it: there are
        // two fragments, and the first is hidden.
        assertEquals(2, map.getSupportFragmentManager().getFragments().size());
        assertTrue(first.isHidden());
        Fragment third = map.getSupportFragmentManager().getFragments().get(1);
        assertTrue(third instanceof FiveGFragment);
        assertFalse(third.isHidden());
    }

    @Test
    public void itsStartButtonShowsTheFiguresOfTheRunningTestAndStopsIt() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Declares a 1 MB body but sends only 16 KB, then holds the exchange open until released
        // or for 20 s. The client therefore sees a download in progress that does not complete on
        // its own.
        server.createContext("/file", exchange -> {
            exchange.sendResponseHeaders(200, 1024 * 1024);
            exchange.getResponseBody().write(new byte[16 * 1024]);
            exchange.getResponseBody().flush();
            try {
                release.await(20, TimeUnit.SECONDS);
                // Sends the rest of the body once released. Any exception from the wait or the
                // write ends up in the catch, and the exchange is still closed.
                exchange.getResponseBody().write(new byte[1024 * 1024 - 16 * 1024]);
            } catch (Exception stopped) {
                // the test stopped the download
            }
            exchange.close();
        });
        server.start();
        // Builds the URL from the ephemeral port the server was bound to.
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/file");
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            TestFlowSpeedFragment fragment = new TestFlowSpeedFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            android.widget.TextView traffic = fragment.requireView().findViewById(R.id.download_traffic_text);

            fragment.requireView().findViewById(R.id.start_button).performClick();
            // Waits up to 500 rounds of 10 ms for the first traffic figure to appear.
            for (int i = 0; i < 500 && traffic.getText().length() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            CharSequence shown = traffic.getText().toString();
            assertNotEquals("", shown);

            // A second click on the same button stops the test. The server is then released, and
            // 300 ms pass in which a download still running could post a new figure; the text must
            // stay unchanged.
            fragment.requireView().findViewById(R.id.start_button).performClick();
            release.countDown();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, traffic.getText().toString());
        } finally {
            // Counts down again so that a failed assertion still frees the handler thread before
            // the server stops.
            release.countDown();
            server.stop(0);
            System.clearProperty("speedtest.url");
        }
    }
}
