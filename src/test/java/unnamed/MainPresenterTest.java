/*
 * Tests MainPresenter against a MainTabView whose only working method, showTabs, records every
 * list it receives. The first test gives createTabFragments seven tabs whose indexes 1 to 7 are
 * out of list order, and checks the class of each returned page and the position reported for the
 * dynamic page. The second saves a one-tab list through MainCacheDataModel and lets AppTestServer
 * answer the tab request with code 500. It then expects start to show the cached list exactly
 * once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.AppTestServer;
import com.quavafen.stepaward.business.web.fake.NewFakeFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** MainPresenter's tab rules: the page of each tab type and id in the tabs' order, and the cached list when the request fails. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    private final List<List<MainTabBean>> shown = new ArrayList<>();

    /**
     * The other callbacks do nothing, so the tests observe only which lists reach the view.
     */
    private final MainTabView view = new MainTabView() {
        @Override
        public void hideLoading() {
        }

        @Override
        public void setRefreshing(boolean isRefreshing) {
        }

        @Override
        public void selectTab(int to) {
        }

        @Override
        public void showTabs(List<MainTabBean> tabs, boolean isSelect) {
            shown.add(tabs);
        }
    };

    /**
     * Only type, id and index are set; every other MainTabBean field keeps its default.
     */
    private static MainTabBean tab(int type, int id, int index) {
        MainTabBean tab = new MainTabBean();
        tab.setType(type);
        tab.setId(id);
        tab.setIndex(index);
        return tab;
    }

    @Test
    public void eachTabTypeAndIdGetsItsPageInTheTabsOrder() {
        MainPresenter presenter = new MainPresenter(RuntimeEnvironment.getApplication(), view);
        List<MainTabBean> tabs = new ArrayList<>();
        // The indexes run 6, 3, 1, 5, 4, 2, 7 against the list order, so the page order below
        // shows how the presenter orders the tabs.
        tabs.add(tab(4, 0, 6));
        tabs.add(tab(1, 119, 3));
        tabs.add(tab(1, 0, 1));
        tabs.add(tab(2, 0, 5));
        tabs.add(tab(1, 31, 4));
        tabs.add(tab(1, 3, 2));
        tabs.add(tab(3, 0, 7));

        // Seven tabs give six pages, so one tab produces no page.
        ArrayList<Fragment> pages = presenter.createTabFragments(tabs);

        assertEquals(6, pages.size());
        assertEquals(FuLiFragment.class, pages.get(0).getClass());
        assertEquals(MineFrag.class, pages.get(1).getClass());
        assertEquals(MineFrag.class, pages.get(2).getClass());
        assertEquals(DynamicFuLiFragment.class, pages.get(3).getClass());
        assertEquals(NewFakeFragment.class, pages.get(4).getClass());
        assertEquals(EmptyFragment.class, pages.get(5).getClass());
        // 3 is the position of the DynamicFuLiFragment in the returned list, counted from 0.
        assertEquals(3, presenter.getDynamicFuliIndex());
    }

    @Test
    public void whenTheTabRequestFailsTheCachedListIsShown() throws Exception {
        AppTestServer server = new AppTestServer();
        try {
            // Initialized before the cache is written and before the presenter starts.
            MMKV.initialize(RuntimeEnvironment.getApplication());
            List<MainTabBean> cached = new ArrayList<>();
            cached.add(tab(1, 3, 1));
            // The cache holds the list as JSON text, written with fastjson.
            new MainCacheDataModel(RuntimeEnvironment.getApplication()).saveMainTabData(JSON.toJSONString(cached));
            // A well-formed body with code 500 makes the request fail in its answer rather than in
            // the connection.
            server.reply = "{\"code\":500,\"msg\":\"busy\"}";

            new MainPresenter(RuntimeEnvironment.getApplication(), view).start();
            // start answers on another thread; waitFor polls until showTabs has recorded a list.
            AppTestServer.waitFor(() -> !shown.isEmpty());

            // Exactly one showTabs call was made: the cached list, with no second list after the
            // failure.
            assertEquals(1, shown.size());
            assertEquals(3, shown.get(0).get(0).getId());
        } finally {
            // Stopping the server in finally frees it even when an assertion throws.
            server.stop();
        }
    }
}
