package com.obraren.step_obraren.application;

import android.app.Application;

import com.elravo.tool.launch.AppLauncher;
import com.qq.e.R;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.RouteUtils;
import com.quavafen.stepaward.business.utils.SDKLogcatUtil;
import com.quavafen.stepaward.business.event.ValueEvent;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.core.OooOo0O;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.ext.RiskParams;
import com.xm.ark.ext.SceneAdSdkExt;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.ValueHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppNameProvider;
import unnamed.AppPrefs;
import unnamed.SettingsStore;

/**
 * Ad launcher that bootstrap the ark ad sdk
 */

public class SceneAdLauncher extends AppLauncher {

    @Override
    public void initSdk(Application application, boolean clearCache) {
        // The base initialisation runs first, before logging and event registration.
        super.initSdk(application, clearCache);

        SDKLogcatUtil.enableLog(SDKLogcatUtil.SdkType.SCENE);
        // A new subscriber is registered on each call, so calling initSdk more than once delivers
        // every login or logout event to several subscribers.
        EventBus.getDefault()
                .register(new LogInOutSubscriber());

        // The risk parameters and SDK init are skipped when clearCache is true; only the base
        // init, logging and subscriber registration happen then.
        if (!clearCache) {
            prepareRiskControl(application);
            RiskParams riskParams = new RiskParams()
                    .setHuoShanAppId("YOUR_HUOSHAN_APP_ID")
                    .setHuoShanLicense("");

            // The callback builds a status message but does nothing with it, so an init result has
            // no effect here.
            SceneAdSdkExt.init(application, buildAdParams(application), riskParams, (isSuccess, dt, ct) -> {
                String message = "风控sdk初始化 queryShuMengDeviceState isSuccess： " + isSuccess
                        + ":::deviceType = " + dt + ":::cheatType = " + ct;
            });
        }
    }

    @Override
    public void initProvider(Application application) {
        // A null application skips both the startup log and the provider init.
        if (application != null) {
            logStartup(application);
            RouterProviderHub.getInstance().getNnProvider().init(application);
        }
    }

    private void logStartup(Application application) {
    }

    private void prepareRiskControl(Application application) {
    }

    @Override
    public SceneAdParams buildAdParams(Application application) {
        SceneAdParams sceneAdParams = SceneAdParams.builder()
                .ooO0o00o(ValueHandle.getValue())
                .oO00000(MainActivity.class)
                .ooO00o0(BeforeLogoutHandler.class)
                .oo0ooOO0(ValueHandle.isEnabled() ? 0 : 1)
                .ooooOo0O("")
                .oOO0oOO0("")
                .oooOooO0(AppNameProvider.getValue(application))
                .oO00OOO("2.0.2")
                .O000oo00(202)
                .oo0Oo00(AppPrefs.getPrefsValue())
                .ooOoOO00(application.getResources()
                        .getString(R.string.app_name))
                .o0O0o000("")
                .o000Oo0O(ValueHandle.getValue())
                .ooO0O0Oo(SettingsStore.getFirstValue())
                .oOoOo00O("YOUR_WX_APP_ID")
                .oOOo00oO("")
                .o0o0OOo0("YOUR_APP_ID")
                .oO0oo0o0("")
                .oo00oooo(com.obraren.tool.bucket.BucketManager.getInstance().getBucket())
                .oo0o0O0o("")
                .o0o00OO0(() ->
                        RouteUtils.openRoute("_", application))
                .OooOoOO(() ->
                        RequestParams.buildFullParams(application))
                .ooOo0oo0(false)
                .oooooo0O("YOUR_OTHER_APP_ID")
                .oo0O0oOO("")
                .ooooO00O("")
                .OoooOOO("")
                .oo0o0Ooo("")
                .oOoOoo0o("")
                .oo00O00o("")
                .ooOooO0("")
                .oOO0O0o0("")
                .o00o0Ooo("")
                .oo00OOOo("")
                .oO00oO00("")
                .o0O0O0o(true)
                .oooooo0o("点击领取提现红包")
                .oO000OoO(true)
                .o0oo00Oo(true)
                .oOOoO0O("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                .oOOO0OO("")
                .oo0O0o0o("")
                .oO0O0OOO("")
                .oO00000(MainActivity.class)
                .OooooO0(true)
                .oOoOO000(AppNameProvider.getValue(application).equals("1") ? 1 : 0)
                .ooOooo0();
        return sceneAdParams;
    }

    @Override
    public void handleLottery(String lotteryId) {
    }

    @Override
    public void initThirdParty(Application application) {
        // Either flag skips all third-party init from the base class.
        if (AppPrefs.shouldSkipInit() || AppPrefs.shouldDelayInit()) {
            return;
        }
        super.initThirdParty(application);
    }

    private static final class LogInOutSubscriber {

        /**
         * Events are delivered on the main thread, so the user identifier is updated there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(ValueEvent event) {
            if (event == null) {
                return;
            }
            int code = event.getCode();

            switch (code) {
                // Code 4 clears the user identifier by setting it to an empty string.
                case 4:
                    // 清空用户标识
                    OooOo0O.oO0Oo0o("");

                    break;
                case 3:
                    // 登录结果中带有 token 时设置为用户标识
                    if (event.getData() instanceof LoginResultBean) {
                        LoginResultBean result = (LoginResultBean) event.getData();
                        if (result != null) {
                            OooOo0O.oO0Oo0o(result.getToken());
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
