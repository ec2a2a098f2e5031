/*
 * Boots the ad SDK and related providers during application start by overriding AppLauncher hooks.
 * initSdk registers a login/logout subscriber on the default EventBus. Unless a cache clear is
 * requested, it also initializes the SDK extension with parameters from buildAdParams plus
 * risk-control settings. initProvider initializes the routed providers and attaches the app
 * provider with a predicate matching the two launch activities. The nested subscriber keeps the
 * SDK's user identify in step with login results and logouts. initThirdParty is skipped entirely
 * when stored prefs ask to skip or delay it.
 */
package com.obraren.step_obraren.application;

import android.app.Application;

import com.elravo.tool.launch.AppLauncher;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.AppUtils2;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.RouteUtils;
import com.quavafen.stepaward.business.utils.SDKLogcatUtil;
import com.quavafen.stepaward.business.event.ValueEvent;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.lauch.LaunchAdActivity;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.ext.RiskParams;
import com.xm.ark.ext.SceneAdSdkExt;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.ValueHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPrefs;
import unnamed.AppProvider;
import unnamed.SettingsStore;

/**
 * Ad launcher that bootstrap the ark ad sdk
 */

public class SceneAdLauncher extends AppLauncher {

    @Override
    public void initSdk(Application application, boolean clearCache) {
        // Runs the parent setup before adding SDK logging, the event subscriber and the SDK
        // extension init.
        super.initSdk(application, clearCache);

        SDKLogcatUtil.enableLog(SDKLogcatUtil.SdkType.SCENE);
        // A fresh subscriber is registered each time initSdk runs, and this class never
        // unregisters it.
        EventBus.getDefault()
                .register(new LogInOutSubscriber());

        // With clearCache true only logging and subscriber registration happen; risk-control
        // preparation and the SDK extension init are skipped.
        if (!clearCache) {
            prepareRiskControl(application);
            RiskParams riskParams = new RiskParams()
                    .setHuoShanAppId("YOUR_HUOSHAN_APP_ID")
                    .setHuoShanLicense("");

            // The result callback receives the success flag, a device type and a cheat type from
            // the risk-control check.
            SceneAdSdkExt.init(application, buildAdParams(application), riskParams, (isSuccess, dt, ct) -> {
                String message = "风控sdk初始化 queryShuMengDeviceState isSuccess： " + isSuccess
                        + ":::deviceType = " + dt + ":::cheatType = " + ct;
            });
        }
    }

    @Override
    public void initProvider(Application application) {
        // A null application skips all provider setup without any error.
        if (application != null) {
            logStartup(application);
            // The hub's providers are initialized first, then the app provider is attached and
            // only afterwards prepared.
            RouterProviderHub.getInstance().getNnProvider().init(application);
            AppProvider appProvider = RouterProviderHub.getInstance().getAppProvider();
            // The predicate is true only for LaunchActivity and LaunchAdActivity instances.
            appProvider.attach(application, activity -> activity instanceof LaunchActivity || activity instanceof LaunchAdActivity);
            appProvider.prepare();
        }
    }

    private void logStartup(Application application) {
    }

    private void prepareRiskControl(Application application) {
    }

    @Override
    public SceneAdParams buildAdParams(Application application) {
        // Builds the SDK configuration from stored values and the application. Product id and
        // package name both come from ValueHandle.getValue(). Net mode is 0 when
        // ValueHandle.isEnabled() is true and 1 otherwise. The flags come from the bucket manager.
        // Privacy mode is 1 only when the channel equals "1"; any other channel gives 0. The login
        // and request-header handlers are lambdas, so routing and header building happen only when
        // the SDK invokes them, not at build time.
        SceneAdParams sceneAdParams = SceneAdParams.builder()
                .setPrdid(ValueHandle.getValue())
                .setMainActivityClass(MainActivity.class)
                .setBeforeLogoutHint(BeforeLogoutHandler.class)
                .setNetMode(ValueHandle.isEnabled() ? 0 : 1)
                .setCsjAppId("")
                .setGdtAppId("")
                .setChannel(AppUtils2.getChannel(application))
                .setAppVersion("2.0.2")
                .setAppVersionCode(202)
                .setActivityChannel(AppPrefs.getPrefsValue())
                .setAppName(application.getResources()
                        .getString(R.string.app_name))
                .setBaiduAppId("")
                .setAppPackageName(ValueHandle.getValue())
                .setUserIdentify(SettingsStore.getFirstValue())
                .setWxAppId("YOUR_WX_APP_ID")
                .setWxSecret("")
                .setCsjMediationAppId("YOUR_APP_ID")
                .setKuaiShouAppKey("")
                .setFlags(com.obraren.tool.bucket.BucketManager.getInstance().getBucket())
                .setKuaiShouAppWebKey("")
                .setGotoLoginHandler(() ->
                        RouteUtils.openRoute("_", application))
                .setRequestHeaderHandler(() ->
                        RequestParams.buildFullParams(application))
                .setUseTTCustomImei(false)
                .setXiaomiAppId("YOUR_OTHER_APP_ID")
                .setTuiaAppId("")
                .setTuiaAppKey("")
                .setTuiaAppSecret("")
                .setMobvistaAppId("")
                .setMobvistaAppKey("")
                .setSigmobAppId("")
                .setSigmobAppKey("")
                .setMercuryMediaId("")
                .setMercuryMediaKey("")
                .setWangMaiAppKey("")
                .setWangMaiApptoken("")
                .setNeedInitOaid(true)
                .setNotificationContent("点击领取提现红包")
                .setCanShowNotification(true)
                .setEnableInnerTrack(true)
                .setMustangSecurityKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                .setUMiAppId("")
                .setUMiAppSecret("")
                .setVivoAppId("")
                .setMainActivityClass(MainActivity.class)
                .setExistsLoginModule(true)
                .setPrivacyMode(AppUtils2.getChannel(application).equals("1") ? 1 : 0)
                .build();
        return sceneAdParams;
    }

    @Override
    public void handleLottery(String lotteryId) {
    }

    @Override
    public void initThirdParty(Application application) {
        // Either pref flag returns before the base class runs, so none of the parent's third-party
        // init happens.
        if (AppPrefs.shouldSkipInit() || AppPrefs.shouldDelayInit()) {
            return;
        }
        super.initThirdParty(application);
    }

    /**
     * Listens for ValueEvent posts on the main thread. A null event returns early, and codes other
     * than 3 and 4 change nothing.
     */
    public static final class LogInOutSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(ValueEvent event) {
            if (event == null) {
                return;
            }
            int code = event.getCode();

            switch (code) {
                case 4:
                    // 清空用户标识
                    AdSdkManager.setUserIdentify("");

                    break;
                case 3:
                    // 登录结果中带有 token 时设置为用户标识
                    if (event.getData() instanceof LoginResultBean) {
                        // The instanceof check above already excludes null, so the cast always
                        // yields a non-null result here.
                        LoginResultBean result = (LoginResultBean) event.getData();
                        if (result != null) {
                            AdSdkManager.setUserIdentify(result.getToken());
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
