/*
 * The presenter drives the screen through MainTabView: showTabs rebuilds the tab bar and the pages
 * from a tab list, and selectTab swaps the page in main_container and marks its button. A failed
 * or empty list shows the retry view, whose click shows loading and asks again.
 */
package com.quavafen.stepaward.module.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.tool.core.bus.EventBus;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.view.MainTabView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainPresenter;
import unnamed.ViewStyleUtilsKt;

/**
 * The main screen: MainPresenter asks for the tab list and makes a page for each tab; the tab bar
 * shows the tabs and selecting one shows its page.
 */
public class MainActivity extends AppCompatActivity implements MainTabView {
    private MainPresenter presenter;
    private LinearLayout tabBar;
    private View loadingView;
    private View retryView;
    /**
     * Index i here matches index i of fragments; showTabs replaces both lists together.
     */
    private List<MainTabBean> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no page is shown yet, so the first showTabs selects 0.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        loadingView = findViewById(R.id.main_loading);
        retryView = findViewById(R.id.main_retry);
        presenter = new MainPresenter(this, this);
        ViewStyleUtilsKt.setOnClickAction(retryView, new MainActivityInvoker2(this));
        new MainActivityInvoker1(this).invoke();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted, so it runs on the main thread after onResume returns.
        tabBar.post(() -> new MainActivityInvoker3(this).invoke());
        EventBus.post(3);
    }

    final void runStartupAction() {
        presenter.start();
    }

    /**
     * Hides the retry view and forces a fresh tab request; showTabs or setRefreshing hides the
     * loading view again.
     */
    final void runPendingAction() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        presenter.refreshTabs(true);
    }

    final void runDeferredAction() {
        presenter.requestGuideReward();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        loadingView.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectTab(int to) {
        // Out-of-range indexes are ignored, e.g. 3 when there are 3 pages.
        if (to < 0 || to >= fragments.size()) {
            return;
        }
        currentIndex = to;
        Fragment fragment = fragments.get(to);
        // commitNow runs the replace before loadData below, and AllowingStateLoss lets it run even
        // after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == to);
        }
        // The presenter hears of the selection before the page loads its data.
        presenter.onTabSelected(to);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).loadData();
        }
    }

    @Override
    public void showTabs(List<MainTabBean> tabs, boolean isSelect) {
        hideLoading();
        ArrayList<Fragment> created = presenter.createTabFragments(tabs);
        // When nothing is created, the old tabs stay and retry is offered.
        if (created == null || created.isEmpty()) {
            retryView.setVisibility(View.VISIBLE);
            return;
        }
        retryView.setVisibility(View.GONE);
        this.tabs = tabs;
        this.fragments = created;
        tabBar.removeAllViews();
        // Bounded by both lists, e.g. 4 tabs and 3 pages give 3 buttons of equal width (weight 1).
        for (int i = 0; i < created.size() && i < tabs.size(); i++) {
            MainTabBean tab = tabs.get(i);
            TextView tabView = new TextView(this);
            tabView.setText(tab.getTitle());
            tabView.setGravity(Gravity.CENTER);
            int index = i;
            tabView.setOnClickListener(v -> onTabClick(index));
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the page shown before a refresh when it still exists, e.g. index 2 falls back to 0
        // after a refresh to 2 pages.
        selectTab(currentIndex >= 0 && currentIndex < created.size() ? currentIndex : 0);
    }

    private void onTabClick(int index) {
        MainTabBean tab = tabs.get(index);
        // true means the presenter handled this tab type itself, so the tab is not selected.
        if (presenter.handleTabClick(this, tab.getType())) {
            return;
        }
        presenter.openAdTab(tab, this);
        selectTab(index);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by default.
        MainActivityStaticInvoker.INSTANCE.invoke();
    }

    static void access$10800() {
        // Closes every activity the app has open.
        ActivityUtils.finishAllActivities();
    }
}
