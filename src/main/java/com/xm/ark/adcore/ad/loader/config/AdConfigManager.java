/*
 * Holds one global ad configuration per process. loadConfig reads it from the local cache at
 * startup, requestConfig refreshes it over the network, and applyConfig installs it into a
 * volatile field that the getters read. A network refresh first writes the parsed bean and any app
 * source section to the local cache, then passes it to the impression limiter and the load stats
 * reporter. An atomic flag allows only one refresh in flight at a time. Until a config is
 * installed, getters fall back to null, false, zero or a default position config.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.controller.CommerceNetController;
import com.xm.ark.adcore.ad.controller.GlobalConfigNetController;
import com.xm.ark.adcore.ad.loader.ImpressionLimiter;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConfigCache;
import unnamed.LoadStatsReporter;

/**
 * 广告配置中心管理器：全局配置（云控）的拉取、缓存与读取，以及商业化开关
 * 全局配置里没有对应字段的开关按关闭处理
 */

public class AdConfigManager {
    private static final String PREF_KEY = StringDecoderUtil.decodeString("");

    /**
     * Volatile together with the double-checked lock in getInstance makes other threads see a
     * fully built instance.
     */
    private static volatile AdConfigManager instance;
    /**
     * Holds the application context, or null; appContext falls back to the SDK app in that case.
     */
    private final Context context;
    private CommerceNetController configApi;
    private GlobalConfigNetController globalConfigApi;
    private final AtomicBoolean requesting = new AtomicBoolean();
    /**
     * Volatile so that a config installed on the network callback thread is visible to readers on
     * other threads. It is replaced as a whole and never changed in place here.
     */
    private volatile GlobalConfigBean globalConfig;

    /**
     * 配置在 SDK 初始化前就可能被读到，网络请求到用时再建
     */
    private AdConfigManager(Context context) {
        // Keeping the application context stops the singleton from holding an activity alive.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    private Context appContext() {
        return context != null ? context : AdSdkManager.getApp();
    }

    public static AdConfigManager getInstance() {
        return getInstance(AdSdkManager.getApp());
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Built on the first fetch and reused for later ones.
        if (configApi == null) {
            configApi = new CommerceNetController(appContext());
        }
        configApi.requestCommerce(listener, errorListener);
    }

    /**
     * 保存广告开关
     * @param adSwitch      总开关
     * @param picEnabled    图片
     */
    public void saveAdSwitch(boolean adSwitch, boolean picEnabled, long expiredTime) {
        // All three values are written to the same preference store.
        SharePrefenceUtils utils = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decodeString(""));
        utils.putBoolean(StringDecoderUtil.decodeString(""), adSwitch);
        utils.putBoolean(StringDecoderUtil.decodeString(""), picEnabled);
        utils.putLong(StringDecoderUtil.decodeString(""), expiredTime);
    }

    /**
     * 启动时读本地缓存的全局配置
     */
    public void loadConfig() {
        ConfigCache.reload();
        // applyConfig ignores a null result, so any config already installed stays in place.
        applyConfig(AdConfigCache.loadGlobalConfig());
    }

    /**
     * SDK 初始化完成后拉一次最新的全局配置
     */
    public void init() {
        requestConfig();
    }

    public void reloadConfig() {
        requestConfig();
    }

    public void requestConfig() {
        // Only the caller that flips the flag from false to true sends a request. Overlapping
        // calls, for example init and reloadConfig together, return at once, so only one request
        // is made.
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        if (globalConfigApi == null) {
            globalConfigApi = new GlobalConfigNetController(appContext());
        }
        globalConfigApi.requestGlobalConfig(response -> {
            // Cleared on both the success path and the error path, so a later call can send a new
            // request even when the response parses to null.
            requesting.set(false);
            // fastjson maps the response JSON onto the bean; a null result stops here with nothing
            // saved or applied.
            GlobalConfigBean config = JSON.parseObject(response.toString(), GlobalConfigBean.class);
            if (config == null) {
                return;
            }
            // Saved before it is applied so that the next startup's loadConfig finds it. The app
            // source section is stored encrypted on its own, and ConfigCache is reloaded to pick
            // it up.
            AdConfigCache.saveGlobalConfig(config);
            if (config.appSourceConfig != null) {
                AdConfigCache.saveEncrypted(config.appSourceConfig);
                ConfigCache.reload();
            }
            applyConfig(config);
        }, error -> requesting.set(false));
    }

    private void applyConfig(GlobalConfigBean config) {
        if (config == null) {
            return;
        }
        // Installed before the limiter and reporter are called, so the getters already return the
        // new values.
        globalConfig = config;
        ImpressionLimiter.loadConfig(config);
        LoadStatsReporter.loadConfig(config);
    }

    /**
     * 全局配置已读到
     */
    public boolean isConfigReady() {
        return globalConfig != null;
    }

    /**
     * 全局配置正在拉取
     */
    public boolean isConfigLoaded() {
        // True from the moment a request is sent until its response or error arrives.
        return requesting.get();
    }

    public String getConfigId() {
        return globalConfig != null ? globalConfig.projectId : null;
    }

    /**
     * Linear scan in which the first entry with a matching adType wins. With no config or no match
     * it returns createDefault() instead of null, so callers never need a null check.
     */
    public GlobalConfigBean.PositionAdTypeConfig getAdTypeConfig(int adPositionType) {
        if (globalConfig != null && globalConfig.configs != null) {
            for (GlobalConfigBean.PositionAdTypeConfig config : globalConfig.configs) {
                if (config.adType == adPositionType) {
                    return config;
                }
            }
        }
        return GlobalConfigBean.PositionAdTypeConfig.createDefault();
    }

    /**
     * 分层加载的配置：最优等待时间取该广告位类型的超时时间
     */
    public StratifyConfig getStratifyConfig(int adPositionType) {
        StratifyConfig config = new StratifyConfig();
        // If the entry for this type has overTime 3000, bestWaiting becomes 3000; with no match it
        // takes the default entry's overTime.
        config.bestWaiting = getAdTypeConfig(adPositionType).overTime;
        return config;
    }

    /**
     * 传入的是产品广告位 id（有对应的广告位 key）
     */
    public boolean isProductEnabled(String productId) {
        Map<String, String> positionKeys = AdConfigCache.loadStringMap();
        // Presence of the key alone decides the result, whatever value it maps to.
        return positionKeys != null && positionKeys.containsKey(productId);
    }

    public String getPositionKey(String productId) {
        Map<String, String> positionKeys = AdConfigCache.loadStringMap();
        return positionKeys != null ? positionKeys.get(productId) : null;
    }

    public boolean isPositionEnabled(String positionKey) {
        return false;
    }

    public boolean isCacheStrategyEnabled() {
        // False unless the config and its frequency section both exist and bidCacheStatus is true.
        return globalConfig != null && globalConfig.adFrequencyConfig != null && globalConfig.adFrequencyConfig.bidCacheStatus;
    }

    public boolean isAdCacheEnabled() {
        return false;
    }

    public boolean isNewStatusBelowC2S() {
        return false;
    }

    public boolean isBiddingFailStatDisabled() {
        return false;
    }

    public boolean isMockBidPriceDisabled() {
        return false;
    }

    public boolean isPrimeRitEnabled() {
        return false;
    }

    public int getBiddingType() {
        return 0;
    }

    public BigDecimal getWinEcpmRate() {
        // winPrice arrives as a string and toDecimal parses it.
        return toDecimal(globalConfig != null ? globalConfig.winPrice : null);
    }

    public BigDecimal getLoseEcpmRate() {
        return toDecimal(globalConfig != null ? globalConfig.lossPrice : null);
    }

    public BigDecimal getEcpmOffset() {
        return BigDecimal.ZERO;
    }

    /**
     * For example, "1.25" gives 1.25, while null or "abc" gives zero, so the rates are never null.
     */
    private static BigDecimal toDecimal(String value) {
        try {
            return value != null ? new BigDecimal(value) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static GlobalConfigBean.AdFrequencyConfig frequencyConfig() {
        // Reads through getInstance(), so a static call made before any instance exists creates
        // one using AdSdkManager.getApp().
        GlobalConfigBean config = getInstance().globalConfig;
        return config != null ? config.adFrequencyConfig : null;
    }

    public static boolean isSharePoolEnabled() {
        GlobalConfigBean.AdFrequencyConfig config = frequencyConfig();
        return config != null && config.shareStatus;
    }

    public static boolean isOpenShareEnabled() {
        // Reports the same flag as isSharePoolEnabled.
        return isSharePoolEnabled();
    }

    public static Double getSharePoolMinEcpm() {
        GlobalConfigBean.AdFrequencyConfig config = frequencyConfig();
        // A boxed Double, so null means there is no frequency config at all.
        return config != null ? config.shareEcpm : null;
    }

    /**
     * 虚拟广告位可合并加载
     */
    public static boolean canLoadVirtualAdVos() {
        GlobalConfigBean.AdFrequencyConfig config = frequencyConfig();
        return config != null && config.mergeStatus;
    }

    public static boolean isDebug() {
        return AdSdkManager.isDebug();
    }

    /**
     * 调试时上报的 eCPM，全局配置没有下发
     */
    public static Double getEcpm() {
        return null;
    }

    public static class StratifyConfig {
        /**
         * Copied from the position type's overTime.
         */
        public int bestWaiting;
    }
}
