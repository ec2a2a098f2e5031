package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.adcore.ad.controller.AdViewHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.StatisticsAdCache;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.manager.CachePoolRemoveOperatorFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.utils.prefs.LaunchTimeStore;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeedbackCollector;
import unnamed.AdStatisticsInfo;
import unnamed.StatisticsUploader;
import unnamed.LoadStatsReporter;
import unnamed.AdStatisticsReporter;

/**
 * 实质广告源加载器
 *
 */
public abstract class AdLoader extends LifeCycleLoader {

    protected String AD_LOG_TAG = StringDecoderUtil.decodeString("");

    public static final int FAILED_DEFAULT = -500;
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    /**
     * 未配置广告源广告 ID
     */
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    /**
     * 广告源广告 SDK 没有初始化
     */
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    /**
     * 重复调用 show show方法
     */
    public static final int FAILED_AD_HAS_SHOW = 503;

    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;  // 当前广告位不支持预加载和缓存

    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    public static final int GDT_S2S_BIDDING_FAILED = 505;

    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;

    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506; // 当前广告正在加载中
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507; // 代码中缺少广告类型相应的实现代码，请杀死应用重试

    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509; // loadShow 模式不支持跨页面展示广告

    // 同一个加载器最多尝试加载的次数
    private static final int ERROR_THRESHOLD = 1;

    /**
     * 传递进来的监听使用 SimpleAdListenerWraper 包装一层
     */
    protected IAdListener adListener;
    protected AdWorkerParams params;

    private boolean isWriteLog;

    protected Application application = AdSdkManager.getApp();
    protected Context context;

    protected boolean hasCallBackADLoadORADFailed;

    /**
     * 广告是否点击
     */
    protected boolean mIsClick;

    /**
     * 广告是否关闭
     */
    protected boolean mIsClose;

    /**
     * 广告是否已通知展示广告上报事件
     */
    protected boolean mIsNotifyShowEvent;

    protected SceneAdRequest mSceneAdRequest;

    /**
     * 返回结果的标记
     */
    protected boolean mHasLoadResult;

    // 广告底层数据
    protected NativeAd<?> nativeAdData;

    protected String sceneAdId;
    protected String vAdPosId;
    /**
     * 容错的点击率
     */
    private int errorClickRate;
    /**
     * 广告位 Id 这个字段会根据不同的广告源网络有不同的含义
     */
    protected String positionId;
    protected String productADId;
    protected String portionId;
    protected String portionId2;

    /**
     * 最大倒计时时间
     */
    private int maxCountDownTime;

    protected boolean enablePutSharePool;

    protected final int property; // 是否为多层广告源 / 是否为竞价广告位
    protected final int mutedConfig; // 视频静音配置

    // 当前广告源 SDK 预期时间内没有任何回调处理
    protected boolean isTimeOut;

    protected boolean loadSucceed;

    protected int positionType;

    private final String recordShowCountKey; // 记录今日展示的 Key

    private boolean needRecordShowCount;

    @Keep
    protected long bestWaiting;  //调整广告最优等待时间

    /**
     * 以 mCsjCallbackId 来上报到 uroi
     * 保证 {@link #doAdLoadStatistics} 和 {@link #doAdClickStatistics(SceneAdRequest)} 和 {@link #doAdShowStatistics} 的 trackId 一致
     */
    private String mCsjCallbackId;

    private long mRequestConfigTimeCost;

    /**
     * 广告展示方式
     */
    protected int adStyle;

    /**
     * 广告源类型
     */
    private AdSource source;

    /**
     * 随机渲染的 csj 模板id
     */
    protected int randomCsjSeqId;
    /**
     * 后台配置的csj渲染模板id
     */
    protected String targetCSJPrimeId;

    private boolean hadCallLoadNext;
    private long adLoadedTakeTime;
    private boolean hasCallLoadFailStat;
    private final Handler timeOutHandler;
    private AdInfo2 mAdInfo;

    private boolean hadShowFailStat;

    @Nullable
    private AdWorker mTargetWorker;
    /**
     * 记录当前处理到第几个源
     */
    private int mCurrentIndex;
    private String sessionId;
    private String mSessionId;
    private boolean hasTransferShow;
    private int tryLoadCount = 0;

    /**
     * 模式标记
     */
    private int mode = 0;
    private static final int MODE_NORMAL = 1;
    private static final int MODE_CACHE = 2;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 8;
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 16;
    private static final int MODE_VAD_POS_ID_REQUEST = 4;
    /**
     * cache 为 true : 表示当前 AdLoader 是缓存中填充的
     * cache 为 false : 表示当前没有被缓存
     */
    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public void markParentHasProcess() {
        this.parentHasProcess = true;
    }
    public boolean isParentHasProcess() {
        return parentHasProcess;
    }
    private boolean parentHasProcess;

    public boolean isSupportCache() {
        return true;
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public void addCacheQuoteCount() {
        ++this.cacheQuoteCount;
    }

    void subCacheQuoteCount() {
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    protected boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache();
    }

    private boolean hasMode(int type) {
        return (mode & type) == type;
    }

    private void addMode(int type) {
        mode = mode | type;
    }

    private void removeMode(int type) {
        mode = mode & ~(type);
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    protected long cacheTime;
    private int cacheQuoteCount;
    public void setCacheTime(long time) {
        this.cacheTime = time;
    }
    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    /**
     * 每一个源缓存过期时间，由外部传入
     */
    private int cacheExpireTime = 30;
    private int priorityS;
    /**
     * 源权重，由外部传入
     */
    private int weightL;

    private AdWorker showCacheAdWorker;

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    /**
     * 竞价低层加载器
     */
    private AdLoader preLoader;

    /**
     * 下一个加载器，用于多层模式下
     */
    private AdLoader nextLoader;

    protected int adType;

    /**
     * mEcpmPrice : uroi 上报使用的价格
     * thirdEcpm : 配置的 ecpm
     * curADSourceEcpmPrice : 广告源返回的实际价格
     */
    private Double mEcpmPrice;
    protected Double thirdEcpm;
    protected Double curADSourceEcpmPrice;

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected static final int STATUS_NONE = 1;
    protected static final int BIDDING_STATUS_SUCCESS = 4;
    protected static final int BIDDING_STATUS_LOSS = 8;  // 回传竞价结果回调了eCpmLoss

    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 16; // 已加载但是没加载出广告
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 32; // 已加载出广告
    protected int loadingStatus = STATUS_NONE;

    /**
     * BIDDING_STATUS_S2S_GET_PRICE_SUCCESS: s2s请求到ecpm价格标记
     */
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 2;

    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;


    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2; // 2 : 多层模式
    protected static final int PROPERTY_IS_BIDDING_MODE = 5; // 5(101) : 竞价模式
    private int mSpecifyAdStyle = -1;

    private final boolean enableShakeViewNRender;

    public String getAdPosId() {
        return vAdPosId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public AdSource getSource() {
        return source;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setTargetWorker(AdWorker targetWorker, String cacheKey) {
        mTargetWorker = targetWorker;
        if (targetWorker.isCacheStrategy()) {
            mStatisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
        } else if (mTargetWorker.isPreloadMode()) {
            mStatisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
        }

        mStatisticsAdBean.setTargetAdWorkerHashCode(targetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getAdPositionTypeBinary());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isStatsReady(cacheKey));
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }          //低层竞价加载器使用

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }        //多层模式使用

    /**
     * @param context         上下文
     * @param source          广告源配置
     * @param config          当前级别广告源广告位配置
     * @param adListener      兼容以前的广告源回调方式
     * @param params          广告的参数
     * @param adPositionKey   广告位 id
     */

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config,
                    IAdListener adListener, AdWorkerParams params, String adPositionKey) {
        this.context = context;
        this.source = source;
        adType = config.getAdType();
        this.adListener = new SimpleAdListenerWraper(adListener);
        this.params = params;
        productADId = config.getAdProductID();
        sceneAdId = adPositionKey;
        vAdPosId = config.getVAdPosId();
        adStyle = config.getAdStyle();
        errorClickRate = config.getErrorClickRate();
        maxCountDownTime = config.getScreenAdCountDown();
        positionId = config.getAdId();
        bestWaiting = config.getBestWaiting();
        positionType = config.getAdPositionType();
        recordShowCountKey = config.getRecordShowCountKey();
        property = config.getProperty();

        enablePutSharePool = config.isOpenShare();

        String[] split = getConfigAdIds(config.getAdId());
        portionId = split[0];
        portionId2 = split[1];
        mRequestConfigTimeCost = 0L;

        mEcpmPrice = ((config.getThirdEcpm() != null) ? config.getThirdEcpm().doubleValue() : 0.0) * 100000.0;
        mCsjCallbackId = UUID.randomUUID().toString();
        thirdEcpm = (config.getThirdEcpm() != null) ? config.getThirdEcpm().doubleValue() : 0.0;
        if (thirdEcpm == 0) {
            thirdEcpm = config.getRevealEcpm();
        }
        priorityS = config.getPriorityS();
        weightL = config.getWeightL();
        timeOutHandler = new Handler(Looper.getMainLooper());

        assertAdSourceType();

        // 埋点相关初始化
        mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPositionId(productADId);
        mStatisticsAdBean.setAdPosId(sceneAdId);
        mStatisticsAdBean.setOpenShare(enablePutSharePool);
        mStatisticsAdBean.setAdPosDbId(config.getCpAdPosId());
        mStatisticsAdBean.setvAdPosId(config.getVAdPosId());
        mStatisticsAdBean.setvAdPosName(config.getVadPosName());
        mStatisticsAdBean.setAdPosName(config.getAdPosName());
        mStatisticsAdBean.setAdPositionType(config.getAdPositionType());
        mStatisticsAdBean.setAdPositionTypeName(config.getAdPositionTypeName());
        mStatisticsAdBean.setSourceId(source.getSourceType());
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setMediation(StringDecoderUtil.decodeString("").toString());
        mStatisticsAdBean.setMediationId(sceneAdId);
        mStatisticsAdBean.setPriority((priorityS == 0) ? StringDecoderUtil.decodeString("") : String.valueOf(priorityS));
        mStatisticsAdBean.setWeight(config.getWeightL());
        mStatisticsAdBean.setAdType(adType);
        mStatisticsAdBean.setAdStyle((adStyle > 0) ? String.valueOf(adStyle) : "");

        mStatisticsAdBean.setAdMode(StringDecoderUtil.decodeString(TextUtils.equals(source.getRealSourceType(), StringDecoderUtil.decodeString("")) ? "" : ""));
        mStatisticsAdBean.setAdEcpm(config.getThirdEcpm() == null ? 0.0 : config.getThirdEcpm().doubleValue());
        if (this.property != PROPERTY_IS_BIDDING_MODE && this.property != PROPERTY_IS_MULTILEVEL_MODE) {
            mStatisticsAdBean.setAdEcpmReveal(this.thirdEcpm);
        } else {
            mStatisticsAdBean.setAdEcpmReveal(0.0);
        }
        mStatisticsAdBean.setStgType(StringDecoderUtil.decodeString(""));
        mStatisticsAdBean.setStgId(config.getStgId());
        mStatisticsAdBean.setStgName(config.getStgName());
        mStatisticsAdBean.setCrowdId(config.getCrowdId());
        mStatisticsAdBean.setAdModule(config.getModuleId());
        mStatisticsAdBean.setAdModuleName(config.getModuleName());
        mStatisticsAdBean.setAdStyleName(config.getAdTypeName());
        mStatisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        mStatisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        mStatisticsAdBean.setEcpmLimit(config.getEcpmLimit());
        mStatisticsAdBean.setShowLimit(config.getMaxShowCount());
        if (params != null) {
            mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        mSessionId = AdStatisticsReporter.newSessionId();
        mStatisticsAdBean.setSourceSessionId(mSessionId);
        // 统计上报 end
        mAdInfo = new AdInfo2();
        mAdInfo.setAdUnitId(source.getSourceType());
        mAdInfo.setPriority(positionType);
        mAdInfo.setEcpm(thirdEcpm);
        mAdInfo.setPackageName(config.getStgId());
        mAdInfo.setImageUrl(mSessionId);
        mAdInfo.setTitle(positionId);

        mutedConfig = config.getMuted();
        enableShakeViewNRender = config.isShakeStatus();
    }

    private void mergeAdInfoStatistcs() {
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(this.nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(this.nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(this.nativeAdData.getIconUrl());
        List<String> imageUrlList = this.nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    /**
     * 获取当前广告源支加载的广告类型
     *
     * @return
     */
    protected AdSourceType getAdSourceType() {
        return null;
    }

    private void assertAdSourceType() {
        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType == AdSourceType.OTHER) {
            String message = StringDecoderUtil.decodeString("");
            throw new NullPointerException(StringDecoderUtil.decodeString(""));
        }
    }

    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType sourceType = getAdSourceType();
        if (sourceType == null) {
            sourceType = AdSourceTypeMapper.resolveAdSourceType(this);
        }
        return sourceType;
    }

    /**
     * 是否为竞价模式
     *
     * @return
     */
    public boolean isBiddingMode() {
        return this.property == PROPERTY_IS_BIDDING_MODE;
    }

    public boolean isMultilevelMode() {
        return this.property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    /**
     * 是否为s2s
     *
     * @return
     */
    protected boolean isBiddingModeS2s() {
        return false;
    }

    public boolean isShow() {
        return false;
    }


    /**
     * 设置标志位
     */
    protected void addLoadMode(int status) {
        loadingStatus |= status;
    }

    protected void removeLoadMode(int status) {
        loadingStatus &= ~status;
    }

    /**
     * 判断是否含有某标志位
     */
    protected boolean hasLoadMode(int status) {
        return (loadingStatus & status) == status;
    }

    protected String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    //s2s竞价模式才使用
    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }
    //是否s2s竞价模式且加载成功
    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }
    /**
     * 是否s2s竞价模式且拿到竞价eCpm
     */
    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    /**
     * S2S 获取到竞价eCpm
     */
    protected void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;

        AdLoaderStratifyGroup adLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (adLoaderStratifyGroup instanceof AdWaterfallManager) {
            ((AdWaterfallManager) adLoaderStratifyGroup).onLoaderProcessed(this);
        }
    }
    /**
     * s2s竞价模式才使用
     */
    protected void biddingS2sHadLoadGetNoAD() {

    }

    protected void biddingECPMLoss(AdLoader winner) {
        String message = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("") + getEcpmByProperty()
                + StringDecoderUtil.decodeString("")
                + winner.getSource().getSourceType()
                + StringDecoderUtil.decodeString("")
                + winner.getPositionId() + StringDecoderUtil.decodeString("")
                + winner.getEcpmByProperty();
        trackC2SBidResult(false, winner);
    }

    protected void biddingECPMWin(AdLoader second) {
        if (second != null) {
            String message = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                    + StringDecoderUtil.decodeString("") + positionId
                    + StringDecoderUtil.decodeString("") + getEcpmByProperty()
                    + StringDecoderUtil.decodeString("")
                    + second.getSource().getSourceType()
                    + StringDecoderUtil.decodeString("")
                    + second.getPositionId() + StringDecoderUtil.decodeString("")
                    + second.getEcpmByProperty();
        } else {
            String message = StringDecoderUtil.decodeString("") + getSource().getSourceType()
                    + StringDecoderUtil.decodeString("") + positionId
                    + StringDecoderUtil.decodeString("") + getEcpmByProperty()
                    + StringDecoderUtil.decodeString("");
        }
        trackC2SBidResult(true, second);
    }

    /**
     * 上报 C2S 竞价结果，价格单位为分
     */
    protected void trackC2SBidResult(boolean win, AdLoader other) {
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int price = other != null ? (int) (other.getEcpm() * 100.0) : 0;
            AdStatisticsReporter.reportAdResult(mStatisticsAdBean, win, price);
        }
    }

    protected void debugToast(String message) {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public AdInfo2 getAdInfo() {
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        AdSourceType adSourceType = getAdSourceTypeSafe();
        mAdInfo.setSourceType(adSourceType);
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        String pkgName = statisticsAdBean.getAdAppPackageName();
        mAdInfo.setPositionName(pkgName);
        return mAdInfo;
    }
    // 本地用于统计当前广告源的信息
    protected StatisticsAdBean mStatisticsAdBean;

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected void renderNativeView() {
        renderNativeView(null);
    }

    /**
     * 是否需要处于自定义渲染模式
     */
    public boolean isSupportNativeRender() {
        // 广告源SDK存在该 nativeAdData
        return nativeAdData == null ? false : true;
    }

    /**
     * 渲染原生广告
     */
    protected void renderNativeView(Activity activity) {
        if (params == null) {
            return;
        }

        ContextWrapper context = activity != null ? activity : application;
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            INativeAdRender nativeAdRender = null;
            if (params.getCusStyleRenderFactory() != null) {
                nativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
            }
            if (nativeAdRender == null) {
                nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
            }
            if (nativeAdRender instanceof BaseNativeAdRender) {
                ((BaseNativeAdRender) nativeAdRender).setAdStyle(adStyle);
                ((BaseNativeAdRender) nativeAdRender).setShakeEnable(enableShakeViewNRender);
            }
            // 包装一层
            nativeAdRender = wrapperRender(nativeAdRender);

            nativeAdRender.setEnableDownloadGuide(false);
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());

            // 父容器已有宽度时，让广告容器与其同宽
            int parentWidth = bannerContainer.getWidth();
            final ViewGroup adContainer = nativeAdRender.getAdContainer();
            ViewGroup renderBanner = nativeAdRender.getBannerContainer();
            if (parentWidth > 0) {
                adContainer.setLeft(0);
                adContainer.setRight(parentWidth);

                renderBanner.setLeft(0);
                renderBanner.setRight(parentWidth);
            }
            if (adContainer.getParent() != null) {
                String message = adContainer + StringDecoderUtil.decodeString("");
                if (adContainer.getParent() instanceof ViewGroup) {
                    String removeMessage = adContainer + StringDecoderUtil.decodeString("");
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
            }
            bannerContainer.addView(adContainer);
            nativeAdRender.setNativeDate(nativeAdData);
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            nativeAdRender.getAdContainer().setClickable(true);

            // 广告源层级解除广告 view 绑定
            AdViewHelper.bindViewRelease(bannerContainer, adContainer, () -> nativeAdData.unRegisterView());
        }
    }

    protected boolean isWrapHeight() {
        return false;
    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    public void disconnect() {
        if (adListener instanceof SimpleAdListenerWraper) {
            ((SimpleAdListenerWraper) adListener).delegate = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    public void destroy() {
        String debugToastMsg = this + StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("");

        try {
            if (mNativeInteractionDialog != null) {
                debugToastMsg = StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {

        }

        context = null;
        if (adListener != null) {
            if (adListener instanceof SimpleAdListenerWraper) {
                ((SimpleAdListenerWraper) adListener).delegate = null;
            }
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        //递归释放广告源
        if (nextLoader != null) {
            nextLoader.destroy();
        }
        params = null;
        removeObserver();
    }

    public void load() {
        String debugToastMsg = this.toString() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;

        // 当前广告源是缓存模式就要提前内部处理
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoderUtil.decodeString(""));
            return;
        }

        if (tryLoadCount >= ERROR_THRESHOLD) {
            loadNext();
            loadFailStat(StringDecoderUtil.decodeString(""));
        } else {

            timeOutHandler.postDelayed(() -> {
                LoadStatsReporter.reportLoadResult(
                        sessionId,
                        positionId,
                        source.getSourceType(),
                        500,
                        StringDecoderUtil.decodeString("")
                );

                loadNext();
                loadFailStat(StringDecoderUtil.decodeString(""));
                isTimeOut = true;
            }, bestWaiting);

            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

            int limitAdLoad = LoadStatsReporter.checkLoadLimit(
                    positionId,
                    this.source.getSourceType(),
                    mStatisticsAdBean.getCrowdId(),
                    property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE,
                    mStatisticsAdBean.getAdEcpm() == 0.0
            );

            if (limitAdLoad != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter.reportLimitedShow(mStatisticsAdBean, limitAdLoad);
                loadNext();
                return;
            }

            checkAndInit();
            loadAfterInit();
            LoadStatsReporter.reportLoadRequest(
                    sessionId,
                    positionId,
                    this.source.getSourceType()
            );
            if (source != null) {
                // uroi 上报
                StatisticsManager
                        .getInstance(application)
                        .reportUroi(mCsjCallbackId,
                                positionId,
                                UROIAdEnum.Operate.ad_request,
                                source.getSourceType(),
                                mEcpmPrice,
                                null);
            }
            tryLoadCount++;
        }
    }

    protected abstract void loadAfterInit();

    protected abstract void doShow(Activity activity);

    private void checkAndInit() {
        Context context = this.context != null ? this.context.getApplicationContext() : AdSdkManager.getApp();
        if (source != null && !source.isReady()) {
            synchronized (source.getSourceType()) {
                if (!source.isReady()) {
                    StringDecoderUtil.decodeString("");
                    String message = source.getSourceType() + StringDecoderUtil.decodeString("");
                    source.init(context, AdSdkManager.getSceneParams());
                    StringDecoderUtil.decodeString("");
                    message = source.getSourceType() + StringDecoderUtil.decodeString("");
                }
            }
        }
    }

    /**
     * @param code
     * @param adMsg
     */
    protected void loadFailStat(int code, String adMsg) {
        loadFailStat(code + StringDecoderUtil.decodeString("") + adMsg);
    }

    protected void loadFailStat(String errorMsg) {
        String tag = this.getSource().getSourceType() + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + errorMsg;
        if (isTimeOut || hasCallLoadFailStat) {
            return;
        }
        hasCallLoadFailStat = true;
        if (getSource() != null) {
            int code = FAILED_DEFAULT;
            String message = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
            if (!TextUtils.isEmpty(errorMsg)) {
                final String delim = StringDecoderUtil.decodeString("");
                boolean startWith = errorMsg.startsWith(delim);
                if (startWith || errorMsg.indexOf(StringDecoderUtil.decodeString("")) > 0) {
                    String[] splits = errorMsg.split(StringDecoderUtil.decodeString(""));
                    try {
                        code = startWith ? Integer.valueOf(StringDecoderUtil.decodeString("") + splits[1]) : Integer.valueOf(splits[0]);
                    } catch (Exception e) {

                    }

                    message = splits.length > 1 ? splits[splits.length - 1] : "";
                }
            }

            fillRealStatistics();
            long curMs = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(curMs);
            // 竞价 S2S 流程未记录取价时间时，这里补上结束时间
            if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
                mStatisticsAdBean.setS2sRequestPriceTime(curMs);
            }
            mStatisticsAdBean.setS2sRequestMaterialTime(curMs);

            AdStatisticsReporter.reportSourceRequest(mStatisticsAdBean, code, message);
            LoadStatsReporter.reportLoadResult(
                    sessionId,
                    positionId,
                    getSource().getSourceType(),
                    code,
                    message
            );
        }
    }

    protected void showFailStat(String errorMsg) {
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker != null && getSource() != null) {
            int code = FAILED_DEFAULT;
            String message = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
            if (!TextUtils.isEmpty(errorMsg)) {
                boolean startWith = errorMsg.startsWith(StringDecoderUtil.decodeString(""));
                if (startWith || errorMsg.indexOf(StringDecoderUtil.decodeString("")) > 0) {
                    String[] splits = errorMsg.split(StringDecoderUtil.decodeString(""));
                    try {
                        code = startWith ? Integer.valueOf(StringDecoderUtil.decodeString("") + splits[1]).intValue() : Integer.valueOf(splits[0]).intValue();
                    } catch (Exception e) {

                    }

                    message = splits.length > 1 ? splits[splits.length - 1] : "";
                }
            }

            String impressionType = StringDecoderUtil.decodeString(mTargetWorker.isPreloadRequested() ? "" : "");
            int impressionOrder = getImpressionOrder();
            mStatisticsAdBean.setImpressionType(impressionType);
            mStatisticsAdBean.setImpressionOrder(impressionOrder);
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            AdWorker realAdWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
            AdStatisticsReporter.reportAdImpression(mStatisticsAdBean, realAdWorker.newStatsSession(), code, message);
        }
    }

    private void onAdShowFailed(ErrorInfo error) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(error);
        } else {
            adListener.onAdShowFailed();
        }
    }

    protected void loadNext() {
        if (isTimeOut || hadCallLoadNext) {
            return;
        }
        hadCallLoadNext = true;

        mHasLoadResult = true;
        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }
        resetLoadAdTimeOutHandler();

        if (parentAdLoaderStratifyGroup != null) {
            StringDecoderUtil.decodeString("");
            parentAdLoaderStratifyGroup.postLoadFailure(this);
        }
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        curADSourceEcpmPrice = price;
        if (mStatisticsAdBean != null && price != null) {
            mStatisticsAdBean.setAdEcpm(price);
            mStatisticsAdBean.setAdEcpmReveal(0.0);
        }
    }

    /**
     * 广告是否加载成功（竞价模式加载不出广告也算高层广告位加载成功）
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        } else if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
            //当前为s2s竞价模式，并且s2s竞价请求ecpm成功过，且后续s2s广告源没有加载过
            return this;
        } else if (nextLoader != null) {
            return nextLoader.getSucceedLoaderConsiderS2S();

        }
        return null;
    }

    /**
     * 广告是否加载成功
     */
    public AdLoader getSucceedLoader() {
        if (loadSucceed) {
            return this;
        } else if (nextLoader != null) {
            return nextLoader.getSucceedLoader();

        }
        return null;
    }

    /**
     * 多层模式使用
     *
     * @return 源权重
     */
    public int getIndex() {
        return getWeightL();
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int expireTime) {
        this.cacheExpireTime = expireTime;
    }

    public double getEcpm() {
        if (curADSourceEcpmPrice == null) {
            if (thirdEcpm == null) {
                return 0d;
            } else {
                return thirdEcpm;
            }
        } else {
            return curADSourceEcpmPrice;
        }
    }

    /**
     * 获取广告的 ecpm 根据是否是竞价模式(竞价或多层模式返回curADSourceEcpmPrice)
     *
     * @return
     */
    public double getEcpmByProperty() {
        if (this.property != PROPERTY_IS_BIDDING_MODE &&
                this.property != PROPERTY_IS_MULTILEVEL_MODE) {
            if (thirdEcpm == null) {
                return 0d;
            } else {
                return thirdEcpm;
            }
        } else {
            if (curADSourceEcpmPrice == null) {
                return 0d;
            } else {
                return curADSourceEcpmPrice;
            }
        }
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }


    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        mRequestConfigTimeCost = requestConfigTimeCost;
    }

    /**
     * 是否需要添加到 AdCache
     *
     * @return
     */
    public boolean isSupportPreLoad() {
        if (!isSupportCache()) {
            return false;
        }

        return true;
    }

    /**
     * 配置的广告 id 以分隔符拆分为两段，不足两段时第二段为空
     */
    protected String[] getConfigAdIds(String adId) {
        if (!TextUtils.isEmpty(adId) && adId.contains(StringDecoderUtil.decodeString(""))) {
            String[] ids = adId.split(StringDecoderUtil.decodeString(""));
            if (ids.length > 1) {
                return ids;
            }
        }
        return new String[]{adId, ""};
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /**
     * 多层模式使用
     *
     * @return 源优先级
     */
    public int getPriorityS() {
        return priorityS;
    }

    /**
     * 多层模式使用
     *
     * @return 源权重
     */
    public int getWeightL() {
        return weightL;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    protected void setAdvertisersEvent() {
    }

    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> {
            loadNext();
            loadFailStat(StringDecoderUtil.decodeString(""));
            isTimeOut = true;
        }, bestWaiting);
    }

    protected void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected IAdListener getSourceListener() {
        if (adListener != null && adListener instanceof SimpleAdListenerWraper) {
            return ((SimpleAdListenerWraper) adListener).getSourceListener();
        } else {
            return null;
        }
    }

    protected void onLoadAdFailed(String errorMsg) {
        String tag = AdLoader.class.getSimpleName() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + errorMsg;
    }

    protected String getThridPartAdSdkVn() {
        String ver = source.getVersionName();
        if (!TextUtils.isEmpty(ver)) {
            return ver;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadVersionConfig(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getTargetName() : StringDecoderUtil.decodeString("");
    }

    protected int getThridPartAdSdkVc() {
        int ver = source.getVersionCode();
        if (ver > 0) {
            return ver;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadVersionConfig(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getTargetCode() : 0;
    }

    // 原生插屏弹窗
    protected NativeInteractionDialog mNativeInteractionDialog;
    private int impressionOrder;
    private AdVersionRegistry.VersionConfig mVersionInfo;

    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 interactionView = new NativeInteractionView2(
                application,
                adStyle,
                params,
                nativeAdData,
                new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        if (mNativeInteractionDialog != null) {
                            if (mNativeInteractionDialog.isShowing()) {
                                mNativeInteractionDialog.dismiss();
                            }
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }
        ) {
            @Override
            protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
                IInteractionAdRender wrapped = AdLoader.this.wrapperRender(render);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return wrapped;
            }
        };

        //原生插屏设置容错点击率
        interactionView.setErrorClickRate(errorClickRate);
        interactionView.setTotalCountdownTime(maxCountDownTime);
        interactionView.render();
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(interactionView);
            mNativeInteractionDialog.show();
        }
    }

    public void show(Activity activity, int specifyAdStyle) {
        mSpecifyAdStyle = specifyAdStyle;
        fillRealStatistics();
        int targetStyle = adStyle;
        if (mSpecifyAdStyle >= 0) {
            adStyle = mSpecifyAdStyle;
        }

        if (loadSucceed) {
            // 广告已加载成功
            if (hasTransferShow) {
                // 广告已展示过
                String errorMessage = this.toString() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;

                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
                } else {
                    ErrorInfo error = new ErrorInfo();
                    error.setCode(FAILED_AD_HAS_SHOW);
                    error.setMessage(StringDecoderUtil.decodeString(""));
                    onAdShowFailed(error);
                }
            } else {
                // 第一次展示
                hasTransferShow = true;

                String cacheKey = null;
                // 记录 AdWorker 的缓存 key
                if (mTargetWorker != null) {
                    cacheKey = mTargetWorker.getCacheKey();
                    int type = 0;
                    if (isHighEcpmPoolCache()) {
                        type = 1;
                    } else if (isAdCodeSharePoolCache()) {
                        type = 2;
                    }
                    CachePoolRemoveOperatorFactory.create(type, mTargetWorker, AD_LOG_TAG).remove(mStatisticsAdBean, this);

                    String errorMessage = StringDecoderUtil.decodeString("") + getSceneAdId() + StringDecoderUtil.decodeString("") + getPositionId() + StringDecoderUtil.decodeString("");
                    errorMessage = this.toString() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;

                    if (parentAdLoaderStratifyGroup != null) {
                        errorMessage = parentAdLoaderStratifyGroup.logTag + StringDecoderUtil.decodeString("") + positionId;
                    } else {
                        errorMessage = StringDecoderUtil.decodeString("") + positionId;
                    }
                }

                AdWorker realAdWorker = null;
                if (getShowCacheAdWorker() != null) {
                    realAdWorker = getShowCacheAdWorker();
                } else {
                    realAdWorker = getTargetWorker();
                }
                if (realAdWorker != null) {
                    long lastCacheTime = realAdWorker.getCacheTime(realAdWorker.getStrategy().getSessionId2());
                    mStatisticsAdBean.setBeforeShowTime(lastCacheTime);
                }

                preDoShow(activity);
                doShow(activity);

                BidRecordManager.getInstance().markShowed(sessionId, mSessionId, positionType);
                // doShow(activity) 之后 params 可能已被置空
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType, new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }
                checkPushCache(cacheKey);
            }
        } else {
            String errorMessage = this.toString() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId;

            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
            } else {
                ErrorInfo error = new ErrorInfo();
                error.setCode(FAILED_AD_HAS_SHOW);
                error.setMessage(StringDecoderUtil.decodeString(""));
                onAdShowFailed(error);
            }
        }
        adStyle = targetStyle;
    }

    /**
     * 统一上报广告点击事件
     */
    protected void doAdClickStatistics(SceneAdRequest ad) {
        doAdClickStatistics(ad, positionId, getSource().getSourceType());
    }

    /**
     * 统一上报广告加载事件
     */
    protected void doAdLoadStatistics() {
        if (getSource() != null) {
            AdStatisticsReporter.reportSourceRequest(mStatisticsAdBean, 200, "");

            // uroi 上报
            StatisticsManager
                    .getInstance(application)
                    .reportUroi(mCsjCallbackId,
                            positionId,
                            UROIAdEnum.Operate.ad_fill,
                            getSource().getSourceType(),
                            mEcpmPrice,
                            null);

        }
    }

    protected void doAdClickStatistics(SceneAdRequest ad, String adPositionId, String sourceType) {
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application)
                        .trackSceneAd(ad, sourceType, adPositionId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    StatisticsAdBean masterBean = getStatisticsAdBean();
                    masterBean.setUnitRequestNum(mTargetWorker.getIntStat(sessionId));
                    masterBean.setUnitRequestType(mTargetWorker.getStringStat(sessionId));
                    AdStatisticsReporter.reportAdClick(mStatisticsAdBean);
                }

                // uroi 上报
                StatisticsManager
                        .getInstance(application)
                        .reportUroi(
                                mCsjCallbackId,
                                positionId,
                                UROIAdEnum.Operate.ad_click,
                                getSource().getSourceType(),
                                mEcpmPrice,
                                getNativeADData() != null ? getNativeADData().getTitle() : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void doAdShowStatistics(SceneAdRequest ad) {
        doAdShowStatistics(ad, positionId, getSource().getSourceType());
    }

    protected void doAdShowStatistics(SceneAdRequest ad, String adPositionId, String sourceType) {
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application)
                        .trackSceneAdShow(ad, sourceType, adPositionId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    String impressionType = StringDecoderUtil.decodeString(mTargetWorker.isPreloadRequested() ? "" : "");
                    final int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);

                    AdWorker realAdWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
                    AdStatisticsReporter.reportAdImpression(mStatisticsAdBean, realAdWorker.newStatsSession(), 200, "");
                }

                // uroi 上报
                StatisticsManager
                        .getInstance(application)
                        .reportUroi(mCsjCallbackId,
                                positionId,
                                UROIAdEnum.Operate.ad_show,
                                getSource().getSourceType(),
                                mEcpmPrice,
                                getNativeADData() != null ? getNativeADData().getTitle() : null);

                if (AdSdkManager.isAdManagerActive()) {
                    AdSdkManager.getAdManager();
                    StatisticsManager.getInstance(application);
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void doVideoAdStatistics(String event) {
        if (getSource() != null) {
            try {
                Map<String, Object> data = new HashMap<>();
                data.put(StringDecoderUtil.decodeString(""), event);
                if (getTransparentStatistics() != null) {
                    data.putAll(getTransparentStatistics());
                }
                StatisticsManager.getInstance(application)
                        .reportAdLoad(sceneAdId, getSource().getSourceType(), positionId, adStyle, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO ||
                getAdSourceType() == AdSourceType.FULL_VIDEO;
    }


    private class SimpleAdListenerWraper implements IAdListenerProxy {
        IAdListener delegate;

        SimpleAdListenerWraper(IAdListener listener) {
            delegate = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            IAdListener listener = delegate;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return listener;
        }

        @Override
        public void onAdClicked() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (delegate != null) {
                delegate.onAdClicked();
            }

            LaunchTimeStore.recordLaunchTime(AdSdkManager.getApp());

            String adPkgName = mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(adPkgName)) {
                if (AppUtils.isAppInstalled(adPkgName)) {
                    mStatisticsAdBean.setInstall(true);
                }
            }

            doAdClickStatistics(mSceneAdRequest);

            StatisticsUploader.getInstance().onAdClick(AdStatisticsInfo.create(mStatisticsAdBean));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onAdLoaded() {
            String tag = StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");
            String detailMessage = StringDecoderUtil.decodeString("") + mSessionId + StringDecoderUtil.decodeString("") + getEcpm() + StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + source.getRealSourceType()
                    + StringDecoderUtil.decodeString("") + sessionId;
            if (isTimeOut) {
                for (int i = 0; i < 10; i++) {}
                return;
            } else {
                //成功率统计
                LoadStatsReporter.reportLoadResult(
                        sessionId,
                        positionId,
                        getSource().getSourceType(),
                        200,
                        ""
                );
            }
            resetLoadAdTimeOutHandler();

            mHasLoadResult = true;
            loadSucceed = true;

            setAdvertisersEvent();

            mergeAdInfoStatistcs();

            long curMs = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(curMs);
            mStatisticsAdBean.setS2sRequestMaterialTime(curMs);
            doAdLoadStatistics();

            String errorMessage = toString() + StringDecoderUtil.decodeString("") + productADId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + adLoadedTakeTime;
            boolean writeLog = isWriteLog;

            // 广告加载成功
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.postBidFailure(AdLoader.this);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdFailed(String errorMsg) {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + errorMsg;

            if (isTimeOut) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            resetLoadAdTimeOutHandler();

            onLoadAdFailed(errorMsg);

            if (delegate != null) {
                delegate.onAdFailed(errorMsg);
            }
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onAdShowed() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + SystemClock.uptimeMillis();

            if (mIsNotifyShowEvent) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            AdLoadCounter.getInstance().recordLoad(AdLoader.this);
            int curShowCount = AdLoadCounter.getInstance().getPositionLoadCount(positionType);
            mStatisticsAdBean.setTodayImpTimes(curShowCount);
            int totalShowCount = AdLoadCounter.getInstance().getPositionShowCount(positionType);
            mStatisticsAdBean.setTotalImpTimes(totalShowCount);

            ImpressionLimiter.recordShown(AdLoader.this);
            FeedbackCollector.getInstance().recordShow(AdLoader.this);

            if (needRecordShowCount) {
                AdLoadCounter.getInstance().increaseDayCount(recordShowCountKey);
            } else {
                StringDecoderUtil.decodeString("");
                String errorMessage = StringDecoderUtil.decodeString("") + recordShowCountKey;
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());

            StatisticsAdCache.getInstance().putBean(mSessionId, mStatisticsAdBean);
            if (delegate != null) {
                delegate.onAdShowed();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoderUtil.decodeString(""));
            }

            doAdShowStatistics(mSceneAdRequest);
            mIsNotifyShowEvent = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdClosed() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            mIsClose = true;

            if (mTargetWorker != null) {
                StatisticsAdBean masterBean = getStatisticsAdBean();
                masterBean.setUnitRequestNum(mTargetWorker.getIntStat(sessionId));
                masterBean.setUnitRequestType(mTargetWorker.getStringStat(sessionId));
                AdStatisticsReporter.reportAdClose(mStatisticsAdBean);
            }

            if (delegate != null) {
                delegate.onAdClosed();
            }

            removeObserver();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdExtraReward(AdExtraReward reward) {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (mTargetWorker != null) {
                StatisticsAdBean masterBean = getStatisticsAdBean();
                masterBean.setUnitRequestNum(mTargetWorker.getIntStat(sessionId));
                masterBean.setUnitRequestType(mTargetWorker.getStringStat(sessionId));
                AdStatisticsReporter.reportAdReward(mStatisticsAdBean);
            }

            if (delegate != null && delegate instanceof IAdListener2) {
                ((IAdListener2) delegate).onAdExtraReward(reward);
            }
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onStimulateSuccess() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (mTargetWorker != null) {
                StatisticsAdBean masterBean = getStatisticsAdBean();
                masterBean.setUnitRequestNum(mTargetWorker.getIntStat(sessionId));
                masterBean.setUnitRequestType(mTargetWorker.getStringStat(sessionId));
                AdStatisticsReporter.reportRewardRequest(mStatisticsAdBean);
            }

            if (delegate != null) {
                delegate.onStimulateSuccess();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onVideoFinish() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (delegate != null) {
                delegate.onVideoFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoderUtil.decodeString(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onSkippedVideo() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (delegate != null) {
                delegate.onSkippedVideo();
            }

            doVideoAdStatistics(StringDecoderUtil.decodeString(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onRewardFinish() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (delegate != null) {
                delegate.onRewardFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoderUtil.decodeString(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * 广告显示失败
         *
         * @param error
         */
        @Override
        public void onAdShowFailed(ErrorInfo error) {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + error.toString();
            if (delegate != null && delegate instanceof IAdListener2) {
                ((IAdListener2) delegate).onAdShowFailed(error);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onAdShowFailed() {
            String tag = getSource().getSourceType() + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("");

            if (delegate != null) {
                delegate.onAdShowFailed();

            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    protected String makeRewardCallbackUserid() {
        return String.format(StringDecoderUtil.decodeString(""), AdSdkManager.getPrdid(), Machine.getAndroidId(application));
    }

    protected String makeRewardCallbackExtraData() {
        ExtraRewardParamCreator creator = AdSdkManager.getSceneParams().getExtraRewardParamCreator();
        if (creator != null) {
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoderUtil.decodeString(""), source.getSourceType());
            data.put(StringDecoderUtil.decodeString(""), sceneAdId);
            data.put(StringDecoderUtil.decodeString(""), positionId);
            data.put(StringDecoderUtil.decodeString(""), String.valueOf(getEcpm()));
            data.put(StringDecoderUtil.decodeString(""), mSessionId);
            final String extra = creator.create(data);
            if (!TextUtils.isEmpty(extra)) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + extra;
                return extra;
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), Machine.getAndroidId(application));
            jsonObject.put(StringDecoderUtil.decodeString(""), AdSdkManager.getMdidInfo().getCdid());
            jsonObject.put(StringDecoderUtil.decodeString(""), getEcpm());
            jsonObject.put(StringDecoderUtil.decodeString(""), positionId);
            jsonObject.put(StringDecoderUtil.decodeString(""), positionType);
            jsonObject.put(StringDecoderUtil.decodeString(""), mSessionId);
            jsonObject.put(StringDecoderUtil.decodeString(""), mStatisticsAdBean.getSessionId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return StringDecoderUtil.decodeString("");
        }
    }

    protected Map<String, Object> getTransparentStatistics() {
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put(StringDecoderUtil.decodeString(""), getThridPartAdSdkVn());
        extraMap.put(StringDecoderUtil.decodeString(""), getThridPartAdSdkVc());

        extraMap.put(StringDecoderUtil.decodeString(""), mCurrentIndex + 1);
        if (curADSourceEcpmPrice != null) {
            extraMap.put(StringDecoderUtil.decodeString(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            extraMap.put(StringDecoderUtil.decodeString(""), thirdEcpm);
        }

        extraMap.put(StringDecoderUtil.decodeString(""), mSessionId);
        extraMap.put(StringDecoderUtil.decodeString(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType sourceType = getAdSourceTypeSafe();
        if (sourceType != null) {
            extraMap.put(StringDecoderUtil.decodeString(""), sourceType.getType());
        }
        return extraMap;
    }


    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> extraMap = new HashMap<>();
        if (nativeAdData != null) {
            extraMap.put(StringDecoderUtil.decodeString(""), nativeAdData.isIsApp());
            extraMap.put(StringDecoderUtil.decodeString(""), nativeAdData.getTitle());
        }
        extraMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        return extraMap;
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    /**
     * 设置所属的分层组，并据此更新日志 tag
     *
     * @param parentAdLoaderStratifyGroup
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        AD_LOG_TAG = parentAdLoaderStratifyGroup.cacheKey + StringDecoderUtil.decodeString("") + source.getSourceType();
    }

    public void setStatisticsAdBean(StatisticsAdBean bean) {
        mStatisticsAdBean = bean;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setLimitConfig(PositionConfigBean positionConfig) {
        AdStatisticsReporter.applyPositionLimits(mStatisticsAdBean, positionConfig);
        mStatisticsAdBean.setUseLocalStg(positionConfig.isCache());
    }

    /**
     * 将 AdLoader 转换为缓存状态
     */
    public AdLoader toCache() {
        // 清空依赖的 Context
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof SimpleAdListenerWraper) {
            ((SimpleAdListenerWraper) adListener).delegate = null;
        }

        // 缓存层置为 null
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();

        getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isCacheStrategy()) {
                getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
            } else if (mTargetWorker.isPreloadMode()) {
                getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
            } else if (mTargetWorker.isPreloadRequested()) {
                getStatisticsAdBean().setStgType(StringDecoderUtil.decodeString(""));
            }
        }

        return this;
    }

    /**
     * 将缓存的 AdLoader 重新绑定到新的展示请求
     */
    public AdLoader toEntity(Context context, AdWorker worker, AdWorkerParams params, String cacheRequestId, IAdListener2 adListener) {
        String tag = StringDecoderUtil.decodeString("") + cacheRequestId + StringDecoderUtil.decodeString("") + sessionId;
        mStatisticsAdBean.setReqSessionId(cacheRequestId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }
        this.context = context;
        this.adListener = new SimpleAdListenerWraper(adListener);
        if (this.nativeAdData != null) {
            this.nativeAdData.setAdListener((SimpleAdListenerWraper) this.adListener);
        }
        this.params = params;
        this.showCacheAdWorker = worker;

        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            // 统计通投广告池填充的时候 adPositionId
            mStatisticsAdBean.setAdpoolAdposId(worker.getAdPositionKey());
        }

        return this;
    }

    private void fillRealStatistics() {
        AdWorker showCacheAdWorker = getShowCacheAdWorker();
        String currentAdPosKey = null;
        String currentvAdPosId = null;

        if (showCacheAdWorker != null) {
            if (showCacheAdWorker.getParams() != null) {
                params = showCacheAdWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            currentvAdPosId = showCacheAdWorker.getVirtualAdPosId();
            currentAdPosKey = showCacheAdWorker.getAdPositionKey();
            mStatisticsAdBean.setLoadMode(showCacheAdWorker.getAdPositionTypeBinary());
        } else if (getTargetWorker() != null) {
            AdWorker worker = getTargetWorker();
            currentvAdPosId = worker.getVirtualAdPosId();
            currentAdPosKey = worker.getAdPositionKey();
            if (worker.getParams() != null) {
                params = worker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
        }

        String message = StringDecoderUtil.decodeString("") + mStatisticsAdBean.getReqSessionId();

        // 更新 AdPositionID
        String realAdPosId = mStatisticsAdBean.getAdPosId();
        // 获取当前正在展示广告位 key 的详细信息
        PositionConfigBean currentAdPos = AdConfigCache.loadPositionConfig(currentAdPosKey);
        mStatisticsAdBean.setAdPosId(currentAdPosKey);

        if (currentAdPos != null) {
            mStatisticsAdBean.setAdPosName(currentAdPos.getAdPosName());
            mStatisticsAdBean.setvAdPosId(currentAdPos.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(currentAdPos.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(currentAdPos.getVadPosName());
            mStatisticsAdBean.setFillAdpos(realAdPosId);
            if (isAdCodeSharePoolCache()) {
                int fillType = 1;
                if (sceneAdId.equals(currentAdPosKey)) {
                    // 等于真实广告位 Id
                    fillType = 0;
                } else if (vAdPosId == null || !vAdPosId.equals(currentvAdPosId)) {
                    // 其他情况（当前广告位是其他位置的广告位）
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(3);
            } else {
                if (vAdPosId != null && !sceneAdId.equals(currentAdPosKey)) {
                    mStatisticsAdBean.setFillType(1);
                } else {
                    mStatisticsAdBean.setFillType(0);
                }
            }
        }

        fixCacheAdStyle();
    }

    private void fixCacheAdStyle() {
        AdWorker showCacheAdWorker = getShowCacheAdWorker();
        String currentAdPosKey = "";
        int currentAdStyle = -1;
        if (showCacheAdWorker != null) {
            currentAdPosKey = showCacheAdWorker.getAdPositionKey();
            PositionConfigBean currentAdPos = AdConfigCache.loadPositionConfig(currentAdPosKey);
            if (currentAdPos != null) {
                if (currentAdPos.getAdConfig() != null && currentAdPos.getAdConfig().size() > 0) {
                    currentAdStyle = currentAdPos.getAdConfig().get(0).getAdStyle();
                } else if (currentAdPos.getBidConfigs() != null && currentAdPos.getBidConfigs().size() > 0) {
                    currentAdStyle = currentAdPos.getBidConfigs().get(0).getAdStyle();
                }
            }
        }
        if (currentAdStyle > 0) {
            String errorMessage = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") + sceneAdId + StringDecoderUtil.decodeString("") + adStyle + StringDecoderUtil.decodeString("") + currentAdPosKey + StringDecoderUtil.decodeString("") + currentAdStyle;
            mStatisticsAdBean.setAdStyle(String.valueOf(currentAdStyle));
            adStyle = currentAdStyle;
        }
    }

    /**
     * 展示后检查缓存或者缓存池中是否有广告，需要时补充
     */
    private void checkPushCache(String cacheKey) {
        StringDecoderUtil.decodeString("");
        if (isHighEcpmPoolCache()) {
            String debugTag = StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("");
            if (!AbstractLoaderCache.getPrimaryService().hasCache(cacheKey)) {
                debugTag = StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("") + cacheKey + StringDecoderUtil.decodeString("");
                HighEcpmPositionLoader.getInstance().loadPosition(cacheKey);
            }
            return;
        }
        StringDecoderUtil.decodeString("");

        AdWorker realAdWorker = null;
        if (getShowCacheAdWorker() != null) {
            realAdWorker = getShowCacheAdWorker();
        } else {
            realAdWorker = getTargetWorker();
        }

        if (realAdWorker != null) {
            // 判断当前 AdWorker 对应的广告位是否有存在的缓存
            AdLoader cacheLoader = AbstractLoaderCache.getSecondaryService().getLoader(realAdWorker.getEffectiveAdPosId());
            String debugTag = StringDecoderUtil.decodeString("") + (cacheLoader != null);
            if (cacheLoader == null) {
                if (!AbstractLoaderCache.getTertiaryService().containsPosition(realAdWorker.getEffectiveAdPosId(), realAdWorker.getAdPositionTypeKey())) {
                    StringDecoderUtil.decodeString("");
                    PreLoadManager.getInstance().showCachedAd(parentAdLoaderStratifyGroup);
                } else {
                    StringDecoderUtil.decodeString("");
                }

                if (isAdCodeSharePoolCache()) {
                    StringDecoderUtil.decodeString("");
                    boolean hasSharePoolCache = AbstractLoaderCache.getTertiaryService().hasCache(realAdWorker.getAdPositionTypeKey());
                    debugTag = StringDecoderUtil.decodeString("") + hasSharePoolCache;

                    if (!hasSharePoolCache) {
                        debugTag = StringDecoderUtil.decodeString("") + isCache();

                        if (isCache()) {
                            if (cacheQuoteCount > 1) {
                                debugTag = StringDecoderUtil.decodeString("") + positionId
                                        + StringDecoderUtil.decodeString("") + cacheQuoteCount + ((cacheQuoteCount > 1) ? StringDecoderUtil.decodeString("") : "");
                                if (getTargetWorker() != null) {
                                    PreLoadManager.getInstance().showAd(getTargetWorker().getStrategy(), false);
                                } else {
                                    PreLoadManager.getInstance().showAd(parentAdLoaderStratifyGroup, false);
                                }
                                return;
                            }
                            debugTag = StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("");
                        } else {
                            debugTag = StringDecoderUtil.decodeString("") + cacheQuoteCount;
                        }
                    } else {
                        StringDecoderUtil.decodeString("");
                    }
                } else if (isVADPosIdRequest()) {
                    debugTag = StringDecoderUtil.decodeString("") + portionId + StringDecoderUtil.decodeString("");
                    PreLoadManager.getInstance().showAd(parentAdLoaderStratifyGroup, false);
                    return;
                }
            } else {
                StringDecoderUtil.decodeString("");
            }
        }

        if (realAdWorker != null) {
            StringDecoderUtil.decodeString("");
            PreLoadManager.getInstance().fillFromCache(realAdWorker);
        }
    }
}
