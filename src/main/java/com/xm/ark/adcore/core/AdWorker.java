package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.listener.LoadResultListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderBuilder;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdWaterfallManager;
import com.xm.ark.adcore.ad.loader.AdWorkerConfig;
import com.xm.ark.adcore.ad.loader.HighEcpmPositionLoader;
import com.xm.ark.adcore.ad.loader.StratifyAdLoaderGroup;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsData;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.CachedPlacementInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsReporter;

/**
 * @description 广告生命周期管理、工作流调度
 */
public class AdWorker {

    // ===================== 内部状态记录 =====================
    private final String adPositionKey;

    private final String adProductId;

    /**
     * 全局缓存加载器存储及读取广告时使用的key
     */
    protected String cacheKey;

    /**
     * 外层的广告数位请求参数
     */
    private AdWorkerParams params;

    /**
     * 主线程Handler
     */
    private final Handler mainHandler;

    private ICacheOperate cacheOperate;

    /**
     * 广告是否已关闭过
     */
    private boolean adShown;

    private Context context;

    /**
     * 对外暴露的广告监听器
     */
    private AdListenerBase adListener;

    private AdLoaderStratifyGroup strategy;

    /**
     * 按sessionId记录的统计数据
     */
    private final Map<String, AdStatisticsRecord> positionStats = new ConcurrentHashMap<>();

    /**
     * 监听器列表
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 组件是否已经销毁
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();

    /**
     * 云控配置中的虚拟广告位ID
     */
    private String vAdPosId;

    /**
     * 云控广告位类型
     */
    private int adPositionType;

    /**
     * 云控广告位类型名称
     */
    private String adPositionTypeName;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    
    /** 指定用于展示的广告加载器 */
    private AdLoader pendingLoader;
    
    /**
     * 开发用的log
     */
    private StringBuilder logBuilder;

    /** 当前缓存广告信息 */
    private CachedPlacementInfo cachedPlacementInfo;

    private final WorkerStatsHolder tracker;

    /** 请求开始时间 */
    private long requestStartTime;

    private long requestTimeout;

    /** 获取本次请求的uptimeMillis */
    private long requestStartUptime;

    private final AtomicBoolean loadInProgress;

    private boolean cancelled;

    private String sessionKey;

    private SceneAdRequest request;

    private int stateFlags = 0;

    private volatile boolean failed;

    private boolean preloadRequested;

    private static final int FLAG_INITIAL_LOAD = 1;

    private static final int FLAG_PRELOAD_CACHE = 1 << 1;

    private static final int FLAG_CACHE_STRATEGY = 1 << 2;

    private static final int FLAG_PENDING_LOADER = 1 << 3;

    private static final int FLAG_EXPIRED = 1 << 4;

    private static final int FLAG_CACHE_SHARED = 1 << 5;

    private static final int FLAG_HIGH_ECPM = 1 << 6;

    private static final int FLAG_SKIP_CACHE = 1 << 7;

    private static final int FLAG_PUSH_FIRST = 1 << 8;

    private static final int FLAG_SKIP_NEXT_ON_SHOWN = 1 << 9;

    @Deprecated
    private String showTitle;
    private String showDescription;

    public static final String LOG_TAG = StringDecoderUtil.decodeString("");

    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params,
            IAdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager.getInstance().isProductEnabled(request.getAdProductId())) {
            // 如果传入的是productId则换算为positionKey
            this.adProductId = request.getAdProductId();
            this.adPositionKey = AdConfigManager.getInstance().getPositionKey(adProductId);
        } else {
            // 如果传入的是positionKey就直接用
            this.adProductId = null;
            this.adPositionKey = request.getAdProductId();
        }

        this.params = params;
        setListener(listener);
        this.request = request;
        this.sessionKey = StringDecoderUtil.decodeString("") + this.adPositionKey;
        this.loadInProgress = new AtomicBoolean(false);
        this.tracker = new WorkerStatsHolder(adPositionKey);
        this.failed = false;
    }

    public static AdWorker cloneWorker(AdWorker worker) {
        Context context = worker.context;
        if (context == null) {
            context = AdSdkManager.getApp();
        }
        AdWorkerParams params = worker.params;
        if (params != null) {
            params.resetEventDataJsonObject();
        }
        return new AdWorker(context, worker.request, worker.params);
    }

    private void applyConfig(String sessionId, PositionConfigBean config) {
        if (config.getAdConfig() == null) {
            return;
        }

        if (strategy != null) {
            if (AdSdkManager.isDebug()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isHasTransferShow() && !adShown) {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    ToastUtils.showShort(StringDecoderUtil.decodeString(""));
                }
            }
            adShown = false;
            strategy.clearListeners();
        }

        long config_time_cost = SystemClock.uptimeMillis() - requestStartUptime;
        boolean needCache =
                isPreloadFromCache() || isCacheStrategy() || isCacheShared() || isPreloadMode();

        AdLoaderBuilder.LoaderParams params = new AdLoaderBuilder.LoaderParams();
        params.sessionId = sessionId;
        params.preLoad = needCache;
        params.sceneAdRequest = request;
        params.context = context;
        params.positionConfig = config;
        params.requestConfigTimeCost = config_time_cost;
        params.worker = this;
        strategy = AdLoaderBuilder.buildLoaderChain(params);
    }

    private void loadFromLoader(PositionConfigBean config, AdLoader adLoader, String sessionId) {
        AdWorkerConfig workerConfig = new AdWorkerConfig();
        workerConfig.setAdWorker(this);
        workerConfig.setTitle(adPositionKey);
        workerConfig.setListener(adListener);
        workerConfig.setContext(context);
        workerConfig.setWorkerParams(this.params);
        workerConfig.setTag(config.getStgId());
        workerConfig.setSortIndex(config.getAdPositionType());
        workerConfig.setSceneId(sessionId);
        boolean singlePage = adLoader.getPriorityS() == 0;
        workerConfig.setPageCount(singlePage ? 0 : 1);

        AdWorker parentWorker = adLoader.getTargetWorker();
        if (parentWorker != null) {
            parentWorker.preloadRequested = true;
            if (parentWorker.isCacheStrategy() || parentWorker.isPreloadMode()) {
                if (parentWorker.isPreloadMode()) {
                    adLoader.getStatisticsAdBean().setAdModule(config.getModuleId());
                    adLoader.getStatisticsAdBean()
                            .setAdModuleName(config.getModuleName());
                    adLoader.getStatisticsAdBean()
                            .setAdPosName(config.getAdPosName());
                    adLoader.getStatisticsAdBean()
                            .setAdPositionType(config.getAdPositionType());
                    adLoader.getStatisticsAdBean()
                            .setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isCache()) {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
                } else {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
                }
            }
        }
        this.strategy = StratifyAdLoaderGroup.create(workerConfig, adLoader);

        preloadRequested = true;

        log(StringDecoderUtil.decodeString("") + adLoader.getSource().getSourceType());
        log(StringDecoderUtil.decodeString("") + adLoader.getPriorityS());
        log(StringDecoderUtil.decodeString("") + adLoader.getWeightL());
        log(StringDecoderUtil.decodeString(""));
        log(StringDecoderUtil.decodeString("") + adLoader.getPositionId());

        tracker.recordRequest();
        strategy.releaseResources();
    }

    /** 网页展示广告时带来的标题与描述 */
    public void setShowExtras(String title, String description) {
        this.showTitle = title;
        this.showDescription = description;
    }

    public void cancelLoad() {
        mainHandler.removeCallbacksAndMessages(null);
        loadInProgress.compareAndSet(true, false);
        cancelled = true;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isCacheShared() {
        return hasFlag(FLAG_CACHE_SHARED);
    }

    public boolean isPreloadOnly() {
        return hasFlag(FLAG_CACHE_STRATEGY);
    }

    public boolean isInitialLoad() {
        return hasFlag(FLAG_INITIAL_LOAD);
    }

    public boolean isPreloadFromCache() {
        return hasFlag(FLAG_PRELOAD_CACHE);
    }

    public ICacheOperate getCacheOperate() {
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (isPreloadMode()) {
            cacheOperate = AbstractLoaderCache.createPrimaryService(cacheKey);
        } else {
            this.cacheOperate = AbstractLoaderCache.createSecondaryService(cacheKey);
        }
        return cacheOperate;
    }

    /**
     * 判断当前是否已经准备好了
     */
    @Keep
    public boolean isReady() {
        if (strategy != null) {
            return strategy.isLoadReady();
        }
        return false;
    }

    @Keep
    public void loadPushCacheSafe() {
        clearFlags();
        addFlag(FLAG_PRELOAD_CACHE);
        addFlag(FLAG_SKIP_CACHE);
        startLoad();
    }

    /**
     * 设置请求的广告路径
     * 
     * @param adPath
     */
    public void setAdPath(SceneAdPath adPath) {
        if (adPath == null) {
            StringDecoderUtil.decodeString("");
            return;
        }
        String pathLog = StringDecoderUtil.decodeString("") + adPath.getActivityEntrance() + StringDecoderUtil.decodeString("") + adPath.getActivitySource();
        request.setAdPath(adPath);
    }

    /**
     * 选择一个合适的广告源展示广告
     *
     * @param activity
     * @param timeoutDelay
     */
    public void show(Activity activity, int timeoutDelay) {
        showWithParams(activity, timeoutDelay, null);
    }
    /**
     * 立即加载广告数据
     */
    public void loadInitial() {
        String loadLog = this + StringDecoderUtil.decodeString("");
        clearFlags();
        addFlag(FLAG_INITIAL_LOAD);
        startLoad();
    }

    public boolean isSkipped() {
        return hasFlag(FLAG_SKIP_NEXT_ON_SHOWN);
    }

    public void loadFromCache() {
        clearFlags();
        addFlag(FLAG_CACHE_SHARED);
        startLoad();
    }

    public String getAdPositionTypeString() {
        return String.valueOf(this.adPositionType);
    }

    public boolean isPreloadMode() {
        return hasFlag(FLAG_HIGH_ECPM);
    }

    /**
     * 选择一个合适的广告源展示广告
     *
     * @param activity
     */
    public void showDefault(Activity activity) {
        showWithParams(activity, -1, null);
    }

    /**
     * 设置 当前缓存广告信息
     * 
     * @param cache
     */
    public void setCachedPlacementInfo(CachedPlacementInfo cache) {
        clearFlags();
        addFlag(FLAG_CACHE_STRATEGY);
        this.cachedPlacementInfo = cache;
        startLoad();
    }

    public void loadWithStrategy() {
        clearFlags();
        addFlag(FLAG_SKIP_NEXT_ON_SHOWN);
        addFlag(FLAG_PRELOAD_CACHE);
        startLoad();
    }

    public boolean tryShowLoader(AdLoader loader) {
        if (strategy != null) {
            return strategy.isTopLoader(loader);
        }
        return false;
    }

    AdStatisticsRecord getPositionStats(String sessionId) {
        AdStatisticsRecord data;
        if (positionStats.containsKey(sessionId)) {
            data = positionStats.get(sessionId);
        } else {
            data = new AdStatisticsRecord();
            boolean mark = AdConfigManager.getInstance().isPositionEnabled(adPositionKey);
            data.setReported(mark);
            positionStats.put(sessionId, data);
        }
        return data;
    }

    /**
     * 本次会话（sessionId）已有加载记录
     */
    public boolean hasSession(String sessionId) {
        return positionStats.containsKey(sessionId);
    }

    public AdSource getSource() {
        AdSource source = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            source = loader.getSource();
        }
        return source;
    }

    /**
     * 选择一个合适的广告源展示广告
     * @param targetActivity
     * @param timeout
     * @param params
     */
    public void showWithParams(Activity targetActivity, int timeout, AdWorkerParams params) {
        if (params != null) {
            this.params = params;
        }
        ThreadUtils.runInUIThread(() -> showAd(targetActivity, timeout));
    }

    public IAdListener2 getAdListener() {
        return adListener;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    public void markExpired() {
        addFlag(FLAG_EXPIRED);
    }

    public void incrementRetry(String sceneId) {
        AdStatisticsRecord adStatisticsRecord = getPositionStats(sceneId);
        adStatisticsRecord.setErrorCount(adStatisticsRecord.getErrorCount() + 1);
    }

    public void setPendingLoader(AdLoader loader) {
        clearFlags();
        addFlag(FLAG_PENDING_LOADER);
        this.pendingLoader = loader;
        startLoad();
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getCacheTime(String sceneId) {
        return tracker.getRequestStartTime(sceneId);
    }

    public String getStringStat(String sceneId) {
        return getPositionStats(sceneId).getAdId();
    }

    public int getIntStat(String sceneId) {
        return getPositionStats(sceneId).getErrorCount();
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    public AdLoader getCachedLoader(String key, String progress, int version) {
        return getCacheOperate().getLoader(key, progress, version);
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public boolean isSkipCache() {
        return hasFlag(FLAG_SKIP_CACHE);
    }

    public AdInfo2 getAdInfo() {
        AdInfo2 adInfo = null;
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            adInfo = adLoader.getAdInfo();
        }
        return adInfo;
    }

    public String log(String log) {
        if (!AdSdkManager.isDebug()) {
            return StringDecoderUtil.decodeString("");
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    /**
     * 重加载广告数据
     */
    public void reloadAd() {
        clearFlags();
        addFlag(FLAG_PRELOAD_CACHE);
        startLoad();
    }

    public boolean isNativeRender() {
        return getCurrentLoader() != null && getCurrentLoader().isSupportNativeRender();
    }

    public Double getBidLimitEcpm() {
        if (highEcpmConfigItem == null) {
            return null;
        }
        return highEcpmConfigItem.bidLimitEcpm;
    }

    public AdLoader selectLoader(boolean preloaded) {
        AdLoader targetLoader = null;
        String adPosId = getEffectiveAdPosId();
        String typeKey = getAdPositionTypeString();
        String adTypeKey = getAdPositionTypeKey();
        
        if (preloaded) {
            targetLoader = AbstractLoaderCache.getPrimaryService()
                    .getLoaderSafely(typeKey);
        }
        AdLoader loaderBugger = AbstractLoaderCache.getTertiaryService()
                .getLoader(adTypeKey, getAdPositionKey(), getVirtualAdPosId());

        AdLoader loaderSecondary = AbstractLoaderCache.getSecondaryService().getLoader(adPosId);
        // 取Ecpm最高的广告
        if (targetLoader == null || (loaderBugger != null && loaderBugger.getEcpm() > targetLoader.getEcpm())) {
            targetLoader = loaderBugger;
        }
        if (loaderSecondary != null && (targetLoader == null || loaderSecondary.getEcpm() > targetLoader.getEcpm())) {
            targetLoader = loaderSecondary;
        }
        return targetLoader;
    }

    public String getAdPositionTypeKey() {
        return String.valueOf(this.adPositionType);
    }

    public String getLog() {
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        return logBuilder.toString();
    }

    public String getAdPositionKey() {
        return adPositionKey;
    }

    public boolean isAdPoolFallback() {
        return hasFlag(FLAG_PUSH_FIRST);
    }

    public boolean isFinished() {
        AdLoaderStratifyGroup _strategy = strategy;
        if (_strategy == null) {
            return true;
        }
        while (_strategy != null) {
            if (!_strategy.isAllLoadFailed()) {
                return false;
            }
            _strategy = _strategy.getParentGroup();
        }
        return true;
    }

    public boolean isPreloadRequested() {
        return preloadRequested;
    }

    public boolean isStatsReady(String sessionId) {
        return getPositionStats(sessionId).isReported();
    }

    public int countChain() {
        int count = 0;
        AdLoaderStratifyGroup _group = strategy;
        if (_group instanceof AdWaterfallManager) {
            _group = ((AdWaterfallManager) _group).getAdGroup();
        }
        while (_group != null) {
            _group = _group.getParentGroup();
            count++;
        }
        return count;
    }

    public Double getBidEcpm() {
        if (cachedPlacementInfo == null) {
            return null;
        }
        return cachedPlacementInfo.getEcpm();
    }

    public String getAdPositionTypeBinary() {
        return Integer.toBinaryString(stateFlags);
    }

    public void reloadCached() {
        clearFlags();
        addFlag(FLAG_PUSH_FIRST);
        addFlag(FLAG_PRELOAD_CACHE);
        startLoad();
    }

    public AdLoader getCurrentLoader() {
        if (strategy != null) {
            return strategy.pollLoader();
        }
        return null;
    }

    public AdStatisticsData newStatsSession() {
        return tracker.newStatsSession();
    }

    void addListener(IAdListener listener) {
        listeners.add(listener);
    }

    public void notifyClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            destroyLoader(loader);
        }
    }

    public void destroyOnUi() {
        ThreadUtils.runInUIThread(this::destroyInternal, false);
    }

    public void loadNoCache() {
        clearFlags();
        addFlag(FLAG_PUSH_FIRST);
        addFlag(FLAG_CACHE_SHARED);
        startLoad();
    }

    public String getEffectiveAdPosId() {
        return TextUtils.isEmpty(vAdPosId) ? adPositionKey : vAdPosId;
    }

    public boolean isCacheStrategy() {
        return hasFlag(FLAG_CACHE_STRATEGY);
    }

    public void incrementCount(String sessionId) {
        AdStatisticsRecord adStatisticsRecord = getPositionStats(sessionId);
        adStatisticsRecord.setRetryCount(adStatisticsRecord.getRetryCount() + 1);
    }

    public void copyStatistics(String sessionId, AdLoader loader) {
        AdStatisticsRecord adStatisticsRecord = getPositionStats(sessionId);
        StatisticsAdBean adBean =  loader.getStatisticsAdBean();
        StatisticsAdBean adBean1 = adStatisticsRecord.getAdBean();
        if (adBean1 != null) {
            adBean1.setCsjRequestId(adBean.getCsjRequestId());
            adBean1.setPlacementRequestId(adBean.getPlacementRequestId());
            adBean1.setSourceId(adBean.getSourceId());
            adBean1.setPlacementId(adBean.getPlacementId());
            adBean1.setAdEcpm(adBean.getAdEcpm());
            adBean1.setAdEcpmReveal(adBean.getTrueEcpm());
            adBean1.setOpenShare(adBean.isOpenShare());
        }
    }

    public boolean isHighEcpmFallback() {
        return hasFlag(FLAG_PENDING_LOADER);
    }

    public String getVirtualAdPosId() {
        return this.vAdPosId;
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem,
            long requestStartTime, long requestTimeout) {
        clearFlags();
        addFlag(FLAG_HIGH_ECPM);
        this.highEcpmConfigItem = highEcpmConfigItem;
        this.requestStartTime = requestStartTime;
        this.requestTimeout = requestTimeout;
        startLoad();
    }

    public void cacheLoader(String tag, AdLoader loader) {
        getCacheOperate().putLoader(tag, loader);
    }

    public AdLoaderStratifyGroup getStrategy() {
        return strategy;
    }

    public synchronized void onLoadResult(String sessionId) {
        AdStatisticsRecord positionStats = getPositionStats(sessionId);
        boolean reported = positionStats.isCached();
        int retry_count = positionStats.getRetryCount();
        int error_count = positionStats.getErrorCount();
        String unit_request_type = positionStats.getAdId();
        StatisticsAdBean statisticsAdBean = positionStats.getAdBean();
        statisticsAdBean.setMSessionId(tracker.getMainSessionId());
        // 已经上报过的，就不要再上报
        if (reported) {
            String reportedTag = StringDecoderUtil.decodeString("") + adPositionKey;
            StringDecoderUtil.decodeString("");
        } else {
            AdLoader currentLoader = this.getCurrentLoader();
            long requestStart = statisticsAdBean.getStartRequestTime();
            long requestFinish = SystemClock.uptimeMillis();
            if (currentLoader != null) {
                String resultTag = StringDecoderUtil.decodeString("") + adPositionKey;
                String loaderLog = StringDecoderUtil.decodeString("") + currentLoader.getPositionId() + StringDecoderUtil.decodeString("") + currentLoader.getSceneAdId() + StringDecoderUtil.decodeString("")
                        + currentLoader.getEcpmByProperty();
                if (currentLoader.isAdCodeSharePoolCache() && !currentLoader.getSessionId().equals(sessionId)) {
                    StringDecoderUtil.decodeString("");
                    String shareTag = StringDecoderUtil.decodeString("") + adPositionKey;
                    StringDecoderUtil.decodeString("");
                } else {
                    statisticsAdBean = currentLoader.getStatisticsAdBean();
                }
                fillPreloadType(statisticsAdBean, newStatsSession());
                
                if (this.isCacheStrategy()) {
                    statisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
                    statisticsAdBean.setCachePlacementId(cachedPlacementInfo.getPlacementId());
                    statisticsAdBean.setCacheSourceId(cachedPlacementInfo.getSourceId());
                    statisticsAdBean.setCachePlacementEcpm(cachedPlacementInfo.getEcpm());
                    statisticsAdBean.setCachePlacementPriority(cachedPlacementInfo.getPriority());
                    statisticsAdBean.setCurrentPlacementId(currentLoader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(currentLoader.getSource().getSourceType());
                    statisticsAdBean.setCurrentPlacementEcpm(currentLoader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(currentLoader.getStatisticsAdBean().getPriority());
                    statisticsAdBean.setCacheTake(currentLoader.getCacheTime() - cachedPlacementInfo.getCacheTime());
                } else if (isPreloadMode()) {
                    statisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
                }
                if (currentLoader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(currentLoader.getTargetWorker().hashCode());
                }
                statisticsAdBean.setFillCount(retry_count);
                statisticsAdBean.setUnitRequestNum(error_count);
                statisticsAdBean.setUnitRequestType(unit_request_type);
                statisticsAdBean.setOpenShare(currentLoader.getStatisticsAdBean().isOpenShare());

                long finishRequestTime = requestFinish;
                long startRequestTime = positionStats.getCreateTime();
                requestFinish = requestFinish - startRequestTime; // 耗时
                if (requestFinish <= 0) {
                    requestFinish = SystemClock.uptimeMillis() - startRequestTime;
                }
                tracker.recordWaitTime(requestFinish);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                String takeLog = StringDecoderUtil.decodeString("") + statisticsAdBean.getPlacementId() + StringDecoderUtil.decodeString("")
                        + requestFinish;
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");

                AdStatisticsReporter.reportCacheUsage(statisticsAdBean, startRequestTime, finishRequestTime, requestFinish);
                positionStats.setCached(true);
                if (positionStats.isLoaded()) {
                    positionStats.setLoaded(false);
                    tracker.releaseStrategy(strategy);
                }
                StatisticsAdBean copyBean = currentLoader.getStatisticsAdBean();
                BidRecordManager.getInstance().recordBid(true, copyBean.getSessionId(),
                        currentLoader.getSourceSessionId(), copyBean.getAdPosId(), currentLoader.getPositionId(),
                        currentLoader.getPositionType(), copyBean.getTrueEcpm(), copyBean.getSourceId(), false, System.currentTimeMillis());
            } else {
                fillPreloadType(statisticsAdBean, newStatsSession());
                if (isCacheStrategy()) {
                    statisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
                } else if (isPreloadMode()) {
                    statisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
                }
                statisticsAdBean.setTargetAdWorkerHashCode(this.hashCode());
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(error_count);
                statisticsAdBean.setUnitRequestType(unit_request_type);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());

                AdStatisticsReporter.reportCacheUsage(statisticsAdBean, requestStart, requestFinish, statisticsAdBean.getAdRequestTake());
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                String takeLog = StringDecoderUtil.decodeString("") + adPositionKey + StringDecoderUtil.decodeString("") + statisticsAdBean.getAdRequestTake();
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");

                tracker.recordWaitTime(statisticsAdBean.getAdRequestTake());
                positionStats.setCached(true);
                if (positionStats.isLoaded()) {
                    positionStats.setLoaded(false);
                    tracker.releaseStrategy(strategy);
                }
            }
        }
        saveCache(cacheKey);
    }

    public void setListener(IAdListener listener) {
        this.adListener = new AdListenerBase(listener, listeners) {

            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(()-> {
                    recordShown();
                });
                super.onAdShowed();
            }

            private void recordShown() {
                tracker.recordLoaderShow(AdWorker.this, getCurrentLoader());
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                reportErrorOnUi(errorInfo);
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                String failedLog = AdWorker.this + StringDecoderUtil.decodeString("");
                cancelLoad();
                if (StringDecoderUtil.decodeString("").equals(errorMsg)) {
                    failed = true;
                }
                super.onAdFailed(errorMsg);
            }

            @Override
            public void onAdClosed() {
                adShown = true;
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                String loadedLog = AdWorker.this + StringDecoderUtil.decodeString("");
                cancelLoad();
                super.onAdLoaded();
                // 已经销毁了，先缓存起来
                if (AdWorker.this.isDestroyed()) {
                    AdLoader loader = AdWorker.this.getCurrentLoader();
                    if (loader == null || loader.isHasTransferShow()
                            || loader.isCache() || loader.getPriorityS() == 0) {
                        return;
                    }
                    if (AdWorker.this.isPreloadMode()) {
                        AbstractLoaderCache.getPrimaryService().putHighEcpmLoader(AdWorker.this.cacheKey, loader);
                    } else {
                        AbstractLoaderCache.getSecondaryService().putBiddingLoader(AdWorker.this.cacheKey, loader);
                    }
                }
            }
        };
    }

    public boolean isExpired() {
        return hasFlag(FLAG_EXPIRED);
    }

    public void loadWithTimeout() {
        clearFlags();
        addFlag(FLAG_SKIP_NEXT_ON_SHOWN);
        addFlag(FLAG_CACHE_SHARED);
        startLoad();
    }

    public boolean isAutoLoad(String sessionId) {
        AdStatisticsRecord curStats = getPositionStats(sessionId);
        return curStats.isCached();
    }

    /**
     * 保存数据
     */
    public void saveCache(String key) {
        ICacheOperate operate = getCacheOperate();
        if (isPreloadMode()) {
            AbstractLoaderCache.getPrimaryService().putSubCache(key, operate);
        } else {
            AbstractLoaderCache.getSecondaryService().putSubCache(key, operate);
        }
    }

    public int getAdPositionType() {
        return this.adPositionType;
    }

    @Keep
    public void trackMGet() {
        tracker.markFinished(getCurrentLoader());
        if (loadInProgress.get()) {
            reportErrorOnUi(new ErrorInfo(500, StringDecoderUtil.decodeString("")));
        }
    }

    @Keep
    public void trackMPrepare() {
        tracker.setAdScene(params != null ? params.getAdScene() : null);
    }

    private void addFlag(int f) {
        stateFlags |= f;
    }

    private void releaseLock() {
        loadInProgress.compareAndSet(true, false);
        if (!cancelled) {
            AdWorkerCache.getInstance().failPending(AdWorker.this);
            return;
        }
    }

    private void fillPreloadType(StatisticsAdBean adObj, AdStatisticsData statsSession) {
        adObj.setMSessionId(statsSession.getLandingUrl());
        if (isCacheStrategy()) {
            adObj.setPreloadType(3);
        } else if (isPreloadMode()) {
            adObj.setPreloadType(4);
        } else if (isPreloadFromCache() || isCacheShared()) {
            if (isAdPoolFallback()) {
                adObj.setPreloadType(1);
            } else {
                if (isSkipped()) {
                    adObj.setPreloadType(2);
                } else {
                    adObj.setPreloadType(0);
                }
            }
        } else {
            adObj.setPreloadType(0);
        }
    }

    private void destroyInternal() {
        String tag = this + StringDecoderUtil.decodeString("");

        // 通知销毁
        destroyed.set(true);
        if (adListener != null) {
            adListener.onDestroyed(null);
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            if (!AdWorkerCache.getInstance().shouldRequest(AdWorker.this)) {
                String skipLog = this + StringDecoderUtil.decodeString("");
            } else if (currentLoader.isHasTransferShow()) {
                String destroyLog = this + StringDecoderUtil.decodeString("") + currentLoader;
                destroyLoader(currentLoader);
            }
        }
        context = null;
        params = null;
    }

    private void destroyLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }

        loader.getParentAdLoaderStratifyGroup();
        loader.destroy();
    }

    private void startLoaderTransfer(PositionConfigBean config, AdLoader loader) {
        AdWorkerConfig workerConfig = new AdWorkerConfig();
        workerConfig.setAdWorker(this);
        workerConfig.setTitle(adPositionKey);
        workerConfig.setListener(adListener);
        workerConfig.setContext(context);
        workerConfig.setWorkerParams(params);
        workerConfig.setTag(config.getStgId());
        workerConfig.setSortIndex(config.getAdPositionType());
        boolean singlePage = loader.getPriorityS() == 0;
        workerConfig.setPageCount(singlePage ? 0 : 1);
        workerConfig.setSceneId(loader.getSessionId());
        this.strategy = StratifyAdLoaderGroup.create(workerConfig, loader);

        log(StringDecoderUtil.decodeString("") + loader.getSource().getSourceType());
        log(StringDecoderUtil.decodeString("") + loader.getPriorityS());
        log(StringDecoderUtil.decodeString("") + loader.getWeightL());
        log(StringDecoderUtil.decodeString(""));
        log(StringDecoderUtil.decodeString("") + loader.getPositionId());

        strategy.releaseResources();
    }

    private AdLoader pickLoader(PositionConfigBean config) {
        String adPosId = getEffectiveAdPosId();
        String typeKey = getAdPositionTypeString();
        String adTypeKey = getAdPositionTypeKey();
        AdLoader adLoaderPrimary;
        if (config.isEnableCacheHighEcpmAdPool()) { // 高Ecpm开关
            StringDecoderUtil.decodeString("");
            adLoaderPrimary = AbstractLoaderCache.getPrimaryService()
                    .getLoaderSafely(typeKey);
            if (adLoaderPrimary != null) {
                String positionLog = StringDecoderUtil.decodeString("") + adLoaderPrimary.getPositionId();
                String ecpmLog = StringDecoderUtil.decodeString("") + adLoaderPrimary.getEcpm();
            } else {
                StringDecoderUtil.decodeString("");
                // 缓存中没有时重新拉取高Ecpm广告位
                HighEcpmPositionLoader.getInstance().loadPositionItem(typeKey);
            }
        } else {
            StringDecoderUtil.decodeString("");
            adLoaderPrimary = null;
        }
        
        AdLoader typeAdLoader = AbstractLoaderCache.getTertiaryService()
                .getLoader(adTypeKey, getAdPositionKey(), getVirtualAdPosId());
        boolean isAdPoolFinish = AbstractLoaderCache.getTertiaryService()
                .containsPosition(adPosId, adTypeKey);
        if (typeAdLoader != null) {
            String positionLog = StringDecoderUtil.decodeString("") + typeAdLoader.getPositionId();
            String ecpmLog = StringDecoderUtil.decodeString("") + typeAdLoader.getEcpm();
        } else {
            StringDecoderUtil.decodeString("");
        }

        AdLoader adLoader;
        if (config.isEnableCache()) { // 走预缓存配置
            StringDecoderUtil.decodeString("");

            adLoader = AbstractLoaderCache.getSecondaryService().getLoader(adPosId);
            if (adLoader != null) {
                String positionLog = StringDecoderUtil.decodeString("") + adLoader.getPositionId();
                String ecpmLog = StringDecoderUtil.decodeString("") + adLoader.getEcpm();
            } else {
                StringDecoderUtil.decodeString("");
            }
        } else {
            StringDecoderUtil.decodeString("");
            adLoader = null;
        }

        // 取最高ECPM的一个缓存组
        AdLoader targetLoader = pickHigherEcpm(pickHigherEcpm(adLoaderPrimary, typeAdLoader), adLoader);
        if (adLoaderPrimary == null && adLoader == null && !isAdPoolFinish) {
            targetLoader = null;
        }
        if (targetLoader != null) {
            if (adLoaderPrimary != null) {
                if (targetLoader != adLoaderPrimary) { // 如果自有缓存非最高，需要特别标记
                    adLoaderPrimary.getStatisticsAdBean().setAdPoolCachePlacementEcpm(adLoaderPrimary.getEcpm());
                    adLoaderPrimary.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(targetLoader.getEcpm());
                }
            }
            String targetLog = StringDecoderUtil.decodeString("") + targetLoader.getPositionId();
            // 从对应的缓存池取出广告，并更新cacheKey
            if (targetLoader.isHighEcpmPoolCache()) {
                targetLoader = AbstractLoaderCache.getPrimaryService().getLoader(cacheKey = typeKey);
            } else if (targetLoader.isAdCodeSharePoolCache()) {
                targetLoader = AbstractLoaderCache.getTertiaryService().findLoader(cacheKey = adTypeKey, adPositionKey, getVirtualAdPosId());
            } else {
                targetLoader = AbstractLoaderCache.getSecondaryService().getBiddingLoader(cacheKey = adPosId);
            }
        } else {
            targetLoader = null;
        }
        return targetLoader;
    }

    private void runConfigOnUi() {
        ThreadUtils.runInUIThread(()-> {
            handleHighEcpmResult();
        });
    }

    private AdLoader pickHigherEcpm(AdLoader first, AdLoader secondary) {
        if (secondary != null) {
            if (first != null) {
                if (first.getEcpm() >= secondary.getEcpm()) {
                    return first;
                } else {
                    return secondary;
                }
            } else {
                return secondary;
            }
        }
        return first;
    }

    private void clearFlags() {
        stateFlags = 0;
    }

    private void startLoad() {
        if (!AdSdkManager.isInitDone()) {
            // 未初始化完成，通知失败
            if (adListener != null) {
                adListener.onAdFailed(StringDecoderUtil.decodeString(""));
            }
            return;
        }

        if (isDestroyed()) {
            StringDecoderUtil.decodeString("");
            return;
        }

        // 1.优先确保能读取到云控配置
        boolean isConfigReady = AdConfigManager.getInstance().isConfigReady();
        boolean isExpired = AdConfigCache.isGlobalConfigExpired();
        if (!isConfigReady || isExpired) {
            if (!isConfigReady) {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            } else {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }
            if (!AdConfigManager.getInstance().isConfigLoaded()) {
                // 重新拉云控配置
                AdConfigManager.getInstance().requestConfig();
            } else {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }
        }

        // 2.关闭了广告位直接提前返回
        GlobalConfigBean globalConfigBean = AdConfigCache.loadGlobalConfig();
        List<String> closePositionList = globalConfigBean != null ? globalConfigBean.closePositionList : null;
        String closePositionListStr = StringDecoderUtil.decodeString("") + GlobalConfigBean.listToString(closePositionList);
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adPositionKey)) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            // 如果关闭广告位，直接提前返回
            if (adListener != null) {
                adListener.onAdFailed(StringDecoderUtil.decodeString(""));
            }
            return;
        }
        
        // 3.清理统计会话
        tracker.clearSession();
        // 4.高Ecpm策略获取配置的特殊启动流程
        if (isPreloadMode()) {
            CommonCachedExecutors.getInstance().execute(this::runConfigOnUi);
            return;
        }

        // 5.获取请求开始的时间
        requestStartUptime = SystemClock.uptimeMillis();
        
        // 6.读取本地云控配置
        PositionConfigBean config = AdConfigCache.loadPositionConfig(adPositionKey);
        
        // 7.生成本次请求的sessionId
        String sessionId = AdStatisticsReporter.newSessionId();
        
        // 8.首次加载
        if (isInitialLoad()) {
            StatisticsAdBean adBean = new StatisticsAdBean();
            adBean.setAdPosId(adPositionKey);
            adBean.setSessionId(sessionId);
            AdStatisticsReporter.reportAdPosition(adBean);
            if (config != null) {
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                tracker.recordConfig(config, sessionId);
                this.cacheKey = getEffectiveAdPosId();
                
                // 8-1.虚拟广告位进入队列
                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdWorkerCache.getInstance().enqueue(vAdPosId, AdWorker.this)) {
                        String queueLog = adPositionKey + " " + vAdPosId + StringDecoderUtil.decodeString("");
                        return;
                    }
                    String queueLog = adPositionKey + " " + vAdPosId + StringDecoderUtil.decodeString("");
                }
            }

            // 8-2.已经在加载中则直接返回
            if (!loadInProgress.compareAndSet(false, true)) {
                StringDecoderUtil.decodeString("");
                return;
            }
            if (!this.isFinished()) {
                AdLoader currentLoader = this.getCurrentLoader();
                if (currentLoader != null) {
                    if (!currentLoader.isHasTransferShow()) {
                        // 已有可展示的广告，直接回调加载成功
                        StringDecoderUtil.decodeString("");
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        return;
                    }
                }
            }
            if (config != null) { // 使用 PositionConfigBean 信息更新
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                // 8-3.读取预加载广告数据
                AdLoader adLoader = pickLoader(config);
                if (adLoader != null) {
                    loadFromLoader(config, adLoader, sessionId);
                    // 加载配置，准备拉取下一次广告所用到的配置
                    AdConfigController.getInstance(context).loadConfig(adProductId, adPositionKey, null);
                    return;
                }
            }
        }
        
        // 9.使用指定的广告加载器
        if (isHighEcpmFallback() && config != null) {
            this.vAdPosId = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.cacheKey = getEffectiveAdPosId();
            if (pendingLoader != null) {
                startLoaderTransfer(config, pendingLoader);
                String transferLog = adPositionKey + " " + vAdPosId + StringDecoderUtil.decodeString("");
            }
            return;
        }

        // 10.已有缓存时直接回调加载成功
        if (isSkipCache() && config != null) {
            this.vAdPosId = config.getVAdPosId();
            String effectivePosId = getEffectiveAdPosId();
            if (AbstractLoaderCache.getSecondaryService().getLoader(effectivePosId) != null) {
                String cacheLog = adPositionKey + " " + vAdPosId + StringDecoderUtil.decodeString("");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }
        
        // 11.请求广告位配置
        String logOutput = StringDecoderUtil.decodeString("") + adPositionKey + StringDecoderUtil.decodeString("");
        AdStatisticsRecord positionStats = getPositionStats(sessionId);
        long time_record_create_time = SystemClock.uptimeMillis();
        positionStats.setExpireTime(time_record_create_time);
        AdConfigController.getInstance(context)
                .loadConfig(adProductId, adPositionKey, new LoadCallback(this, sessionId));
    }

    private void showAd(Activity activity, int value) {
        if (!isDestroyed() && strategy != null) {
            tracker.bindSession(adPositionKey, strategy.getSessionId2());

            AdStatisticsReporter
                    .reportPlacementEvent(AdWorker.this.adPositionKey, strategy.getSessionId2());
            strategy.showAd(activity, value);
        }
    }

    private void reportError(ErrorInfo errorInfo) {
        tracker.recordShowFailed(this, getCurrentLoader(), errorInfo);
    }

    private void reportErrorOnUi(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> reportError(errorInfo));
    }

    private void handleHighEcpmResult() {
        if (highEcpmConfigItem != null) {
            String sessionId = AdStatisticsReporter.newSessionId();
            getPositionStats(sessionId).setExpireTime(requestStartTime);
            if (highEcpmConfigItem.isSuccess()) {
                new LoadCallback(this, sessionId).onLoaded(highEcpmConfigItem);
            } else {
                new LoadCallback(this, sessionId).onFailed(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoderUtil.decodeString(""));
            }
        }
    }

    private boolean hasFlag(int f) {
        return (stateFlags & f) == f;
    }

    /**
     * 根据策略链的结构记录本次会话的标记
     * 
     */
    private void reportShowStatus(String sessionId) {
        boolean countI = strategy instanceof AdWaterfallManager;
        final String LABEL_SINGLE = StringDecoderUtil.decodeString(""), LABEL_SINGLE_WATERFALL = StringDecoderUtil.decodeString("");
        final String LABEL_MULTI = StringDecoderUtil.decodeString(""),
                LABEL_MULTI_WATERFALL = StringDecoderUtil.decodeString("");
        AdLoaderStratifyGroup group = strategy;
        boolean hasMultiGroup = false, hasSingleGroup = false;
        while (group != null) {
            if (group.countLoaders() < 2) {
                if (!hasSingleGroup) {
                    hasSingleGroup = true;
                }
            } else {
                if (!hasMultiGroup) {
                    hasMultiGroup = true;
                }
            }
            if (hasSingleGroup && hasMultiGroup) {
                break;
            }
            group = group.getParentGroup();
        }
        String adLevel = hasMultiGroup ? countI ? LABEL_MULTI_WATERFALL : LABEL_MULTI : countI ? LABEL_SINGLE_WATERFALL
                : LABEL_SINGLE;
        getPositionStats(sessionId).setAdId(adLevel);
    }

    /*
     * 广告位配置加载回调
     */
    private static class LoadCallback implements LoadResultListener {

        private final String sessionId;
        private final AdWorker adWorker;

        public LoadCallback(AdWorker adWorker, String sessionId) {
            this.sessionId = sessionId;
            this.adWorker = adWorker;
        }

        private void onCachedFailed() {
            if (adWorker.isCacheStrategy()) {
                StringDecoderUtil.decodeString("");
                adWorker.onLoadResult(sessionId);
            }
            if (adWorker.adListener != null) {
                adWorker.adListener.onAdFailed(
                        StringDecoderUtil.decodeString("") + adWorker.adProductId +
                                StringDecoderUtil.decodeString("") + adWorker.adPositionKey
                                + StringDecoderUtil.decodeString(""));
            }
        }

        private void onLoadFailed(PositionConfigBean config) {
            adWorker.log(config.getAdPosName()); // 打印广告位名称
            if (adWorker.adListener != null) {
                adWorker.adListener.onAdFailed(config.getAdPosName() + StringDecoderUtil.decodeString(""));
            }
        }

        private void onErrorMessage(String message) {
            adWorker.log(message);
            if (adWorker.adListener != null) {
                adWorker.adListener.onAdFailed(message);
            }
        }

        @Override
        public void onFailed(int resultCode, String resultMessage) {
            if (adWorker == null || adWorker.isDestroyed()) {
                return;
            }
            
            // 加载配置失败
            AdStatisticsRecord record = adWorker.getPositionStats(sessionId);
            long currentTime = record.getExpireTime();
            if (resultCode == -2) {
                StringDecoderUtil.decodeString("");
                String detail = StringDecoderUtil.decodeString("") + adWorker.adPositionKey + StringDecoderUtil.decodeString("") + resultCode + " " + resultMessage + StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            } else {
                String detail = adWorker.adPositionKey + StringDecoderUtil.decodeString("") + resultCode + " " + resultMessage;
            }
            // 首次计算耗时(单位毫秒)
            long time_elapsed = SystemClock.uptimeMillis() - currentTime;
            String log = StringDecoderUtil.decodeString("")
                    + adWorker.adPositionKey + StringDecoderUtil.decodeString("") + time_elapsed;

            StatisticsAdBean adBean = new StatisticsAdBean();
            adBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            adBean.setSessionId(sessionId);
            adBean.setAdPosId(adWorker.adPositionKey);
            adBean.setStartRequestTime(currentTime);
            if (adWorker.isPreloadMode()) {
                adBean.setFinishRequestTime(adWorker.requestTimeout);
            } else {
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (adWorker.isCacheStrategy()) {
                adBean.setStgType(StringDecoderUtil.decodeString(""));
            } else if (adWorker.isPreloadMode()) {
                adBean.setStgType(StringDecoderUtil.decodeString(""));
            } else {
                adBean.setStgType(StringDecoderUtil.decodeString(""));
            }

            adBean.setConfigResultCode(resultCode);
            adBean.setConfigResultMessage(resultMessage);
            adBean.setLoadMode(adWorker.getAdPositionTypeBinary());
            // 上报 Statistics Event
            if (adWorker.params != null) {
                adBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }
            
            AdStatisticsReporter.reportConfigResult(adBean);
            StatisticsManager.getInstance(adWorker.context).reportAdEvent(3, adWorker.adPositionKey, "", "", resultMessage);
            ThreadUtils.runInUIThread(()->{
                onErrorMessage(resultMessage);
            });
        }

        @Override
        public void onLoaded(PositionConfigBean positionConfig) {
            if (adWorker == null || adWorker.isDestroyed()) {
                return;
            }

            // 根据配置更新广告位信息
            adWorker.vAdPosId = positionConfig.getVAdPosId();
            adWorker.adPositionType = positionConfig.getAdPositionType();
            adWorker.adPositionTypeName = positionConfig.getAdPositionTypeName();
            adWorker.tracker.recordConfig(positionConfig, sessionId);

            // 保证缓存一致性
            if (adWorker.isPreloadMode()) {
                adWorker.cacheKey = String.valueOf(positionConfig.getAdPositionType());
            } else {
                adWorker.cacheKey = adWorker.getEffectiveAdPosId();
            }

            boolean isInitialLoad = adWorker.isInitialLoad();
            if (isInitialLoad) {
                // 1.虚拟广告位进入队列
                if (!TextUtils.isEmpty(adWorker.vAdPosId)) {
                    if (!AdWorkerCache.getInstance().enqueue(adWorker.vAdPosId, adWorker)) {
                        String queueLog = StringDecoderUtil.decodeString("")
                                + adWorker.adPositionKey + StringDecoderUtil.decodeString("") + adWorker.vAdPosId +
                                StringDecoderUtil.decodeString("");
                    } else {
                        String queueLog = StringDecoderUtil.decodeString("")
                                + adWorker.adPositionKey + StringDecoderUtil.decodeString("") + adWorker.vAdPosId +
                                StringDecoderUtil.decodeString("");
                        return;
                    }
                }
                
                // 2.尝试从缓存中读取推荐的广告展示
                AdLoader adLoader = adWorker.pickLoader(positionConfig);
                if (adLoader != null) {
                    adWorker.loadFromLoader(positionConfig, adLoader, sessionId);
                    return;
                }
            }
            // 使用指定的广告加载器展示
            if (adWorker.isHighEcpmFallback() && adWorker.pendingLoader != null) {
                adWorker.startLoaderTransfer(positionConfig, adWorker.pendingLoader);
                String transferLog = adWorker.adPositionKey + " " + adWorker.vAdPosId + StringDecoderUtil.decodeString("");
                return;
            }

            if (adWorker.isSkipCache()) {
                // 如果存在缓存，直接回调加载成功
                AdLoader adLoader = AbstractLoaderCache.getSecondaryService().getLoader(adWorker.cacheKey);
                if (adLoader != null) {
                    String cacheLog = adWorker.adPositionKey + " " + adWorker.vAdPosId + StringDecoderUtil.decodeString("");
                    if (adWorker.adListener != null) {
                        adWorker.adListener.onAdLoaded();
                    }
                    return;
                }
            }

            // 走正常流程
            int type = positionConfig.getAdPositionType();
            int best_waiting = AdConfigManager.getInstance().getStratifyConfig(type).bestWaiting;
            AdStatisticsRecord record = adWorker.getPositionStats(sessionId);
            long currentTime = record.getExpireTime();
            if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) { // 配置为空
                StatisticsAdBean adBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);
                adBean.setTargetAdWorkerHashCode(adWorker.hashCode());
                // 填充标签属性值
                AdStatisticsReporter.applyPositionLimits(adBean, positionConfig);

                adBean.setSessionId(sessionId);
                adBean.setAdPosId(adWorker.adPositionKey);
                adBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (adWorker.isCacheStrategy()) {
                    adBean.setStgType(StringDecoderUtil.decodeString(""));
                } else if (adWorker.isPreloadMode()) {
                    adBean.setStgType(StringDecoderUtil.decodeString(""));
                } else {
                    adBean.setStgType(positionConfig.isCache() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""));
                }
                adBean.setUseLocalStg(positionConfig.isCache());
                if (adWorker.isPreloadMode()) {
                    adBean.setFinishRequestTime(adWorker.requestTimeout);
                } else {
                    adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());

                adBean.setConfigResultCode(0); // 上报 配置接口 结果
                adBean.setStratifyBestWaiting(best_waiting);
                adBean.setLoadMode(adWorker.getAdPositionTypeBinary());
                // 上报 Statistics Event
                if (adWorker.params != null) {
                    adBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
                }
                AdStatisticsReporter.reportConfigResult(adBean);

                String emptyLog = adWorker.adPositionKey + " " + adWorker.vAdPosId + StringDecoderUtil.decodeString("");
                ThreadUtils.runInUIThread(()-> {
                    onLoadFailed(positionConfig);
                });
                return;
            }
            long start_time = SystemClock.uptimeMillis();
            record.setCreateTime(start_time);
            StatisticsAdBean adBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);
            adBean.setSessionId(sessionId);
            adBean.setAdPosId(adWorker.adPositionKey);
            adBean.setStartRequestTime(start_time);
            if (adWorker.isCacheStrategy()) {
                adBean.setStgType(StringDecoderUtil.decodeString(""));
            } else if (adWorker.isPreloadMode()) {
                adBean.setStgType(StringDecoderUtil.decodeString(""));
            } else {
                adBean.setStgType(positionConfig.isCache() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""));
            }
            adBean.setStratifyBestWaiting(best_waiting);
            adBean.setUseLocalStg(positionConfig.isCache());
            List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
            if (adConfig != null && adConfig.size() > 0) {
                adBean.setPriority(String.valueOf(adConfig.get(adConfig.size() - 1).getPriorityS()));
            }
            adBean.setLoadMode(adWorker.getAdPositionTypeBinary());
            // 上报 Statistics Event
            if (adWorker.params != null) {
                adBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }
            
            AdStatisticsReporter.applyPositionLimits(adBean, positionConfig);
            record.setAdBean(adBean);

            // 准备埋点组件
            StatisticsAdBean configBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);
            AdStatisticsReporter.applyPositionLimits(configBean, positionConfig);
            configBean.setSessionId(sessionId);
            configBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            configBean.setAdPosId(adWorker.adPositionKey);
            configBean.setStartRequestTime(currentTime);
            if (adWorker.isCacheStrategy()) {
                configBean.setStgType(StringDecoderUtil.decodeString(""));
            } else if (adWorker.isPreloadMode()) {
                configBean.setStgType(StringDecoderUtil.decodeString(""));
            } else {
                configBean.setStgType(positionConfig.isCache() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""));
            }
            configBean.setUseLocalStg(positionConfig.isCache());

            if (adWorker.isPreloadMode()) {
                configBean.setFinishRequestTime(adWorker.requestTimeout);
            } else {
                configBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            configBean.setConfigResultCode(0); // 上报 配置接口 结果
            configBean.setStratifyBestWaiting(best_waiting);
            configBean.setLoadMode(adWorker.getAdPositionTypeBinary());
            // 上报 Statistics Event
            if (adWorker.params != null) {
                configBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }
            AdStatisticsReporter.reportConfigResult(configBean);

            adWorker.log(StringDecoderUtil.decodeString("") +  adWorker.adProductId);
            adWorker.log(StringDecoderUtil.decodeString("") +  adWorker.adPositionKey);
            adWorker.log(StringDecoderUtil.decodeString("") +  positionConfig.getCpAdPosId());
            adWorker.log(StringDecoderUtil.decodeString("") +  positionConfig.getVAdPosId());
            adWorker.log(StringDecoderUtil.decodeString("") + positionConfig.getAdPosName());
            adWorker.log(StringDecoderUtil.decodeString("") + positionConfig.getStgId());
            String decodeMessage_4 = StringDecoderUtil.decodeString("") + adWorker.adProductId +
                    StringDecoderUtil.decodeString("") + adWorker.adPositionKey + StringDecoderUtil.decodeString("");
            String decodeMessage_5 = StringDecoderUtil.decodeString("") + adWorker.adProductId +
                    StringDecoderUtil.decodeString("") + adWorker.adPositionKey +
                    StringDecoderUtil.decodeString("") + positionConfig.getVAdPosId();
            adWorker.applyConfig(sessionId, positionConfig);
            if (adWorker.strategy == null) { // 策略链创建失败
                String decodeMessage = StringDecoderUtil.decodeString("") + adWorker.adProductId +
                        StringDecoderUtil.decodeString("") + adWorker.adPositionKey + StringDecoderUtil.decodeString("");
                ThreadUtils.runInUIThread(()-> {
                    onCachedFailed();
                });
                return;
            }
            adWorker.reportShowStatus(sessionId);
            String log = StringDecoderUtil.decodeString("") + adWorker.adPositionKey;
            adWorker.cancelled = false;
            adWorker.strategy.releaseResources();
            // 重新计算chain超时时长
            int waitTimeout = adWorker.countChain();
            adWorker.mainHandler.removeCallbacksAndMessages(null);
            adWorker.mainHandler.postDelayed(adWorker::releaseLock,
                    adWorker.strategy.getTimeoutMillis() * waitTimeout); // 超时后解锁
        }
    }

}
