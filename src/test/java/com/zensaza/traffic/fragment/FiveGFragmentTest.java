/*
 * Hosts FiveGFragment with an unreachable URL and steps the main looper's clock to check its load
 * timeout. The error region stays hidden at 14 s and shows by 15.5 s, hiding the web view. A retry
 * click shows the loading view again. Reporting progress 100 from the chrome client then ends that
 * load, so no error appears over the next 20 s.
 */
package com.zensaza.traffic.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensaza.traffic.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FiveGFragmentTest {

    @Test
    public void aPageNotLoadedIn15SecondsShowsTheErrorAndRetryLoadsItAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FiveGFragment fragment = new FiveGFragment();
        // Port 1 on loopback, where nothing answers, so the page never finishes by itself.
        fragment.setUrl("http://127.0.0.1:1/coverage");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.requireView();
        WebView webView = page.findViewById(R.id.operatorWebview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://127.0.0.1:1/coverage", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.netLoadingView).getVisibility());
        // At 14 s no error shows yet; the next 1.5 s bring it up, so it appears somewhere between
        // those two marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.GONE, page.findViewById(R.id.error_net_region).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_net_region).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // The retry hides the error region and shows the loading view before anything has loaded.
        page.findViewById(R.id.retryTv).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.netLoadingView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.error_net_region).getVisibility());
        // the retried page's end shows it, and its timeout no longer fires
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, page.findViewById(R.id.netLoadingView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.error_net_region).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
