/*
 * Builds MainActivity against an AppTestServer rule whose reply is the tab list, then waits with
 * AppTestServer.waitFor until the tab bar fills, because the answer arrives off the main thread.
 * Tabs are checked by their TextView text. Pages are checked by the fragment that shownPage finds
 * in main_container. The three tests cover ordering by index, leaving out a tab whose type has no
 * page, and the retry view after a failed answer.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen shows the tabs of the server's tab list, and selecting a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppTestServer server = new AppTestServer();

    @Before
    public void setUp() throws Exception {
        // MMKV has to be initialized before any instance is opened, and the activity's start opens
        // one.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheServersTabsAndSelectingATabShowsItsPage() throws Exception {
        // Mine comes first in the list with index 2 and Welfare second with index 1, yet Welfare
        // is expected at position 0, so the bar is ordered by index, not by list order.
        server.reply = "{\"code\":0,\"data\":[{\"id\":3,\"type\":1,\"index\":2,\"title\":\"Mine\"},"
                + "{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"}]}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabBar = activity.findViewById(R.id.main_tab_bar);
        // Waits for exactly 2 children, so a wait that ends after only part of the bar is filled
        // cannot pass.
        AppTestServer.waitFor(() -> tabBar.getChildCount() == 2);

        assertEquals("Welfare", ((TextView) tabBar.getChildAt(0)).getText().toString());
        assertEquals("Mine", ((TextView) tabBar.getChildAt(1)).getText().toString());
        // The first tab's page is already shown with no click.
        assertTrue(shownPage(activity) instanceof FuLiFragment);

        tabBar.getChildAt(1).performClick();
        // Checked with no wait, so the page swap is finished before performClick returns.
        assertTrue(shownPage(activity) instanceof MineFrag);
    }

    @Test
    public void aTabWithNoPageIsLeftOutAndEachShownTabOpensItsOwnPage() throws Exception {
        // Three tabs; Video has type 3, which has no page, so only two children are expected and
        // Mine moves up to position 1.
        server.reply = "{\"code\":0,\"data\":[{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"},"
                + "{\"id\":7,\"type\":3,\"index\":2,\"title\":\"Video\"},"
                + "{\"id\":3,\"type\":1,\"index\":3,\"title\":\"Mine\"}]}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabBar = activity.findViewById(R.id.main_tab_bar);
        // Waits for any child rather than exactly 2, so a wrong count fails the assert below
        // instead of timing out in the wait.
        AppTestServer.waitFor(() -> tabBar.getChildCount() > 0);

        assertEquals(2, tabBar.getChildCount());
        assertEquals("Mine", ((TextView) tabBar.getChildAt(1)).getText().toString());
        tabBar.getChildAt(1).performClick();
        assertTrue(shownPage(activity) instanceof MineFrag);
    }

    @Test
    public void aFailedFirstRequestShowsRetryAndRetryLoadsTheTabs() throws Exception {
        // A non-zero code is a failed answer, and the activity answers it by showing main_retry.
        server.reply = "{\"code\":-1,\"msg\":\"busy\"}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View retry = activity.findViewById(R.id.main_retry);
        AppTestServer.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The reply is changed before the retry click, so only the second request gets the good
        // list.
        server.reply = "{\"code\":0,\"data\":[{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"}]}";
        retry.performClick();
        LinearLayout tabBar = activity.findViewById(R.id.main_tab_bar);
        AppTestServer.waitFor(() -> tabBar.getChildCount() == 1);
        // Once the tabs have loaded, retry is GONE rather than merely INVISIBLE.
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(shownPage(activity) instanceof FuLiFragment);
    }

    private static Fragment shownPage(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
