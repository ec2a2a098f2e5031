package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.rn.ark.utils.AppListReporter;
import com.rn.ark.utils.ReferrerChecker;
import com.rn.ark.utils.StatisticsTracker;
import com.rn.ark.utils.TimestampStore;
import com.quavafen.launch.R;
import com.quavafen.stepaward.base.utils.AppUtils2;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.privacyAgreement.PrivacyChoiceCallback;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterProviderHub;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

public abstract class LaunchPresenter implements LaunchCallbacks {

    private AppCompatActivity activity;

    /*
    ===========================用户隐私协议相关==============================
     */

    /**
     * 拿到用户隐私弹框状态
     */
    public void checkPrivacyState() {
        SplashBootstrap.getSplashManager().checkPrivacyState(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    /*
                     * 已同意隐私协议，检测权限
                     */
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    checkImeiPermission();
                } else {
                    /*
                     * 未同意隐私协议，请求激活
                     */
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    requestActivation();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                requestActivation();
            }
        });
    }

    /*
    ===========================权限相关==============================
     */

    /**
     * 请求IMEI权限
     */
    public void checkImeiPermission() {
        String imeiPermKey = "TFddQl5RXBlDUl9UUENCUVdZHWVoeH1vYXB3eXZofm14ZHQ=";
        if (TimestampStore.isExpired(StringDecoderUtil.decodeString(imeiPermKey)) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            StatisticsTracker.trackStateChange(StringDecoderUtil.decodeString(""), false);

            PermissionGuideActivity.showGuide(activity,
                    activity.getResources().getString(R.string.imei_permission_tips),
                    new PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean result, List<String> permissionList, List<String> notAskAgainList) {
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + result);
                    StatisticsTracker.trackStateChange(StringDecoderUtil.decodeString(""), result);
                    TimestampStore.saveTime(StringDecoderUtil.decodeString(""));
                    requestActivation();
                }
            }, StringDecoderUtil.decodeString(imeiPermKey));
        } else {
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            StatisticsTracker.trackStateChange(StringDecoderUtil.decodeString(""), false);
            requestActivation();
        }
    }

    /*
    ===========================激活相关==============================
     */

    /**
     * 请求激活回调
     */
    public void requestActivation() {
        StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

        AdSdkManager.registerDeviceCallback(1, this::handleActivation);
    }

    private void handleActivation(DeviceActivateBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.activityChannel)) {
            /*
             * 激活校验未成功
             */
            fetchSwitchConfig();
        } else {
            /*
             * 激活成功
             */
            String activityChannel = bean.activityChannel;
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + activityChannel + StringDecoderUtil.decodeString("") + AppUtils2.getChannel(activity) + StringDecoderUtil.decodeString("") + bean.isNatureChannel);
            /*
             * 保存激活渠道
             */
            AppPrefs.setActivityChannel(activityChannel);
            com.obraren.tool.statistics.StatisticsTracker.registerSuperProperty(activityChannel);

            /*
             * 保存是否自然量
             */
            AppPrefs.setNatureChannel(bean.isNatureChannel);

            /*
             * 保存广告策略模型
             */
            AppPrefs.setWinningIdea(bean.winningIdea);

            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            AdSdkManager.requestDeviceSetting(activity, new OperationCallback() {
                @Override
                public void onSkip() {
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    initSdkDelayed();
                }

                @Override
                public void onResult(boolean open) {
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString("") + open, StringDecoderUtil.decodeString("") + open);
                    if (!open) {
                        initSdkDelayed();
                    }
                }
            });
        }
    }

    /*
    ===========================初始化runner相关==============================
     */

    private void ensureInitialized() {
        if (!AppPrefs.isSplashFlowStarted()) {
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            SplashBootstrap.startSplashFlow();
            AppPrefs.setSplashFlowStarted(true);
        }
    }

    private void initSdkDelayed() {
        if (!AppPrefs.isAdLoaded()) {
            ThreadUtils2.runInBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    SplashBootstrap.getSplashManager().init(activity.getApplication());
                }
            }, 1000L);
        }

        /*
         * 拉取广告配置
         */
        fetchAdConfig();
    }

    /**
     * 拉取广告配置
     */
    private void fetchAdConfig() {
        if (SplashBootstrap.getSplashManager() == null) {
            return;
        }
        SplashBootstrap.getSplashManager().fetchAdConfig(activity.getApplicationContext(),
                false,
                AppPrefs.getSavedChannel(),
                AppPrefs.isAdLoaded(),
                new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        fetchSwitchConfig();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        fetchSwitchConfig();

                        FailureHandler.getInstance().handleFailure();
                    }
                });

        SplashBootstrap.getSplashManager().setupContext(activity.getApplicationContext());
    }

    /*
    ===========================拿开关相关==============================
     */

    /**
     * 拉取开关状态
     */
    public void fetchSwitchConfig() {
        SplashBootstrap.getSplashManager().fetchHeadInfo(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null && result.containsKey(StringDecoderUtil.decodeString(""))) {
                    AppPrefs.setRemoteFlag(result.getBoolean(StringDecoderUtil.decodeString("")));
                }
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + AppPrefs.getRemoteFlag());

                syncRemoteFlag();
            }

            @Override
            public void onFailure(String code, String msg) {
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                syncRemoteFlag();
            }
        });
    }

    /**
     * 同步远程开关状态
     */
    public void syncRemoteFlag() {
        StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        if (SplashBootstrap.getSplashManager() == null) {
            return;
        }

        /*
         * 同步开关状态
         */
        SplashBootstrap.getSplashManager().checkDeviceState(activity.getApplicationContext(), new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean state) {
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + state);
                AppPrefs.setSwitchFlag(state);
                openHome();
            }

            @Override
            public void onFailure(String code, String msg) {
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                openHome();
            }
        });
    }

    public abstract void onStatusChanged(boolean success);

    /**
     * 启动首页
     */
    public void openHome() {
        AppListReporter.fetchConfig(activity);

        if (AppPrefs.isActivated()) {
            //开启局部打点
            AdSdkManager.setTrackEnabled(true);
            onStatusChanged(AppPrefs.isActivated());
        } else {
            //通知首页激活失败了
            onStatusChanged(AppPrefs.isActivated());

            RouterProviderHub.getInstance().getLnProvider().registerBucket(BucketConfig.getDefaultBucket(), BucketConfig.getInstance().getBucketId());
            RouterProviderHub.getInstance().getLnProvider().startBucket();
        }
    }

    public void startFlow(AppCompatActivity activity) {
        this.activity = activity;
        /*
         * 初始化splash相关，如果还没有启动runner的话
         */
        ensureInitialized();

        StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

        if (TextUtils.isEmpty(AppPrefs.getSavedChannel())) {
            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            AdSdkManager.requestPrivacyAgreement(activity, new PrivacyChoiceCallback() {
                @Override
                public void onResult(int result) {
                    if (result == 2) {
                        AppPrefs.setActivityChannel("");
                        AppPrefs.setPrivacyAgreed(false);

                        com.obraren.tool.statistics.StatisticsTracker.registerSuperProperty("");
                    }
                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), "" + result);
                }

                @Override
                public void onCancel() {
                    AdSdkManager.initWithDebug(activity.getApplication(), false);

                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    AppPrefs.setPrivacyAgreed(true);

                    /*
                     * 弹开屏广告
                     */
                    SplashBootstrap.showAdIfReady();

                    StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    // 检测隐私弹框状态
                    checkPrivacyState();

                    if (RouterProviderHub.getInstance().getQnProvider() != null) {
                        RouterProviderHub.getInstance().getQnProvider().fetchDeviceId(activity.getApplicationContext());
                    }

                    ReferrerChecker.reportReferrer(activity);

                    if (!AppPrefs.isAdLoaded()) {
                        StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                        loadAd();
                    }
                }
            });
        } else {
            /*
             * 弹开屏广告
             */
            SplashBootstrap.showAdIfReady();
            AppPrefs.setPrivacyAgreed(true);

            StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            // 检测隐私弹框状态
            checkPrivacyState();

            if (RouterProviderHub.getInstance().getQnProvider() != null) {
                RouterProviderHub.getInstance().getQnProvider().fetchDeviceId(activity.getApplicationContext());
            }

            ReferrerChecker.reportReferrer(activity);

            if (!AppPrefs.isAdLoaded()) {
                StatisticsTracker.trackElapsedTime(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                loadAd();
            }
        }
    }
}
