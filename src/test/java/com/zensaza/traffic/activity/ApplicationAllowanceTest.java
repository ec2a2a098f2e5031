/*
 * Installs two fake packages, then sets per-app traffic allowances through the list activity's
 * input dialog. It reads the saved list back from Hawk, edits one entry, and deletes one in the
 * control activity's edit mode. Each confirm in ApplicationPackageListActivity finishes that
 * activity with result code 2. The control activity lists the saved entries and finishes with code
 * 5 after the delete. ARouter and Hawk must be initialized before any activity is built, which
 * setUp does before each test.
 */
package com.zensaza.traffic.activity;

import static com.zensaza.traffic.DateWeekUtils.KEY_SAVE_APPLICATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.zensaza.traffic.R;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ApplicationAllowanceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Hawk.init(app).build();
        // Each label is the package name from character 12 on. "com.example." is 12 characters, so
        // com.example.video gets the label video, which rowOf later matches.
        for (String name : new String[] {"com.example.video", "com.example.music"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // The name's hash gives each package a uid that is the same on every run.
            info.applicationInfo.uid = name.hashCode();
            info.applicationInfo.nonLocalizedLabel = name.substring(12);
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Idles up to 200 times until the adapter has items. It then measures and lays out at
     * 1080x1920 so the rows exist as child views; measure(0, 0) passes an UNSPECIFIED spec.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Searches only the laid-out children, not the adapter, so the row must be on screen. It fails
     * the test when no child's app name text equals label.
     */
    private static View rowOf(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_app_name);
            if (label.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Each call builds a fresh list activity, so every allowance goes through the whole open,
     * pick, enter and confirm path.
     */
    private static void setAllowance(String label, String gigabytes) throws InterruptedException {
        ApplicationPackageListActivity activity = Robolectric.buildActivity(ApplicationPackageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Sleeps between idles so that items produced away from the main looper have time to
        // arrive. The loop runs at most 200 rounds of 10 ms.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rowOf(laidOut(list), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the input dialog by the tag the activity shows it with.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(" ");
        ((EditText) dialog.getDialog().findViewById(R.id.et_traffic_num)).setText(gigabytes);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        // Result code 2 together with finishing marks a saved allowance.
        assertEquals(2, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allowancesAreSavedListedEditedAndDeleted() throws Exception {
        setAllowance("video", "10");
        // The value is typed as text in gigabytes, and 1.5 is later read back as the float 1.5f.
        setAllowance("music", "1.5");
        List<ApplicationPackAgeBean> saved = Hawk.get(KEY_SAVE_APPLICATION);
        assertEquals(2, saved.size());
        // The most recently saved app comes first: music was set second and sits at index 0.
        assertEquals("com.example.music", saved.get(0).getApplicationInfo().packageName);
        assertEquals(1.5f, saved.get(0).getTraffic(), 0f);

        // Setting music again replaces its entry rather than adding a new one: there are still two
        // entries, and music's is now 3.
        setAllowance("music", "3");
        saved = Hawk.get(KEY_SAVE_APPLICATION);
        assertEquals(2, saved.size());
        assertEquals(3f, saved.get(0).getTraffic(), 0f);

        ApplicationControlActivity control = Robolectric.buildActivity(ApplicationControlActivity.class).setup().get();
        RecyclerView list = laidOut(control.findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        // The first edit click enters selection mode. The list is laid out again so the check
        // boxes can be clicked, and the second edit click removes the checked rows.
        control.findViewById(R.id.edit_button).performClick();
        laidOut(list);
        rowOf(list, "video").findViewById(R.id.iv_check).performClick();
        control.findViewById(R.id.edit_button).performClick();

        saved = Hawk.get(KEY_SAVE_APPLICATION);
        assertEquals(1, saved.size());
        assertEquals("com.example.music", saved.get(0).getApplicationInfo().packageName);
        assertEquals(5, shadowOf(control).getResultCode());
        assertTrue(control.isFinishing());
    }
}
