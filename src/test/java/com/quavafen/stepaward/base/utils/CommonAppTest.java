/*
 * Starts the real CommonApp under three Application classes chosen by @Config: the default
 * TestCommonApp, one with the agreement already stored, and one flagged debuggable. Each subclass
 * changes state before super.onCreate, because CommonApp's start runs inside that call. The tests
 * then read the ad SDK's scene params, CrashReport, the router hub's wx config and ValueHandle to
 * see what the start set up.
 */
package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.utils.ValueHandle;
import com.quavafen.stepaward.TestCommonApp;
import com.quavafen.stepaward.module.main.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AppPrefs;

/** The manifest's Application starts the ad SDK through the app's launcher, with the launcher's params. */
@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    /** A user who agreed to the privacy agreement on an earlier run. */
    public static class ReturningUserApp extends TestCommonApp {
        @Override
        public void onCreate() {
            // MMKV is initialized here because this write comes before super.onCreate, ahead of
            // any setup the app itself does.
            MMKV.initialize(this);
            AppPrefs.setPrivacyAgreed(true);
            super.onCreate();
        }
    }

    /** A debuggable build. */
    public static class DebuggableApp extends TestCommonApp {
        @Override
        public void onCreate() {
            // The flag is set before the start, so the start sees a debuggable build and
            // ValueHandle.isDebug reads true.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            super.onCreate();
        }
    }

    @Test
    public void theStartRunsTheAdSdkWithTheLaunchersParams() {
        assertSame(RuntimeEnvironment.getApplication(), CommonApp.getInstance());
        assertSame(MainActivity.class, AdSdkManager.getSceneParams().getMainActivityClass());
        assertEquals("2.0.2", AdSdkManager.getSceneParams().getAppVersion());
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void aReturningUsersStartSetsUpCrashReportsAndUmengWithTheAppsKeys() throws Exception {
        // Umeng's setup waits 3 s on the shared background thread; this runs after it on that
        // thread, which a crash of the setup would have ended
        CountDownLatch afterUmeng = new CountDownLatch(1);
        ThreadUtils2.runInBackgroundDelayed(afterUmeng::countDown, 3000);
        // idleFor advances the paused main looper's clock by the same 3 s, so main-thread posts
        // due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(afterUmeng.await(5, TimeUnit.SECONDS));
        // CrashReport's context may be set off the main thread, so this polls up to 500 times at
        // 10 ms intervals for it.
        for (int i = 0; i < 500 && CrashReport.getContext() == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(CrashReport.getContext());
        // The router hub must hold the same wx app id that the launcher put in the scene params.
        assertEquals(AdSdkManager.getSceneParams().getWxAppId(), RouterProviderHub.getInstance().getWxConfig().getAppId());
    }

    @Test
    @Config(application = DebuggableApp.class)
    public void aDebuggableBuildStarts() {
        assertTrue(ValueHandle.isDebug());
        assertSame(MainActivity.class, AdSdkManager.getSceneParams().getMainActivityClass());
    }
}
