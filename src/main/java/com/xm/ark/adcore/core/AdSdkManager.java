package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.controller.AdChannelController;
import com.xm.ark.adcore.ad.loader.PreLoadManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.core.managers.AdCacheController;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.adcore.utils.prefs.LaunchTimeStore;
import com.xm.ark.adcore.utils.common.IndexedLatch;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.sdk.SceneStatusUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.channel.library.ApkChannelReader;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.DebugMenu;
import com.xm.ark.debug.SettingsFileStore;
import com.xm.ark.debug.check.DebugCheckManager;
import com.xm.ark.deviceActivate.ActivateCallback;
import com.xm.ark.deviceActivate.ActivateManager;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.PrejudgeCallback;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.ChannelGate;
import com.xm.ark.privacyAgreement.PrivacyChoiceCallback;
import com.xm.ark.privacyAgreement.PrivacyConfigCacher;
import com.xm.ark.sensorsdata.EventTracker;
import com.xm.ark.sensorsdata.SensorsActivityTracker;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.standard.PermissionManager;
import com.xm.ark.standard.StatementPolicy;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPreloadManager;
import unnamed.AdWarmup;
import unnamed.DebugSwitch;
import unnamed.DeviceFingerprint;
import unnamed.DeviceIdManager;
import unnamed.DownloadFileObserver;
import unnamed.ModuleInitializer;
import unnamed.StatusCallback;
import unnamed.StatisticsUploader;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;

/**
 * 广告 SDK 初始化编排入口。
 */
public class AdSdkManager {

    // ================================================================
    // region (1) SDK initialization orchestration
    // ================================================================

    /** Callback invoked after delayed SDK initialization completes. */
    public interface OnDoneCallback {
        void onDone();
    }

    /** Latch released by the login result and the shumeng query; awaited before the CDID upload. */
    private static final IndexedLatch initLatch = new IndexedLatch(2);

    /**
     * SDK initialization status.
     *
     * <ul>
     *   <li>{@code initialized}: set while the basic modules are initialized from {@link #initSdk}</li>
     *   <li>{@code initDone}: set once {@link #initSdkDelayed} has finished</li>
     * </ul>
     */
    private static boolean initialized;
    private static boolean initDone;

    private static boolean featureFlag;

    /** Activity channel kept until full initialization is done. */
    private static String pendingChannel = null;

    private static Application app;
    private static AdInitHelper initHelper;
    private static AdManager adManager;

    private static SceneAdParams sceneParams;
    /** Scene extra info supplied by integrators. */
    private static String sceneExtra;

    private static IWxCallback wxCallback;
    private static IWxLoginCallback wxLoginCallback;

    private static String processName;

    private static MdidInfo mdidInfo = new MdidInfo();

    /**
     * SDK initialization — called during Application#onCreate.
     *
     * @param context       Application instance
     * @param sceneAdParams SDK configuration parameters
     */
    @MainThread
    public static void initSdk(Application context, SceneAdParams sceneAdParams) {
        app = context;

        if (!isPrimaryProcess(context)) {
            return;
        }

        sceneParams = sceneAdParams;
        LogUtils.setDebug(sceneParams.isDebug());
        BaseApplicationProxy.init(context);

        ActivateManager.getInstance().loadPrefs();

        if (!ChannelGate.OaidChannelPolicy.isExcludedChannel()) {
            Machine.initUserAgent(app);
        }

        if (!initDone) {
            initialized = true;
            initSdkModules();
        }
        if (AdSdkManager.isMainProcess(app)) {
            if (sceneAdParams.isNeedInitOaid() && !ChannelGate.OaidChannelPolicy.isForbiddenOaidChannel()) {
                initOaid();
            }
            loginForAdHead();
        }
    }

    /**
     * Returns the process name for the current application and caches it.
     */
    public static String resolveProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils.getCurProcessName(context);
        }
        return processName;
    }

    public static Application getApp() {
        return app != null ? app : Utils.getApp();
    }

    /**
     * Application-level delayed initialization.
     *
     * @param context       Application instance
     * @param sceneAdParams SDK configuration parameters
     */
    @MainThread
    public static void initSdkDelayed(Application context, final SceneAdParams sceneAdParams) {
        if (initDone) {
            return;
        }

        // In debug builds a non-numeric channel fails fast here.
        if (sceneAdParams.isDebug()) {
            String channel = sceneAdParams.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                Integer.parseInt(channel);
            }
        }
        Utils.init(context);
        app = context;
        LogUtils.setDebug(sceneAdParams.isDebug());
        sceneParams = sceneAdParams;
        BaseApplicationProxy.init(context);
        LaunchTimeStore.recordFirstLaunchIfAbsent(context);
        SystemClock.currentThreadTimeMillis();
        initShuMeng(app, sceneAdParams);

        if (!isPrimaryProcess(context)) {
            return;
        }

        applyReflectionTweaks();
        ActivateManager.getInstance().loadPrefs();
        Machine.initUserAgent(app);
        if (!initialized) {
            initSdkModules();
        }
        AdConfigManager.getInstance().loadConfig();

        if (initHelper == null) {
            initHelper = new AdInitHelper();
        }
        initHelper.init(app, sceneAdParams);
        ImageOptionUtils.initImageLoaderConfig(app);

        AdSourceManager.getInstance(sceneAdParams).initSources();
        initDone = true;
        initialized = false;

        if (AdSdkManager.isMainProcess(app)) {
            StatisticsManager.getInstance(context).trackAdEvent();
            ProcessLifecycleObserver.init();

            initDeviceIds(context);

            DeviceFingerprint.initialize(app);
        }

        if (sceneAdParams.getMaxAdCacheMinute() >= 0) {
            AdPreloadManager.getInstance().setCacheMinutes(sceneAdParams.getMaxAdCacheMinute());

        }

        if (!TextUtils.isEmpty(sceneAdParams.getCsjGameAppId())) {
            initCsjGame();
        } else {
            StringDecoderUtil.decode("");
        }

        flushPendingChannel();
        StatisticsUploader.getInstance().flushPending();
        if (isDebug()) {
            DebugCheckManager.create().runCheck(context);
        }

        new DownloadFileObserver().registerObserver(context);

    }

    /**
     * Convenience entry that always requests IMEI — calls initCore internally.
     *
     * @param app      Application instance
     * @param needOaid whether to acquire oaid
     */
    public static void initWithDebug(Application app, boolean needOaid) {
        initCore(app, needOaid, true);
    }

    /**
     * Core initialization — stores the application and passes the flags to DeviceActivator.
     */
    public static void initCore(Application app, boolean needOaid, boolean needRequestIMEI) {
        AdSdkManager.app = app;
        DeviceActivator.getInstance().init(needOaid, needRequestIMEI);
    }

    public static void setTrackEnabled(boolean enabled) {
        SceneAdAuditController.getInstance().setEnabled(enabled);
    }

    /** 离开审核模式或激活为非自然量时上报一次启动（局部打点打开后） */
    public static void trackLaunch() {
        if (app != null && SceneAdAuditController.getInstance().isEnabled()) {
            StatisticsManager.getInstance(app).reportSdkEvent("launch", "track");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitDone() {
        return initDone;
    }

    public static boolean isFeatureFlagSet() {
        return featureFlag;
    }

    @Deprecated
    public static void deprecatedNotice() {
        StringDecoderUtil.decode("");
    }

    /**
     * Basic modules: utilities, logging, lifecycle tracking and configuration.
     */
    private static void initSdkModules() {
        Utils.init(app);

        MMKV.initialize(app);
        if (isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleService.init(app);
        LogConfigE[] logConfig = sceneParams.getLogConfig();
        if (logConfig == null) {
            logConfig = ADLogPageDebug.getEnabledLogConfigs();
            LogManagement.getInstance().initEnableLog(logConfig);
        } else {
            LogManagement.getInstance().initEnableLog(logConfig);
        }
        boolean isMainProcessFlag = isMainProcess(app);
        if (isMainProcessFlag) {
            app.registerActivityLifecycleCallbacks(new ActivityTracker(sceneParams));
        }
        
        StatisticsManager.getInstance(app).flushEvents();

        if (isMainProcessFlag && sceneParams != null && sceneParams.isEnableInnerTrack()) {
            app.registerActivityLifecycleCallbacks(new SensorsActivityTracker());
            StatisticsDataAUtils.reportAppInfo();
            StatisticsDataAUtils.reportDeviceInfo();
        }
        if (sceneParams != null) {
            DebugSwitch.enabled = sceneParams.isDebug();

            SceneAdAuditController.getInstance().setMode(sceneParams.getFlags());
        }

        FileDownloader.setup(app);

        new AdCacheController().register();

        AdConfigManager.getInstance().init();
        PrivacyConfigCacher.cacheConfigForCategory(sceneParams.getPrivacyCategory());
    }

    /** Throws if the delayed initialization has not finished yet. */
    private static void checkInitialized() {
        if (!initDone) {
            throw new RuntimeException(StringDecoderUtil.decode(""));
        }
    }

    /** Returns false for processes listed in {@link IProcess#EXCLUDED_PROCESSES}. */
    private static boolean isPrimaryProcess(Application application) {
        boolean result = true;
        try {
            String name = getProcessName();
            if (name != null) {
                String normalized = name.replaceAll(StringDecoderUtil.decode(""),
                        StringDecoderUtil.decode(""));
                if (IProcess.excludedPackages.contains(normalized)) {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Device related initialization, run on the global worker thread. */
    private static void initDeviceIds(Application application) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            if (sceneParams != null && sceneParams.isNeedInitOaid()
                    && !ChannelGate.OaidChannelPolicy.isForbiddenOaidChannel()) {
                initOaid();
            }
            if (sceneParams != null && sceneParams.isNeedRequestIMEI()) {
                requestImei();
            }
            if (sceneParams != null) {
                loginForAdHead();
            }
            if (sceneParams != null && !TextUtils.isEmpty(sceneParams.getShumeiAppId())) {
                DeviceIdManager.getInstance().init(application, sceneParams.getShumeiAppId());
            }
            AdWarmup.warmUp();
        });
    }

    public static void initOaid() {
        if (!sceneParams.isNeedInitOaid()) {
            throw new IllegalStateException(StringDecoderUtil.decode(""));
        }
        OaidHelper.getInstance(app).getOaid(app, new Runnable() {
            @Override
            public void run() {
                if (initHelper != null) {
                    initHelper.onOaidLoaded(sceneParams);
                }
            }
        });
    }

    public static void requestImei() {
        if (!sceneParams.isNeedRequestIMEI()) {
            throw new IllegalStateException(StringDecoderUtil.decode(""));
        }
        PermissionManager.getInstance().requestImei(app);
    }

    /** Logs in by ad head unless the device is already activated. */
    private static void loginForAdHead() {
        if (DeviceActivator.getInstance().isActivated()) {
            return;
        }
        ModuleService.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
            @Override
            public void onResponse(WxUserLoginResult result) {
                StringDecoderUtil.decode("");
                String loginMessage = StringDecoderUtil.decode("") + result.toString();
                StringDecoderUtil.decode("");
                String resultMessage = StringDecoderUtil.decode("") + result.toString();
                if (wxCallback != null) {
                    wxCallback.loginCallback(result);
                }
                if (initHelper != null) {
                    initHelper.onLoginSuccess();
                }
                initLatch.markArrived(1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                StringDecoderUtil.decode("");
                String errorMessage = StringDecoderUtil.decode("") + e.getMessage();
                if (wxCallback != null) {
                    wxCallback.loginCallback(null);
                }
            }
        });
    }

    // endregion ==================== SDK initialization orchestration ====================

    // ================================================================
    // region (2) Device and activation management
    // ================================================================

    /**
     * Returns a snapshot instance containing device identifiers.
     */
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    /**
     * Sets the activity channel; before full initialization the value is kept
     * and applied once initialization is done.
     */
    public static void setActivityChannel(String channel) {
        if (!initDone) {
            pendingChannel = channel;
            return;
        }
        checkInitialized();
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (sceneParams != null) {
            sceneParams.setActivityChannel(channel);
        }
        AdChannelController.getInstance(app).setChannel(channel);
    }

    private static void flushPendingChannel() {
        if (!TextUtils.isEmpty(pendingChannel)) {
            setActivityChannel(pendingChannel);
            pendingChannel = null;
        }
    }

    /**
     * Sets the device id at the SDK layer.
     */
    public static MdidInfo setDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    /**
     * Sets the CDID at the SDK layer.
     */
    public static MdidInfo setCdid(String cdid) {
        mdidInfo.setCdid(cdid);
        return mdidInfo;
    }

    /**
     * Sets the OAID value at the SDK layer.
     */
    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    /** Returns the device id, falling back to the Android ID. */
    public static String getDeviceId(Context context) {
        String deviceId = getMdidInfo().getDeviceid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Machine.getAndroidId(context);
        }
        return deviceId;
    }

    // endregion ==================== Device and activation management ====================

    // ================================================================
    // region (3) Ad operations
    // ================================================================

    public static AdManager getAdManager() {
        return adManager;
    }

    public static boolean isAdManagerActive() {
        if (adManager != null) {
            throw null;
        }
        return false;
    }

    /**
     * Opens the launch page with the given JSON.
     */
    public static void openLaunchPage(Context context, String jsonStr) {
        LaunchUtils.launchAd(context, jsonStr);
    }

    /**
     * Starts the ad loader once the SDK is fully initialized.
     */
    public static void startAdLoader() {
        if (!isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }
        PreLoadManager.getInstance().requestConfig();
    }

    // endregion ==================== Ad operations ====================

    // ================================================================
    // region (4) Configuration getters
    // ================================================================

    /**
     * Gets the WeChat app id.
     */
    public static String getWxAppId() {
        return sceneParams.getWxAppId();
    }

    public static String getPrdid() {
        if (sceneParams != null) {
            return sceneParams.getPrdid();
        }
        return "";
    }

    /** Gets channel information. */
    public static String getChannel() {
        return resolveChannel(app);
    }

    /**
     * 解析当前应用的渠道号。
     * debug 包优先读取调试渠道，其次回退到 {@link ApkChannelReader} 读取 APK 内置渠道。
     */
    public static String resolveChannel(Context context) {
        String channel = (sceneParams != null) ? sceneParams.getChannel() : null;
        if (context != null) {
            if (isDebug()) {
                String debugChannel = SettingsFileStore.getInstance().getValue(StringDecoderUtil.decode(""), null);
                if (debugChannel != null) channel = debugChannel;
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ApkChannelReader.getChannelName(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoderUtil.decode("");
        }
        return channel;
    }

    public static boolean isDebug() {
        return sceneParams == null ? false : sceneParams.isDebug();
    }

    /** Gets the activity channel. */
    public static String getActivityChannel() {
        return sceneParams != null ? sceneParams.getActivityChannel() : "";
    }

    public static int getNetMode() {
        return sceneParams == null ? 1 : sceneParams.getNetMode();
    }

    /** Whether the net mode differs from the default mode 1. */
    public static boolean isNetModeEnabled() {
        return getNetMode() != 1;
    }

    /** Gets user identify. */
    public static String getUserIdentify() {
        return sceneParams.getUserIdentify();
    }


    /** Set user identify. */
    public static void setUserIdentify(String userIdentify) {
        checkInitialized();

        String originUserIdentify = sceneParams.getUserIdentify();
        sceneParams.setUserIdentify(userIdentify);
        if (!TextUtils.equals(originUserIdentify, userIdentify)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserIdChangeEvent(1, userIdentify));
        }
    }

    /** Identify 是否存在.
     *
     * @return true/false
     */
    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(sceneParams.getUserIdentify());
    }

    public static SceneAdParams getSceneParams() {
        return sceneParams;
    }

    /** Gets scene extra info supplied by integrator. */
    public static String getSceneExtra() {
        return sceneExtra;
    }

    /** Sets scene extra info supplied by integrator. */
    public static void setSceneExtra(String extra) {
        sceneExtra = extra;
    }

    public static String getCommonStatusJson(Context context) {
        return SceneStatusUtils.getCommonStatusJson(context);
    }

    // endregion ==================== Configuration getters ====================

    // ================================================================
    // region (5) Login and trigger
    // ================================================================

    /** Triggers the developer login processing logic. */
    public static void gotoLogin() {
        checkInitialized();
        sceneParams.getGotoLoginHandler().onDone();
    }

    // endregion ==================== Login and trigger ====================

    // ================================================================
    // region (6) Logout UI style
    // ================================================================

    /**
     * Gets the logout UI style.
     *
     * @return Logout UI style
     */
    public static LogoutUiStyle getLogoutUiStyle() {
        if (sceneParams != null && !sceneParams.isExistsLoginModule()) {
            return LogoutUiStyle.InfoClear;
        }

        return LogoutUiStyle.Default;
    }

    // endregion ==================== Logout UI style ====================

    // ================================================================
    // region (7) Third-party authorization and login
    // ================================================================

    /**
     * WeChat authorization callback.
     */
    public static IWxLoginCallback getWxLoginCallback() {
        return wxLoginCallback;
    }


    /**
     * Alipay authorization.
     */
    public static void loginWithAli(Activity activity, IAliCallback iAliCallback) {
        ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(activity, true, iAliCallback);
    }

    /** Shows global winning dialog. */
    public static void showWinningDialog(String content, @NonNull SceneAdPath adPath) {
        ISupportService iSupportService = ModuleService.getService(ISupportService.class);
        iSupportService.showGeneralWinningDialog(content, adPath);
    }

    /** Shows global winning Bean dialog. */
    public static void showWinningDialogBean(GeneralWinningDialogBean content, @NonNull SceneAdPath adPath) {
        ISupportService iSupportService = ModuleService.getService(ISupportService.class);
        iSupportService.showGeneralWinningDialog(content, adPath);
    }

    /** WeChat authorization. */
    public static void loginWithWx(Context context, IWxCallback iWxCallback) {
        ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(context, 1, iWxCallback);
    }

    public static int getMustangUserNum() {
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService == null) {
            return 0;
        }
        WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
        if (wxUserLoginResult == null) {
            return 0;
        }
        return wxUserLoginResult.getMustangUserNum();
    }

    // endregion ==================== Third-party authorization and login ====================

    // ================================================================
    // region (8) Device attribution
    // ================================================================

    /**
     * Registers the activity with the device activator.
     */
    public static void registerActivity(Activity activity) {
        DeviceActivator.getInstance().registerActivity(activity);
    }

    /**
     * Requests a device attribution result.
     *
     * @param requestListener device attribution listener
     */
    public static void addDeviceListener(PrejudgeCallback requestListener) {
        ActivateManager.getInstance().requestDeviceAttribution(requestListener, false);
    }



    /**
     * Activation listener registration method.
     *
     * @param activationType Type value of the source call
     * @param activateCallback callback
     */
    public static void registerDeviceCallback(int activationType, ActivateCallback activateCallback) {
        ActivateManager.getInstance().queryActivate(activationType, activateCallback);
    }

    public static boolean judgeNature(PrejudgeNatureBean prejudgeNatureBean) {
        return DeviceActivator.getInstance().judgeNature(prejudgeNatureBean);
    }

    /**
     * Reports a code to the activation manager; some codes are ignored.
     */
    public static void reportCode(int code, String url) {

        switch (code) {
            case 5:
            case 6:
            case 7:
            case 10:
            case 10029:
            case 10030:
                return;
        }

        ActivateManager.getInstance().requestPrejudgeWithCode(code, url);
    }

    // endregion ==================== Device attribution ====================

    // ================================================================
    // region (9) Statistics reporting
    // ================================================================

    /**
     * Tracks an event.
     *
     * @param eventName event name
     */
    public static void reportEvent(String eventName, JSONObject jsonObject) {
        if (!isInitialized() && !isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }
        EventTracker.getInstance().track(eventName, jsonObject);
    }

    /**
     * Merges the given profile into the tracker.
     *
     * @param profile 用户profile
     */
    public static void reportStatistics(JSONObject profile) {
        if (!isInitialized() && !isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }
        EventTracker.getInstance().mergeProfile(profile);
    }

    /** Header set information. */
    public static JSONObject buildRequestHeader() {
        if (sceneParams != null && sceneParams.getRequestHeaderHandler() != null) {
            JSONObject jsonObject = sceneParams.getRequestHeaderHandler().getRequestHeader();
            String androidId = Machine.getAndroidId(app);
            try {
                if (!jsonObject.has(StringDecoderUtil.decode(""))) {
                    String encryptDeviceId = TextUtils.isEmpty(androidId) ? "" : EncodeUtils.encryptText(androidId);
                    jsonObject.put(StringDecoderUtil.decode(""), encryptDeviceId);
                }
                if (!jsonObject.has(StringDecoderUtil.decode(""))) {
                    String encrypyId = TextUtils.isEmpty(androidId) ? "" : AESUtils.encrypt(androidId);
                    jsonObject.put(StringDecoderUtil.decode(""), encrypyId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonObject;

        }
        JSONObject jsonObject = new JSONObject();
        try {
            String androidId = Machine.getAndroidId(app);

            jsonObject.put(StringDecoderUtil.decode(""), getPrdid());
            jsonObject.put(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
            try {
                String encrypyId = TextUtils.isEmpty(androidId) ? "" : AESUtils.encrypt(androidId);
                jsonObject.put(StringDecoderUtil.decode(""), encrypyId);

                String encryptDeviceId = TextUtils.isEmpty(androidId) ? "" : EncodeUtils.encryptText(androidId);
                jsonObject.put(StringDecoderUtil.decode(""), encryptDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    // endregion ==================== Statistics reporting ====================

    // ================================================================
    // region (10) Data state interaction
    // ================================================================

    /**
     * Posts an event with the given action and data.
     *
     * @param action Method name
     * @param data   Data
     */
    public static void postEventData(String action, String data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WebMessageEvent(0, new WebMessageData(action, data)));
    }

    // endregion ==================== Data state interaction ====================

    // ================================================================
    // region (11) Business modules
    // ================================================================

    /** Returns the inner-buy service, or a no-op service before initialization is done. */
    public static FunctionInnerBuy getInnerBuyService() {
        if (initDone) {
            IInnerBuyService iInnerBuyService = ModuleService.getService(IInnerBuyService.class);
            if (iInnerBuyService != null) {
                return iInnerBuyService;
            } else {
                return new IInnerBuyService.EmptyService();
            }
        } else {
            return new IInnerBuyService.EmptyService();
        }
    }

    // endregion ==================== Business modules ====================

    // ================================================================
    // region (12) Misc — utilities and helpers
    // ================================================================

    /** Reflection tweaks applied on API 28 and above. */
    private static void applyReflectionTweaks() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class.forName(StringDecoderUtil.decode(""))
                    .getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> cls = Class.forName(StringDecoderUtil.decode(""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoderUtil.decode(""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField(StringDecoderUtil.decode(""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 当前进程是否为主进程。
     */
    public static boolean isMainProcess(Context context) {
        String mainProcess = getProcessName();
        return TextUtils.equals(mainProcess, context.getPackageName());
    }

    /** 当前进程名。 */
    public static String getProcessName() {
        return resolveProcessName(app);
    }

    /** Transforms the given string. */
    public static String transformString(String confuseValue) {
        return StringDecoderUtil.decode(confuseValue);
    }

    /** Gets the activity at the top of the stack. */
    public static Activity getTopActivity() {
        return ActivityTracker.getCurrentActivity();
    }

    /**
     * Activation 是否成功.
     *
     * @return true/false
     */
    public static boolean isDeviceActivated() {
        return DeviceActivator.getInstance().isActivated();
    }

    public static String signRequestBody(@NonNull String body) {
        return EncodeUtils.signRequestBody(body);
    }

    public static String buildSecureHead(Context context) {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            long timeStamp = System.currentTimeMillis();
            pheadJson.put(StringDecoderUtil.decode(""), timeStamp);
            String sign = EncodeUtils.buildSign(pheadJson);
            pheadJson.put(StringDecoderUtil.decode(""), sign);
            SecureVerifier.SecureVerifyAdHead(pheadJson);
        } catch (JSONException e) {
        }
        return pheadJson.toString();

    }

    public static void openAgreementPage(Activity activity) {

        if (!isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
            JSONObject data = new JSONObject();
            String url = NetSeverUtils.getHost2()
                    + StringDecoderUtil.decode("")
                    + com.blankj.utilcode.util.AppUtils.getAppName();
            data.put(StringDecoderUtil.decode(""), url);
            data.put(StringDecoderUtil.decode(""), true);
            jsonObject.put(StringDecoderUtil.decode(""), data);

            LaunchUtils.launchAd(activity, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the privacy agreement through the device activator.
     */
    public static void requestPrivacyAgreement(Activity activity, PrivacyChoiceCallback callBack) {
        DeviceActivator.getInstance().requestPrivacyAgreement(activity, callBack);
    }

    /**
     * Opens the developer debugging page.
     *
     * @param activity 调起的activity
     */
    public static void openDebugPanel(Activity activity) {
        if (!isInitialized() && !isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }

        DebugMenu debugMenu = new DebugMenu(activity);
        debugMenu.showDebugMenu();
    }

    /**
     * Resets the statement status and checks the device setting operation.
     *
     * @param callback 操作结果回调
     */
    public static void requestDeviceSetting(Activity activity, OperationCallback callback) {
        if (!isInitialized() && !isInitDone()) {
            StringDecoderUtil.decode("");
        }

        StatementPolicy.setStatus(0);

        OperationManager.getInstance().checkOperation(callback);
    }

    private static void initShuMeng(Application context, SceneAdParams sceneParams) {
        String shuMengAppKey = sceneParams.getShuMengAppKey();
        if (TextUtils.isEmpty(shuMengAppKey)) {
            StatusCallback listener = sceneParams.getShumengInitListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            StringDecoderUtil.decode("");
            return;
        }
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringDecoderUtil.decode(""));
        String oldCdid = sp.getString(StringDecoderUtil.decode(""));


        Main.init(context, shuMengAppKey);
        Main.setConfig(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
        Main.setConfig(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));

        Main.getQueryID(context, sceneParams.getActivityChannel(), null, 1, id -> {
            boolean isSuc = false;
            if (!TextUtils.isEmpty(id)) {
                char[] charArray = id.trim().toCharArray();
                for (char temp : charArray) {
                    if (temp != '0') {
                        isSuc = true;
                        break;
                    }
                }
            }
            StringDecoderUtil.decode("");
            String message = StringDecoderUtil.decode("") + id;
            if (!isSuc) {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
                setCdid(null);
            } else {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
                setCdid(id);
            }
            initLatch.markArrived(2);

            StatusCallback shumengInitListener = sceneParams.getShumengInitListener();
            if (shumengInitListener != null) {
                shumengInitListener.onResult(isSuc, getMdidInfo().getCdid());
            }
        });
        CommonCachedExecutors.runInThread(() -> {
            try {
                initLatch.await(20L, TimeUnit.SECONDS);
            } catch (Exception e) {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }
            if (mdidInfo != null && !TextUtils.isEmpty(mdidInfo.getCdid())) {
                String shuMengId = mdidInfo.getCdid();
                if (!shuMengId.equals(oldCdid)) {
                    StringDecoderUtil.decode("");
                    StringDecoderUtil.decode("");
                    ModuleService.getService(IUserService.class).updateUserCdid(shuMengId, response -> {
                        sp.putString(StringDecoderUtil.decode(""), shuMengId);
                        StringDecoderUtil.decode("");
                        StringDecoderUtil.decode("");
                    }, error -> {
                        StringDecoderUtil.decode("");
                        String errorMessage = StringDecoderUtil.decode("")
                                + error.networkResponse;
                    });
                } else {
                    StringDecoderUtil.decode("");
                    StringDecoderUtil.decode("");
                }
            } else {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }
        });

    }

    private static void initCsjGame() {
        StringDecoderUtil.decode("");
        String mainProcessName = app.getPackageName();

        String multiProcessPrefix = mainProcessName + StringDecoderUtil.decode("");

        String processName = getProcessName();
        boolean isMainProcess = processName.equals(mainProcessName) || processName.startsWith(multiProcessPrefix);

        if (!isMainProcess) {
            String message = StringDecoderUtil.decode("")
                    + processName;
            return;
        }
        String message = StringDecoderUtil.decode("") + processName;

        ModuleInitializer moduleInitializer = null;
        try {
            Class moduleInitializerClazz = Class.forName(StringDecoderUtil.decode(""));
            moduleInitializer = (ModuleInitializer) moduleInitializerClazz.newInstance();
        } catch (Exception e) {
            StringDecoderUtil.decode("");
        }
        if (moduleInitializer != null) {
            moduleInitializer.init(app);
        }
    }
    // endregion ==================== Misc — utilities and helpers ====================
}
