/*
 * Drives the debug panel end to end: the SDK is started against a LocalServer, the panel is opened
 * from a plain activity, and each page is followed by taking the next intent the application
 * recorded and building that activity from it. Rows are then clicked or edited, and the test
 * checks the text, toast, log setting or new page that results. The second half builds a
 * DebugModel of its own with one row of each kind and checks that every row's handler gets the
 * edited, picked, switched or clicked value. Those values are collected in order in calls. Each
 * helper follows one pattern: click, idle the main looper, then read the result.
 */
package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.LocalServer;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.FeedTestDialogActivity;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugToolPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every handler in rowsModel appends here, so the final assertion checks both which handlers
     * ran and the order they ran in.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Rows are appended as copy, edit, change, switch and button, so in the page container they
     * sit at child indices 0 to 4, which is how the test addresses them.
     */
    private DebugModel rowsModel() {
        // The only option the change row offers; its title "Env" and data 2 become the row's
        // "Env\n2" text once picked and the "change 2" entry in calls.
        ExpandItem option = new ExpandItem() {
            public String showTitle() { return "Env"; }
            public Object data() { return 2; }
        };
        return DebugModel.newDebugModel(app, "rows")
                .appendItem(new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    public String showTitle() { return "copy"; }
                    public String defaultValue() { return "id-1"; }
                }))
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    public String showTitle() { return "edit"; }
                    public String defaultValue() { return "old"; }
                    public boolean onChangeValue(Context context, String value) { calls.add("edit " + value); return true; }
                }))
                .appendItem(new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange() {
                    public String showTitle() { return "change"; }
                    public String defaultChange() { return "none"; }
                    public String changePageTitle() { return "pick"; }
                    public List<ExpandItem> defaultValue() { return Collections.singletonList(option); }
                    public void onChangeValue(Context context, ExpandItem item) { calls.add("change " + item.data()); }
                }))
                .appendItem(new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    public String showTitle() { return "switch"; }
                    public boolean defaultValue() { return false; }
                    public void onChangeValue(Context context, boolean isOpen) { calls.add("switch " + isOpen); }
                    public boolean canClick() { return true; }
                }))
                .appendItem(new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.DebugModelItemButton.ISettingButton() {
                    public String showTitle() { return "button"; }
                    public void onClick(Context context) { calls.add("button"); }
                }));
    }

    /**
     * Finds the action view of one row of a second-page container; row is the child index, so it
     * follows the order the rows were added in.
     */
    private static TextView button(LinearLayout container, int row) {
        return container.getChildAt(row).findViewById(R.id.tv_item_button);
    }

    /**
     * Idles the main looper so a queued start goes out, checks the next recorded start is of the
     * expected class, then builds that activity from the same intent and runs it to resumed so it
     * reads the intent's extras.
     */
    private static <T extends Activity> T started(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the recorded list, so every start must be
        // read once and in the order it happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the row's input dialog with its button, types the value and confirms; it relies on the
     * latest dialog being the one that click just opened.
     */
    private static void edit(LinearLayout container, int row, String value) {
        button(container, row).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_dialog_input).setText(value);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * Measures the list and lays it out in a 1000 by 1000 box so its item views exist as children
     * before the test reaches them with getChildAt.
     */
    private static RecyclerView grid(DebugToolPageActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** The debug panel as the program opens it, one test: DebugToolManager keeps the context of its first caller. */
    @Test
    public void debugPanelOpensItsPagesAndEachRowRunsItsHandler() throws Exception {
        LocalServer server = new LocalServer();
        server.reply = "{}";
        // Channel "3" is what the info page shows at row 5 below.
        AdSdkManager.initSdk(app, SceneAdParams.builder().setChannel("3").build());
        // the device's id, which the program reads under a hidden settings name (empty here)
        Settings.Secure.putString(app.getContentResolver(), "", "android-1");
        Activity launch = Robolectric.buildActivity(Activity.class).setup().get();

        // The panel opens a grid page whose five cells each lead to a second page; cells 1, 0, 4
        // and 3 are visited below.
        AdSdkManager.openDebugPanel(launch);
        RecyclerView list = grid(started(DebugToolPageActivity.class));
        assertEquals(5, list.getChildCount());
        // Cell 1 leads to the info page, where row 0 holds the device id and row 5 the channel.
        list.getChildAt(1).performClick();
        LinearLayout info = started(DebugToolSecondPageActivity.class).findViewById(R.id.ll_item_container);
        assertEquals("android-1", ((TextView) info.getChildAt(0).findViewById(R.id.tv_item_content)).getText().toString());
        assertEquals("3", ((TextView) info.getChildAt(5).findViewById(R.id.tv_item_content)).getText().toString());
        // Row 0's button only has to produce a toast here; its text is not checked.
        button(info, 0).performClick();
        assertNotNull(ShadowToast.getLatestToast());

        // Cell 0 leads to the log page; turning on row 4's switch must add NET_REQUEST to the
        // configs ADLogPageDebug reports as enabled.
        list.getChildAt(0).performClick();
        LinearLayout logs = started(DebugToolSecondPageActivity.class).findViewById(R.id.ll_item_container);
        ((CompoundButton) logs.getChildAt(4).findViewById(R.id.sw_item_switch)).setChecked(true);
        assertTrue(Arrays.asList(ADLogPageDebug.getEnabledLogConfigs()).contains(LogConfigE.NET_REQUEST));
        // Cell 4 leads to a page of exactly four rows.
        list.getChildAt(4).performClick();
        assertEquals(4, started(DebugToolSecondPageActivity.class).<LinearLayout>findViewById(R.id.ll_item_container).getChildCount());

        // Cell 3 leads to the ad page; submitting "feed-9" in row 1 starts FeedTestDialogActivity,
        // whose count text ends with the submitted value.
        list.getChildAt(3).performClick();
        LinearLayout ad = started(DebugToolSecondPageActivity.class).findViewById(R.id.ll_item_container);
        edit(ad, 1, "feed-9");
        FeedTestDialogActivity feedTest = started(FeedTestDialogActivity.class);
        assertTrue(((TextView) feedTest.findViewById(R.id.test_ad_num)).getText().toString().endsWith("feed-9"));
        // The close icon finishes the feed test activity.
        feedTest.findViewById(R.id.iv_close).performClick();
        assertTrue(feedTest.isFinishing());
        server.stop();

        // The remaining steps use the test's own model, started with the application context.
        DebugToolSecondPageActivity.start(app, rowsModel());
        LinearLayout container = started(DebugToolSecondPageActivity.class).findViewById(R.id.ll_item_container);
        assertEquals(5, container.getChildCount());
        // Editing row 1 hands "new" to onChangeValue, which records "edit new", and the row's
        // content text shows the new value.
        edit(container, 1, "new");
        assertEquals("new", ((TextView) container.getChildAt(1).findViewById(R.id.tv_item_content)).getText().toString());

        // Row 2's button opens a selection dialog that lists defaultValue's options; picking the
        // first passes it to onChangeValue and sets the row text to its title and data joined by a
        // newline.
        button(container, 2).performClick();
        LinearLayout options = ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_container);
        options.getChildAt(0).performClick();
        assertEquals("Env\n2", ((TextView) container.getChildAt(2).findViewById(R.id.tv_item_content)).getText().toString());

        ((CompoundButton) container.getChildAt(3).findViewById(R.id.sw_item_switch)).setChecked(true);
        // Row 3's switch has just been checked, which records "switch true"; the button row's
        // clickable view is tv_button, not the tv_item_button the other rows use.
        container.getChildAt(4).findViewById(R.id.tv_button).performClick();
        // Idling lets any work the clicks queued finish before the recorded order is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("edit new", "change 2", "switch true", "button"), calls);
    }
}
