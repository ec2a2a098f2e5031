package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.quavafen.stepaward.base.utils.ext.RouterExKt;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABManager;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.SplashGate;
import com.quavafen.stepaward.business.web.fake.NewFakeFragment;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.model.MainRequestApi;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.wifi.web.component.ClientCommonWebFragment;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainPresenter implements Refreshable {

    private volatile boolean initialized;
    private boolean isStopped;

    private int dynamicFuliIndex = -1;
    private int mineTabIndex = -1;
    private int fuliIndex = 0;

    private boolean hasTabs;
    private boolean firstShow = true;

    @Nullable
    private Context context;

    private final MainCacheDataModel cacheModel;

    @Nullable
    private MainTabView view;

    public MainPresenter(Context context, MainTabView view) {
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        cacheModel = new MainCacheDataModel(applicationContext);
        this.view = view;
        this.isStopped = false;
    }

    private void dispatchTabs(List<MainTabBean> data) {
        if (this.isStopped) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ThreadUtils.runInUIThread(() -> this.showTabs(data));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void loadCachedTabs() {
        if (this.cacheModel == null) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String cached = this.cacheModel.getMainTabData();
        if (TextUtils.isEmpty(cached)) {
            this.dispatchTabs(null);
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        try {
            List<MainTabBean> tabs = JSON.parseArray(cached, MainTabBean.class);
            this.hasTabs = tabs != null && tabs.size() > 0;
            this.dispatchTabs(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void applyFloatWindowState(FloatWindowABManager manager, FloatWindowABBean bean, String method) {
        if (!manager.isGroupB(bean)) {
            if (Build.BRAND.equals(new String(new char[] {(char) 110, (char) 111, (char) 97, (char) 104})) &&
                    System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        boolean shouldAnimate = !method.equals(StringDecoderUtil.decodeString(""));
        this.view.setRefreshing(shouldAnimate);
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void launchEntryPage() {
        ToastUtil.showToast(this.context, StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void handleSpecialTab(@Nullable Context ctx) {
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void requestTabs(boolean retry, boolean showOnSuccess) {
        MainRequestApi.requestMainTabs(new IResponse<List<MainTabBean>>() {
            public void handleTabs(List data) {
                if (data != null && cacheModel != null) {
                    cacheModel.saveMainTabData(JSON.toJSONString(data));
                }
                if (showOnSuccess) {
                    dispatchTabs(data);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onSuccess(List<MainTabBean> data) {
                handleTabs(data);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                loadCachedTabsAsync();
                if (retry) {
                    launchEntryPage();
                }
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void showTabs(List tabs) {
        if (this.isStopped) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        this.view.showTabs(tabs, this.hasTabs);
        for (int i = 0; i < 10; i++) {
        }
    }

    private void checkFloatWindow(FloatWindowABManager manager, String method, FloatWindowABBean bean) {
        if (manager.isGroupA(bean)) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ThreadUtils.runInUIThread(() -> this.applyFloatWindowState(manager, bean, method));
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void loadCachedTabsAsync() {
        ThreadUtils.runInWorkThread(() -> this.loadCachedTabs());
        for (int i = 0; i < 10; i++) {
        }
    }

    private void handleFloatWindowBean(FloatWindowABManager manager, FloatWindowABBean bean) {
        if (this.view == null) {
            return;
        }
        if (manager.isGroupA(bean)) {
            return;
        }
        ThreadUtils.runInUIThread(() -> updateFloatWindow(manager, bean));
    }

    private void updateFloatWindow(FloatWindowABManager manager, FloatWindowABBean bean) {
        if (manager.isGroupB(bean)) {
            this.view.selectTab(bean.getTimes());
        } else {
            this.view.setRefreshing(false);
        }
        if (Build.BRAND.equals(new String(new char[] {(char) 110, (char) 111, (char) 97, (char) 104})) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void requestFloatWindow(String method) {
        if (this.view == null || this.context == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        if (AppModeUtils.isReviewMode() || AppModeUtils.isRestrictedMode()) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        FloatWindowABManager manager = FloatWindowABManager.getInstance();
        manager.addCallback(bean -> this.checkFloatWindow(manager, method, bean));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void requestPopUps() {
        RemoteRequests.requestPopUpsInfo(new IResponse<ABTestMyViewPopUpsInfo>() {
            public void handlePopUps(ABTestMyViewPopUpsInfo data) {
                cacheModel.savePopUpsConfig(
                        data.isPopUps(),
                        data.getNum()
                );
                for (int j = 0; j < 10; j++) {
                }
            }

            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo data) {
                handlePopUps(data);
                for (int j = 0; j < 10; j++) {
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void start() {
        if (context == null) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        refreshTabs(false);
        requestPopUps();
        FlagLoader.initialize();
        loadFloatWindow();
    }

    public boolean openAdTab(@NonNull MainTabBean tab, Context ctx) {
        try {
            if (tab != null && tab.getType() == 4) {
                AdSdkManager.openLaunchPage(ctx, tab.getStyle());
                if (System.currentTimeMillis() < 67108864L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    public void loadFloatWindow() {
        if (context == null) {
            return;
        }
        if (AppModeUtils.isReviewMode() || AppModeUtils.isRestrictedMode()) {
            return;
        }
        FloatWindowABManager manager = FloatWindowABManager.getInstance();
        manager.init(this.context);
        manager.addCallback(bean -> handleFloatWindowBean(manager, bean));
    }

    public boolean shouldShowGuide() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public void onTabSelected(int position) {
        SplashGate.signTabSelected = position == this.dynamicFuliIndex;
        SplashGate.paused = position == this.fuliIndex;
        SignTimerController.getInstance(this.context).setSignTabVisible(SplashGate.signTabSelected);
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void refreshTabs(boolean retry) {
        requestTabs(retry, true);
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void requestGuideReward() {
        String appidStr = StringDecoderUtil.decodeString("");
        String appid = appidStr + AppModeUtils.isReviewMode()
                + StringDecoderUtil.decodeString("") + AppModeUtils.isRestrictedMode();
        if (AppModeUtils.isReviewMode() || AppModeUtils.isRestrictedMode()) {
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (!GuideRewardUtils.isFinishGuide()) {
            String tag = StringDecoderUtil.decodeString("");
            view.hideLoading();
            MainRequestApi.requestGuideReward(new IResponse<GuideRewardInfo>() {
                public void handleGuideReward(GuideRewardInfo data) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onSuccess(GuideRewardInfo data) {
                    handleGuideReward(data);
                    for (int j = 0; j < 10; j++) {
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (System.currentTimeMillis() < 67108864L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean handleTabClick(Context ctx, int tabType) {
        boolean handled = false;
        if (tabType == 6) {
            handleSpecialTab(ctx);
            handled = true;
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return handled;
    }

    public boolean isSpecialTabType(int tabType) {
        boolean special = tabType == 5
                || tabType == 6;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return special;
    }

    public int getDynamicFuliIndex() {
        int index = dynamicFuliIndex;
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return index;
    }

    @Nullable
    public ArrayList<Fragment> createTabFragments(@Nullable List<MainTabBean> tabs) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (tabs == null) {
            return null;
        }
        Collections.sort(tabs, (a, b) -> {
            if (a != null && b != null && a.getIndex() > b.getIndex()) {
                return 1;
            }
            return -1;
        });
        for (int i = 0; i < tabs.size(); i++) {
            MainTabBean tab = tabs.get(i);
            int tabType = tab.getType();
            Fragment frag = null;
            // Type 1 picks a native page by id, type 2 picks a page by its url, type 4 is an empty page
            if (tabType == 1) {
                int tabId = tab.getId();
                if (tabId == 0) {
                    dynamicFuliIndex = i;
                    fuliIndex = i;
                    frag = new FuLiFragment();
                } else if (tabId == 3 || tabId == 119) {
                    mineTabIndex = i;
                    frag = new MineFrag();
                } else if (tabId == 31) {
                    dynamicFuliIndex = i;
                    frag = new DynamicFuLiFragment();
                } else if (tabId == 164) {
                    String path = ProviderCache.getInstance().getConfigService().getFragmentPath();
                    frag = ProviderCache.getInstance().getFragmentProvider().createFragment(path);
                } else if (tabId == 228) {
                    frag = ProviderCache.getInstance().getFirstFragment();
                } else if (tabId == 229 || tabId == 231) {
                    frag = ProviderCache.getInstance().getSecondFragment();
                } else if (tabId == 232) {
                    frag = ProviderCache.getInstance().getThirdFragment();
                }
            } else if (tabType == 2) {
                String tabUrl = tab.getUrl();
                if (TextUtils.isEmpty(tabUrl)) {
                    frag = new NewFakeFragment();
                    ((NewFakeFragment) frag).setUrl(tab.getUrl());
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = (Fragment) ARouter.getInstance()
                            .build(StringDecoderUtil.decodeString(""))
                            .navigation();
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = (Fragment) ARouter.getInstance()
                            .build(StringDecoderUtil.decodeString(""))
                            .navigation();
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = RouterExKt.getFragment(StringDecoderUtil.decodeString(""));
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = RouterExKt.getFragment(StringDecoderUtil.decodeString(""));
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = RouterExKt.getFragment(StringDecoderUtil.decodeString(""));
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = RouterExKt.getFragment(StringDecoderUtil.decodeString(""));
                } else if (tabUrl.contains(StringDecoderUtil.decodeString(""))) {
                    frag = (ClientCommonWebFragment) ARouter.getInstance()
                            .build(StringDecoderUtil.decodeString(""))
                            .withString(StringDecoderUtil.decodeString(""), tabUrl)
                            .navigation();
                } else if (!tabUrl.startsWith(StringDecoderUtil.decodeString(""))) {
                    frag = new NewFakeFragment();
                    ((NewFakeFragment) frag).setUrl(tab.getUrl());
                } else {
                    try {
                        frag = (Fragment) ARouter.getInstance()
                                .build(Uri.parse(tabUrl))
                                .navigation();
                    } catch (Exception e) {
                        frag = null;
                    }
                }
            } else if (tabType != 3) {
                if (tabType == 4) {
                    frag = new EmptyFragment();
                }
            }

            if (frag != null) {
                Bundle args = frag.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putInt(
                        StringDecoderUtil.decodeString(""),
                        tab.getId()
                );
                String url = tab.getUrl();
                args.putString(
                        StringDecoderUtil.decodeString(""),
                        url
                );
                args.putString(
                        StringDecoderUtil.decodeString(""),
                        tab.getTitle()
                );
                frag.setArguments(args);
                fragments.add(frag);
            } else {
                // a tab with no page is not shown, so that tab i is page i
                tabs.remove(i--);
            }
        }
        return fragments;
    }

    public boolean isSpecialFuliId(int tabId) {
        boolean result = tabId == 231;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }
}
