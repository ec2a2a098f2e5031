/*
 * Runs the whole upgrade flow twice through AppTestServer within one test, because the manager's
 * state lasts for the process. The first reply should produce no dialog after bus event 3. The
 * second reply points at new.apk on the same host, and the test waits for the download before it
 * inspects the dialog and clicks confirm. upgrade.excluded is set once before the class and
 * cleared after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.dialog.CheckUpgradeDialog;
import com.quavafen.stepaward.AppTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The force upgrade, in one run as the manager keeps its state for the process: the server's
 * answer brings the dialog onto the page that asks for it (bus event 3) only while the app's
 * version (202) is at most the answer's maxVersion; a forced upgrade's dialog has no "later";
 * its "update now" hands the package downloaded from the server (version 203) to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    @BeforeClass
    public static void nameExcludedActivity() {
        System.setProperty("upgrade.excluded", "LaunchActivity");
    }

    @AfterClass
    public static void clearExcludedActivity() {
        System.clearProperty("upgrade.excluded");
    }

    @Test
    public void upgradeDecisionDialogAndInstall() throws Exception {
        AppTestServer server = new AppTestServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Registers the archive at the cache path new.apk as version 203 of this package, so
            // whatever is downloaded there reads as that version.
            PackageInfo newer = new PackageInfo();
            newer.packageName = app.getPackageName();
            newer.versionCode = 203;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(app.getCacheDir(), "new.apk").getAbsolutePath(), newer);
            // setup gives a resumed activity for the dialog to appear on.
            Robolectric.buildActivity(Activity.class).setup();

            server.reply = "{\"code\":0,\"data\":{\"maxVersion\":201,\"isNeedForceUpdate\":true}}";
            UpgradeManager.checkUpgrade();
            // Waits until the server has counted exactly one request, the check that this first
            // reply answers.
            AppTestServer.waitFor(() -> server.requests.get() == 1);
            EventBus.post(3);
            // The condition never holds, so waitFor runs for its full time and gives event 3 time
            // to act before the negative check.
            AppTestServer.waitFor(() -> false);
            // maxVersion 201 is below the app's 202, so no upgrade dialog appears.
            assertFalse(ShadowDialog.getLatestDialog() instanceof CheckUpgradeDialog);

            // The url is built from the app.host property, so the download is served by the test
            // server under new.apk.
            server.reply = "{\"code\":0,\"data\":{\"url\":\"" + System.getProperty("app.host") + "new.apk\",\"maxVersion\":202,\"isNeedForceUpdate\":true}}";
            UpgradeManager.checkUpgrade();
            EventBus.post(3);
            // Waits for the download rather than for the dialog, so the file is in place before
            // confirm is clicked.
            AppTestServer.waitFor(UpgradeManager::hasDownloadedApk);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CheckUpgradeDialog && dialog.isShowing());
            // A forced update hides upgrade_later.
            assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_later).getVisibility());

            dialog.findViewById(R.id.upgrade_confirm).performClick();
            // Confirm starts an ACTION_VIEW intent with the package-archive MIME type, the form
            // that the system package installer answers.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.stop();
        }
    }
}
