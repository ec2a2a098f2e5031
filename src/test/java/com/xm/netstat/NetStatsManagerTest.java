/*
 * Tests the traffic manager against a fake system network-stats service built from dynamic
 * proxies. Each test fills usages with records tagged by network type, uid and time. The fake
 * session answers the device summary and per-uid history calls by summing or recording only the
 * records that match the asked template, uid and half-open time range. Installed packages give
 * those uids names, so per-app results can be checked by package. The other tests drive the usage
 * permission through the shadow AppOpsManager, and the current speed through the shadow
 * TrafficStats and clock.
 */
package com.xm.netstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import unnamed.AppTraffic;

@RunWith(RobolectricTestRunner.class)
public class NetStatsManagerTest {

    /**
     * One hour in milliseconds; record times and the history bucket width are given in it.
     */
    private static final long HOUR = 3600_000L;

    /** One traffic record the fake network-stats service answers with. */
    private static final class Usage {
        final int matchRule; final int uid; final long time; final long rx; final long tx;
        Usage(int matchRule, int uid, long time, long rx, long tx) {
            this.matchRule = matchRule; this.uid = uid; this.time = time; this.rx = rx; this.tx = tx;
        }
    }

    /**
     * JUnit makes a new instance for each test, so every test starts with no records.
     */
    private final List<Usage> usages = new ArrayList<>();

    /** The system's network-stats service, answering from {@link #usages} within the asked times. */
    private INetworkStatsService fakeService() {
        // The session answers only two calls, and every other method returns null.
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getDeviceSummaryForNetwork")) {
                        long rx = 0, tx = 0;
                        // For the device summary, argument 0 is the template and arguments 1 and 2
                        // are start and end; passing uid -1 lets records of every app count.
                        for (Usage u : matching((NetworkTemplate) args[0], -1, (long) args[1], (long) args[2])) {
                            rx += u.rx;
                            tx += u.tx;
                        }
                        // A one-entry NetworkStats carries the summed bytes, with interface, uid
                        // and set left unset (null, -1, -1) and packet and operation counts at
                        // zero.
                        return new android.net.NetworkStats(0, 1).insertEntry(null, -1, -1, 0, rx, 0, tx, 0, 0);
                    }
                    if (method.getName().equals("getHistoryIntervalForUid")) {
                        NetworkStatsHistory history = new NetworkStatsHistory(HOUR);
                        // For a uid's history, argument 1 is the uid and arguments 5 and 6 are
                        // start and end.
                        for (Usage u : matching((NetworkTemplate) args[0], (int) args[1], (long) args[5], (long) args[6])) {
                            // Each record spans one millisecond, so all its bytes fall into the
                            // one-hour bucket that holds its time.
                            history.recordData(u.time, u.time + 1, u.rx, u.tx);
                        }
                        return history;
                    }
                    return null;
                });
        // Any openSession call on the service returns the same session.
        return (INetworkStatsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null);
    }

    /**
     * Keeps records with the template's match rule, the given uid (-1 for any) and a time in
     * [start, end), so a record exactly at end is left out.
     */
    private List<Usage> matching(NetworkTemplate template, int uid, long start, long end) {
        List<Usage> result = new ArrayList<>();
        for (Usage u : usages) {
            if (u.matchRule == template.getMatchRule() && (uid == -1 || u.uid == uid) && u.time >= start && u.time < end) {
                result.add(u);
            }
        }
        return result;
    }

    /**
     * Registers a package with the shadow package manager under the given uid, labelled with its
     * package name so that app name and package name read the same.
     */
    private static void install(Application app, String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void mobileAndAppTrafficAreSummedBetweenTwoTimes() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.video", 10101);
        install(app, "com.example.chat", 10102);
        // Between 0 and 5 hours only the two mobile records count: 1000 + 500 for video at hour 1
        // and 3000 + 1000 for chat at hour 2, 5500 in all. The Wi-Fi record has another match
        // rule, and the hour-10 record lies past the end.
        usages.add(new Usage(NetworkTemplate.MATCH_MOBILE, 10101, HOUR, 1000, 500));
        usages.add(new Usage(NetworkTemplate.MATCH_WIFI, 10101, HOUR, 7000, 7000));
        usages.add(new Usage(NetworkTemplate.MATCH_MOBILE, 10102, 2 * HOUR, 3000, 1000));
        usages.add(new Usage(NetworkTemplate.MATCH_MOBILE, 10102, 10 * HOUR, 9999, 9999));
        // The application's NetworkStatsManager is replaced with one built on the fake service.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetworkStatsManager(app, fakeService()));

        assertEquals(5500L, NetStatsManager.Companion.getInstance().getMobileTraffic(app, 0, 5 * HOUR));
        List<AppTraffic> apps = NetStatsManager.Companion.getInstance().getAppTraffic(app, 0, 5 * HOUR);
        assertEquals(2, apps.size());
        // Apps come back with the larger total first, chat's 4000 before video's 1500; video's
        // Wi-Fi bytes are not counted.
        assertEquals("com.example.chat", apps.get(0).getPackageName());
        assertEquals(4000L, apps.get(0).getTotalBytes());
        assertEquals("com.example.video", apps.get(1).getAppName());
        assertEquals(1500L, apps.get(1).getTotalBytes());
    }

    @Test
    public void usageSettingsOpenOnlyWithoutThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED for usage stats means no permission, so a request must open the usage
        // access settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(NetStatsManager.Companion.getInstance().hasUsagePermission(app));
        NetStatsManager.Companion.getInstance().requestUsagePermission();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Once the mode is allowed, a request must start no activity.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(NetStatsManager.Companion.getInstance().hasUsagePermission(app));
        NetStatsManager.Companion.getInstance().requestUsagePermission();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void currentSpeedIsTheTrafficSinceTheLastSamplePerSecond() {
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(5000);
        // The first call only sets the sample that the next one measures from, so its result is
        // not checked.
        NetStatsManager.Companion.getInstance().getCurrentNetSpeed();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(11000);
        NetSpeed speed = NetStatsManager.Companion.getInstance().getCurrentNetSpeed();
        // Over two seconds upload grows from 1000 to 3000 (2000 / 2 = 1000 per second) and
        // download from 5000 to 11000 (6000 / 2 = 3000 per second).
        assertEquals(1000L, speed.getUploadSpeed());
        assertEquals(3000L, speed.getDownloadSpeed());
    }
}
