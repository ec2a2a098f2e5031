/*
 * Builds a PreLoadAdWorker for a plain activity with a caller listener that records show failures.
 * It fires onAdShowFailed through the worker's own listener and checks that the caller received
 * that same ErrorInfo exactly once.
 */
package com.xm.wifi.web.adView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A worker's show failure reaches a listener that takes the reason (as the safety scan's pop-up
 * ad's, which then ends the wait for it) with that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoadAdWorkerTest {

    @Test
    public void showFailureReachesTheListenerWithItsReason() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ErrorInfo> failures = new ArrayList<>();
        PreLoadAdWorker worker = new PreLoadAdWorker(activity, new SceneAdRequest("pos-popup"), null, new AdEventListener() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                failures.add(errorInfo);
            }
        });
        // Code 4 and the message are arbitrary values; only the object's identity is checked.
        ErrorInfo error = new ErrorInfo(4, "no fill");

        worker.getAdListener().onAdShowFailed(error);
        // Runs anything posted to the main looper before the assertions, so a failure passed on by
        // posting is counted too.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        // assertSame rather than assertEquals: the listener must receive the very object that was
        // passed in.
        assertSame(error, failures.get(0));
    }
}
