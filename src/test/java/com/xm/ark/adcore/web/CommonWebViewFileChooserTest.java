package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdCoreFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK web page's file chooser. A class of its own: each start of the SDK holds one of the
 * shared work threads for 20 s (the device-id wait), and after the starts of a whole class no
 * thread is left for the chooser's work.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFileChooserTest {

    @Rule
    public final AdCoreFixture sdk = new AdCoreFixture();

    /** The gallery's answer reaches the page's callback on the main thread, as a WebView asks */
    @Test
    public void theGallerysAnswerReachesThePageOnTheMainThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("", "#ffffff");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        List<Thread> answeredOn = new ArrayList<>();
        activity.openFileChooserCallBack(uri -> answeredOn.add(Thread.currentThread()), "image/*");

        activity.onActivityResult(0x2710, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 500 && answeredOn.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), answeredOn);
    }
}
