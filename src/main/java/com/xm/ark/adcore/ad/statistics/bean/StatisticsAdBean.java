package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 使用策略时量的方式
     */
    public static final String STG_FROM_REQUEST = StringDecoderUtil.decodeString("");
    public static final String STG_FROM_CACHE = StringDecoderUtil.decodeString("");
    /** 请求对比出最高ecpm */
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoderUtil.decodeString("");
    /** 从高ecpm池中取的 广告*/
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoderUtil.decodeString("");


    /**
     * 广告展示的方式
     */
    public static final String AD_FROM_REQUEST = StringDecoderUtil.decodeString("");
    public static final String AD_FROM_CACHE = StringDecoderUtil.decodeString("");

    private String configResultMessage;
    private int configResultCode;
    /** 等待多久才去请求广告 */
    private long stratifyBestWaiting = -1;
    /** 数据类型 */
    private String impressionType;
    /** 广告位填充数量 */
    private int fillCount;
    /** 广告单元请求数量 */
    private int unitRequestNum;
    /** 广告单元请求广告的方式 */
    private String unitRequestType;
    /** 广告单元内广告排序 */
    private int impressionOrder;
    /** 广告来源ID */
    private String sourceId;
    /** 广告单元ID */
    private String placementId;
    /** 广告聚合平台 */
    private String mediation;
    /** 广告聚合平台AdapterId */
    private String mediationId;
    /** 广告类型 */
    private int adType;
    /** 广告样式 */
    private String adStyle;
    /** 广告样式名称 */
    private String adStyleName;
    /** 广告渲染模式 */
    private String adMode;
    private String priority;
    /** 广告权重 */
    private int weight;
    private double adEcpm;
    /** 数字类型的广告收益(系数之后的) */
    private double adEcpmReveal;
    /** 广告主 */
    private String advertiser;
    /** 广告主标题 */
    private String adTitle;
    /** 广告主描述 */
    private String adDesc;
    /** 广告主图标 */
    private String adIcon;
    /** 广告主大图或组图 */
    private String adImage;
    /** 开始请求时间 */
    private long startRequestTime;
    /** 请求结束时间 */
    private long finishRequestTime;
    /** S2S价格返回时间 */
    private long s2sRequestPriceTime;
    /** S2S开始请求素材时间 */
    private long s2sStartRequestMaterialTime;
    /** S2S素材返回时间 */
    private long s2sRequestMaterialTime;
    /** 开始展示广告时间 */
    private long startShowTime;
    /** 展示前时间 */
    private Long beforeShowTime;

    /** 缓存广告的广告位 */
    private String cachePlacementId;
    /** 缓存广告的资源位 */
    private String cacheSourceId;
    /** 缓存广告位权重 */
    private String cachePlacementPriority;
    /** 缓存广告的ecpm */
    private double cachePlacementEcpm = -1d;

    /** 当前广告的广告位 */
    private String currentPlacementId;
    /** 当前广告的资源位 */
    private String currentSourceId;
    /** 当前广告位权重 */
    private String currentPlacementPriority;
    /** 当前广告的ecpm */
    private double currentPlacementEcpm = -1d;

    /** 是否使用了内部缓存的策略 */
    private boolean isUseLocalStg;
    /** 预加载方式，0：实时请求 1：启动预加载 2：展现后预加载 3：缓存（候选）对比展示（预加载） 4：填充高价 */
    private int preloadType;
    private String stgId;
    private String stgName;
    /** 策略类型 */
    private String stgType;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    private boolean isOpenShare = AdConfigManager.isOpenShareEnabled();
    private double adPoolCachePlacementEcpm = -1d;
    private double winAdPoolCachePlacementEcpm = -1d;

    private int showLimit = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private Double promotionPrdEcpm;
    private String projectId;
    private String adpoolAdposId;
    private String adSdkVersionName;
    private int adSdkVersionCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private String aderIds;
    private String adFromId;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adReflectionAbnormalClassName;
    private int targetAdWorkerHashCode = -1;

    private long cacheTake;
    private boolean isSubPackage;
    /** 是否上报Source请求数据 */
    private boolean isSourceRequestUpload;
    /** 是第一次安装，还是已安装 */
    private boolean isInstall;
    /** CSJ请求ID */
    @Deprecated
    private String csjRequestId;
    /** 请求ID */
    private String placementRequestId;
    private JSONObject eventDataJsonObject;
    private String cachePoolStrWhenAdShow;
    /** 广告填充方式 */
    private int fillType;
    /** 由此广告位填充的广告位 */
    private String fillAdpos;
    private String sourceSessionId;
    /** 广告被限制的类型 */
    private int limitType;
    /** 限制广告的策略ID */
    private String limitStg;
    /** 限制广告的聚合平台 */
    private List<String> limitPlatform;
    /** 限制广告的广告位 */
    private List<String> limitAdId;
    private String mSessionId;

    public static final int NOT_SET = -1;

    /**
     * 广告填充方式 数据接入 默认类型
     */
    public static final int FILL_TYPE_NORMAL = 0;
    /**
     * 广告填充方式 数据接入 虚拟广告位填充
     */
    public static final int FILL_TYPE_V_AD_POS = 1;

    /**
     * 广告填充方式 数据接入 广告位共享池填充
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;

    /**
     * 广告填充方式 数据接入 高ecpm填充
     */
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;

    /**
     * 预加载方式：0：实时请求
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;
    /**
     * 预加载方式：1：启动预加载
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;
    /**
     * 预加载方式：2：展现后预加载
     */
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;
    /**
     * 预加载方式：3：缓存（候选）对比展示（预加载）
     */
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;
    /**
     * 预加载方式：4：填充高价
     */
    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;

    public static final int LIMIT_CODE_BIT = 4;
    /**
     * 若广告被限制，被限制的类型 产品内限制
     */
    public static final int LIMIT_PRODUCT = 1;
    /**
     * 若广告被限制，被限制的类型 广告位限制
     */
    public static final int LIMIT_AD_POS_TYPE = 2;
    /**
     * 若广告被限制，被限制的类型 广告源限制
     */
    public static final int LIMIT_SOURCE = 3;

    /**
     * 缓存广告事件：过期
     */
    public static final int CACHE_EVENT_EXPIRED = 1;
    /**
     * 缓存广告事件：被展示
     */
    public static final int CACHE_EVENT_HAD_SHOW = 2;
    /**
     * 缓存广告事件：缓存被移出
     */
    public static final int CACHE_EVENT_REMOVE = 3;


    public StatisticsAdBean() {
        super();
    }

    public int getFillType() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return fillType;
    }

    public void setFillType(int fillType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.fillType = fillType;
    }
    public int getLimitType() {
        for (int i = 2; i > 4; i--) {
            continue;
        }
        return limitType;
    }

    public void setLimitType(int limitType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.limitType = limitType;
    }

    public String getLimitStg() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.limitStg = limitStg;
    }

    public List<String> getLimitPlatform() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        this.limitPlatform = limitPlatform;
    }

    public List<String> getLimitAdId() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.limitAdId = limitAdId;
    }

    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean configBean) {
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        
        statisticsAdBean.setAdPosDbId(configBean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(configBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(configBean.getVadPosName());
        statisticsAdBean.setAdPosName(configBean.getAdPosName());
        statisticsAdBean.setAdPositionType(configBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(configBean.getAdPositionTypeName());
        statisticsAdBean.setStgId(configBean.getStgId());
        statisticsAdBean.setStgName(configBean.getStgName());
        statisticsAdBean.setCrowdId(configBean.getCrowdId());
        statisticsAdBean.setAdModule(configBean.getModuleId());
        statisticsAdBean.setAdModuleName(configBean.getModuleName());
        statisticsAdBean.setEcpmLimit(configBean.getEcpmLimit());
        statisticsAdBean.setShowLimit(configBean.getShowLimit());
        statisticsAdBean.setUseLocalStg(configBean.isCache());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return statisticsAdBean;
    }

    public String getCrowdId() {
        for (int i = 1; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.crowdId = crowdId;
    }

    public long getAdClickTake() {
        if (startShowTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        long adClickTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adClickTake;
    }

    public long getAdCloseTake() {
        if (startShowTime <= 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        long adCloseTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adCloseTake;
    }

    public long getAdRequestTake() {
        if (startRequestTime <= 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        long adRequestTake = Math.max(0, finishRequestTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adRequestTake;
    }

    public long getAdRewardTake() {
        if (startShowTime <= 0) {
            for (int i = 1; i < 10; i++) {
                continue;
            }
            return 0;
        }
        long adRewardTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adRewardTake;
    }

    public long getAdRewardCloseTake() {
        if (startShowTime <= 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        long adRewardCloseTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adRewardCloseTake;
    }

    public Long getBeforeShowTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return beforeShowTime;
    }

    public void setBeforeShowTime(long beforeShowTime) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.beforeShowTime = beforeShowTime;
    }

    public long getAdImpressionTake() {
        if (finishRequestTime <= 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        long adImpressionTake = Math.max(0, startShowTime - finishRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adImpressionTake;
    }

    public long getAdImpressingTake() {
        if (beforeShowTime == null || beforeShowTime <= 0 || startShowTime <= 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        long adImpressingTake = Math.max(0, startShowTime - beforeShowTime);
        String message = StringDecoderUtil.decodeString("") + beforeShowTime
                + StringDecoderUtil.decodeString("") + startShowTime
                + StringDecoderUtil.decodeString("") + adImpressingTake
                + StringDecoderUtil.decodeString("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adImpressingTake;
    }

    public String getUnitRequestType() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.unitRequestType = unitRequestType;
    }

    public boolean isSubPackage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSubPackage;
    }

    public void setSubPackage(boolean sub) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        isSubPackage = sub;
    }

    public boolean isSourceRequestUpload() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        isSourceRequestUpload = sourceRequestUpload;
    }

    public boolean isInstall() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isInstall;
    }

    public void setInstall(boolean install) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        isInstall = install;
    }

    public int getPreloadType() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return preloadType;
    }

    public void setPreloadType(int preloadType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.preloadType = preloadType;
    }

    public long getCacheTake() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cacheTake;
    }

    public String getImpressionType() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.impressionType = impressionType;
    }

    public long getStratifyBestWaiting() {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        return stratifyBestWaiting;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public int getFillCount() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.fillCount = fillCount;
    }

    public int getUnitRequestNum() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.unitRequestNum = unitRequestNum;
    }

    public int getImpressionOrder() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.impressionOrder = impressionOrder;
    }

    public String getSourceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.sourceId = sourceId;
    }

    public String getPlacementId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return placementId;
    }

    public void setPlacementId(String placementId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.placementId = placementId;
    }

    public String getMediation() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mediation;
    }

    public void setMediation(String mediation) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.mediation = mediation;
    }

    public String getMediationId() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.mediationId = mediationId;
    }

    public int getAdType() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adType;
    }

    public void setAdType(int adType) {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        this.adType = adType;
    }

    public String getAdStyle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adStyle = adStyle;
    }

    public String getAdStyleName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adStyleName;
    }

    public void setAdStyleName(String adStyleName) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.adStyleName = adStyleName;
    }

    public String getAdMode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adMode;
    }

    public void setAdMode(String adMode) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adMode = adMode;
    }

    public String getPriority() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return priority;
    }

    public void setPriority(String priority) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.priority = priority;
    }

    public int getWeight() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return weight;
    }

    public void setWeight(int weight) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.weight = weight;
    }

    public double getAdEcpm() {
        for (int i = 2; i > 10; i++) {
            continue;
        }
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        for (int i = 2; i < 10; i++) {
            continue;
        }
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adEcpmReveal = adEcpmReveal;
    }

    public double getTrueEcpm() {
        double ecpm = getAdEcpm();
        if (ecpm == 0) {
            ecpm = getAdEcpmReveal();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return ecpm;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ecpm;
    }

    public String getAdvertiser() {
        for (int i = 2; i < 10; i++) {
            continue;
        }
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.advertiser = advertiser;
    }

    public String getAdTitle() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.adDesc = adDesc;
    }

    public String getAdIcon() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adIcon = adIcon;
    }

    public String getAdImage() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adImage;
    }

    public void setAdImage(String adImage) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adImage = adImage;
    }

    public long getStartRequestTime() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.finishRequestTime = finishRequestTime;
    }

    public long getS2SRequestPriceTake() {
        if (startRequestTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        long s2sRequestTake = Math.max(0, s2sRequestPriceTime - startRequestTime);
        for (int i = 1; i > 10; i++) {
            continue;
        }
        return s2sRequestTake;
    }

    public long getS2sRequestPriceTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s2sRequestPriceTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public long getS2SRequestMaterialTake() {
        if (s2sStartRequestMaterialTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        long s2sRequestMaterialTake = Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s2sRequestMaterialTake;
    }

    public long getS2sStartRequestMaterialTime() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return s2sStartRequestMaterialTime;
    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
    }

    public long getS2sRequestMaterialTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s2sRequestMaterialTime;
    }

    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
    }

    public long getStartShowTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return startShowTime;
    }

    public void setStartShowTime(long startShowTime) {
        for (int i = 1; i > 10; i++) {
            continue;
        }
        this.startShowTime = startShowTime;
    }

    public String getCachePlacementId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.cachePlacementId = cachePlacementId;
    }

    public String getCacheSourceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.cacheSourceId = cacheSourceId;
    }

    public String getCachePlacementPriority() {
        for (int i = 3; i < 10; i++) {
            continue;
        }
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public double getCachePlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public boolean isUseLocalStg() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isUseLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        isUseLocalStg = useLocalStg;
    }

    public String getCurrentPlacementId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentSourceId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.currentSourceId = currentSourceId;
    }

    public String getCurrentPlacementPriority() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public double getCurrentPlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public String getStgId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stgId;
    }

    public void setStgId(String stgId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.stgId = stgId;
    }

    public String getStgName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stgName;
    }

    public void setStgName(String stgName) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.stgName = stgName;
    }

    public String getStgType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stgType;
    }

    public void setStgType(String stgType) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.stgType = stgType;
    }

    public String getAdModule() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adModule;
    }

    public void setAdModule(String adModule) {
        for (int i = 0; i < 10; i++) {
            continue;
        }
        this.adModule = adModule;
    }

    public String getAdModuleName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        for (int i = 1; i > 10; i++) {
            continue;
        }
        this.adModuleName = adModuleName;
    }

    public boolean isOpenShare() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (!AdConfigManager.isOpenShareEnabled()) {
            openShare = false;
        }
        this.isOpenShare = openShare;
    }

    public double getAdPoolCachePlacementEcpm() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    public int getShowLimit() {
        for (int i = 1; i < 10; i++) {
            continue;
        }
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.ecpmLimit = ecpmLimit;
    }

    public Double getPromotionPrdEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return promotionPrdEcpm;
    }

    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.promotionPrdEcpm = promotionPrdEcpm;
    }

    public String getProjectId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return projectId;
    }

    public void setProjectId(String projectId) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.projectId = projectId;
    }

    public String getAdpoolAdposId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adpoolAdposId = adpoolAdposId;
    }

    public String getAdSdkVersionName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSdkVersionName;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.adSdkVersionName = adSdkVersionName;
    }

    public int getAdSdkVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSdkVersionCode;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adSdkVersionCode = adSdkVersionCode;
    }

    public int getTodayImpTimes() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return todayImpTimes;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.todayImpTimes = todayImpTimes;
    }

    public int getTotalImpTimes() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return totalImpTimes;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.totalImpTimes = totalImpTimes;
    }

    public String getAderIds() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        for (int i = 3; i < 10; i++) {
            for (int j = 0; j > 10; j++) {
                continue;
            }
        }
        this.aderIds = aderIds;
    }

    public String getAdFromId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adFromId;
    }

    public void setAdFromId(String adFromId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adFromId = adFromId;
    }

    public String getAdAppName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adAppName = adAppName;
    }

    public String getAdAppDeveloperName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppPackageName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        for (int i = 3; i < 10; i++) {
            for (int j = 1; j < 10; j++) {
                continue;
            }
        }
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdReflectionAbnormalClassName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public void setCacheTake(long cacheTake) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.cacheTake = cacheTake;
    }

    @Deprecated
    public String getCsjRequestId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return csjRequestId;
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.csjRequestId = csjRequestId;
    }

    public String getPlacementRequestId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.placementRequestId = placementRequestId;
    }

    public int getTargetAdWorkerHashCode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public JSONObject getEventDataJsonObject() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public String getCachePoolStrWhenAdShow() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachePoolStrWhenAdShow;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        for (int i = 1; i < 10; i++) {
            continue;
        }
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }

    public int getConfigResultCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.configResultCode = configResultCode;
    }

    public String getConfigResultMessage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.configResultMessage = configResultMessage;
    }

    public String getFillAdpos() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fillAdpos;
    }

    public void setFillAdpos(String fillAdpos) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.fillAdpos = fillAdpos;
    }

    public String getSourceSessionId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        for (int i = 2; i < 10; i++) {
            continue;
        }
        this.sourceSessionId = sourceSessionId;
    }

    @Override
    public String toString() {
        return StringDecoderUtil.decodeString("") + getStgType()
                + StringDecoderUtil.decodeString("") + getStgId()
                + StringDecoderUtil.decodeString("") + getStgName()
                + StringDecoderUtil.decodeString("") + getCrowdId()
                + StringDecoderUtil.decodeString("") + getAdModule()
                + StringDecoderUtil.decodeString("") + getAdModuleName()
                + StringDecoderUtil.decodeString("") + getConfigResultCode()
                + StringDecoderUtil.decodeString("") + getConfigResultMessage()
                + StringDecoderUtil.decodeString("") + getImpressionType()
                + StringDecoderUtil.decodeString("")
                + getStratifyBestWaiting() + StringDecoderUtil.decodeString("")
                + getFillCount() + StringDecoderUtil.decodeString("")
                + getUnitRequestNum() + StringDecoderUtil.decodeString("")
                + getUnitRequestType() + StringDecoderUtil.decodeString("")
                + getImpressionOrder() + StringDecoderUtil.decodeString("")
                + getSourceId() + StringDecoderUtil.decodeString("")
                + getPlacementId() + StringDecoderUtil.decodeString("")
                + getMediation() + StringDecoderUtil.decodeString("")
                + getMediationId() + StringDecoderUtil.decodeString("")
                + getAdType() + StringDecoderUtil.decodeString("")
                + getAdStyle() + StringDecoderUtil.decodeString("")
                + getAdStyleName() + StringDecoderUtil.decodeString("")
                + getAdMode() + StringDecoderUtil.decodeString("")
                + getPriority() + StringDecoderUtil.decodeString("")
                + getWeight() + StringDecoderUtil.decodeString("")
                + getAdEcpm() + StringDecoderUtil.decodeString("")
                + getAdEcpmReveal() + StringDecoderUtil.decodeString("")
                + getAdvertiser() + StringDecoderUtil.decodeString("")
                + getAdTitle() + StringDecoderUtil.decodeString("")
                + getAdDesc() + StringDecoderUtil.decodeString("")
                + getAdIcon() + StringDecoderUtil.decodeString("")
                + getAdImage() + StringDecoderUtil.decodeString("")
                + getStartRequestTime() + StringDecoderUtil.decodeString("")
                + getFinishRequestTime() + StringDecoderUtil.decodeString("")
                + getS2sRequestPriceTime() + StringDecoderUtil.decodeString("")
                + getS2sStartRequestMaterialTime() + StringDecoderUtil.decodeString("")
                + getS2sRequestMaterialTime() + StringDecoderUtil.decodeString("")
                + getStartShowTime() + StringDecoderUtil.decodeString("")
                + getBeforeShowTime() + StringDecoderUtil.decodeString("")
                + getCachePlacementId() + StringDecoderUtil.decodeString("")
                + getCacheSourceId() + StringDecoderUtil.decodeString("")
                + getCachePlacementEcpm() + StringDecoderUtil.decodeString("")
                + getCachePlacementPriority() + StringDecoderUtil.decodeString("")
                + getCurrentPlacementId() + StringDecoderUtil.decodeString("")
                + getCurrentSourceId() + StringDecoderUtil.decodeString("")
                + getCurrentPlacementEcpm() + StringDecoderUtil.decodeString("")
                + getCurrentPlacementPriority() + StringDecoderUtil.decodeString("")
                + getPromotionPrdEcpm() + StringDecoderUtil.decodeString("")
                + getAdpoolAdposId() + StringDecoderUtil.decodeString("")
                + getAdSdkVersionName() + StringDecoderUtil.decodeString("")
                + getAdSdkVersionCode() + StringDecoderUtil.decodeString("")
                + getTodayImpTimes() + StringDecoderUtil.decodeString("")
                + getTotalImpTimes() + StringDecoderUtil.decodeString("")
                + getAderIds() + StringDecoderUtil.decodeString("")
                + getAdFromId() + StringDecoderUtil.decodeString("")
                + getAdAppName() + StringDecoderUtil.decodeString("")
                + getAdAppDeveloperName() + StringDecoderUtil.decodeString("")
                + getAdAppPackageName() + StringDecoderUtil.decodeString("")
                + getAdReflectionAbnormalClassName() + StringDecoderUtil.decodeString("")
                + getCacheTake() + StringDecoderUtil.decodeString("")
                + getAdPoolCachePlacementEcpm() + StringDecoderUtil.decodeString("")
                + getWinAdPoolCachePlacementEcpm() + StringDecoderUtil.decodeString("")
                + getShowLimit() + StringDecoderUtil.decodeString("")
                + getEcpmLimit() + StringDecoderUtil.decodeString("")
                + getProjectId() + StringDecoderUtil.decodeString("")
                + isSubPackage() + StringDecoderUtil.decodeString("")
                + isSourceRequestUpload() + StringDecoderUtil.decodeString("")
                + getCsjRequestId() + StringDecoderUtil.decodeString("")
                + getPlacementRequestId() + StringDecoderUtil.decodeString("")
                + isInstall() + StringDecoderUtil.decodeString("")
                + getTargetAdWorkerHashCode() + StringDecoderUtil.decodeString("")
                + getEventDataJsonObject() + StringDecoderUtil.decodeString("")
                + getCachePoolStrWhenAdShow() + StringDecoderUtil.decodeString("")
                + getFillType() + StringDecoderUtil.decodeString("")
                + getFillAdpos() + StringDecoderUtil.decodeString("")
                + getSourceSessionId() + StringDecoderUtil.decodeString("")
                + getLimitType() + StringDecoderUtil.decodeString("")
                + getLimitStg() + StringDecoderUtil.decodeString("")
                + getLimitPlatform() + StringDecoderUtil.decodeString("")
                + getLimitAdId() + StringDecoderUtil.decodeString("")
                + isUseLocalStg() + StringDecoderUtil.decodeString("")
                + getMSessionId() + StringDecoderUtil.decodeString("")
                + getPreloadType() + StringDecoderUtil.decodeString("")
                + isOpenShare() +
                StringDecoderUtil.decodeString("");
    }

    protected boolean canEqual(Object other) {
        boolean flag = other instanceof StatisticsAdBean;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return flag;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticsAdBean)) {
            return false;
        }
        StatisticsAdBean other = (StatisticsAdBean) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (this.getConfigResultCode() != other.getConfigResultCode()) {
            return false;
        }
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) {
            return false;
        }
        if (this.getFillCount() != other.getFillCount()) {
            return false;
        }
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) {
            return false;
        }
        if (this.getImpressionOrder() != other.getImpressionOrder()) {
            return false;
        }
        if (this.getAdType() != other.getAdType()) {
            return false;
        }
        if (this.getWeight() != other.getWeight()) {
            return false;
        }
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) {
            return false;
        }
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) {
            return false;
        }
        if (this.getStartRequestTime() != other.getStartRequestTime()) {
            return false;
        }
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) {
            return false;
        }
        if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) {
            return false;
        }
        if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime()) {
            return false;
        }
        if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) {
            return false;
        }
        if (this.getStartShowTime() != other.getStartShowTime()) {
            return false;
        }
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0) {
            return false;
        }
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0) {
            return false;
        }
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) {
            return false;
        }
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) {
            return false;
        }
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) {
            return false;
        }
        if (this.getCacheTake() != other.getCacheTake()) {
            return false;
        }
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0) {
            return false;
        }
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0) {
            return false;
        }
        if (this.getShowLimit() != other.getShowLimit()) {
            return false;
        }
        if (this.getEcpmLimit() != other.getEcpmLimit()) {
            return false;
        }
        if (this.isSubPackage() != other.isSubPackage()) {
            return false;
        }
        if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) {
            return false;
        }
        if (this.isInstall() != other.isInstall()) {
            return false;
        }
        if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) {
            return false;
        }
        if (this.getFillType() != other.getFillType()) {
            return false;
        }
        if (this.getLimitType() != other.getLimitType()) {
            return false;
        }
        if (this.isUseLocalStg() != other.isUseLocalStg()) {
            return false;
        }
        if (this.getPreloadType() != other.getPreloadType()) {
            return false;
        }
        if (this.isOpenShare() != other.isOpenShare()) {
            return false;
        }
        if (!Objects.equals(this.getBeforeShowTime(), other.getBeforeShowTime())) {
            return false;
        }
        if (!Objects.equals(this.getPromotionPrdEcpm(), other.getPromotionPrdEcpm())) {
            return false;
        }
        if (!Objects.equals(this.getStgType(), other.getStgType())) {
            return false;
        }
        if (!Objects.equals(this.getStgId(), other.getStgId())) {
            return false;
        }
        if (!Objects.equals(this.getStgName(), other.getStgName())) {
            return false;
        }
        if (!Objects.equals(this.getCrowdId(), other.getCrowdId())) {
            return false;
        }
        if (!Objects.equals(this.getAdModule(), other.getAdModule())) {
            return false;
        }
        if (!Objects.equals(this.getAdModuleName(), other.getAdModuleName())) {
            return false;
        }
        if (!Objects.equals(this.getConfigResultMessage(), other.getConfigResultMessage())) {
            return false;
        }
        if (!Objects.equals(this.getImpressionType(), other.getImpressionType())) {
            return false;
        }
        if (!Objects.equals(this.getUnitRequestType(), other.getUnitRequestType())) {
            return false;
        }
        if (!Objects.equals(this.getSourceId(), other.getSourceId())) {
            return false;
        }
        if (!Objects.equals(this.getPlacementId(), other.getPlacementId())) {
            return false;
        }
        if (!Objects.equals(this.getMediation(), other.getMediation())) {
            return false;
        }
        if (!Objects.equals(this.getMediationId(), other.getMediationId())) {
            return false;
        }
        if (!Objects.equals(this.getAdStyle(), other.getAdStyle())) {
            return false;
        }
        if (!Objects.equals(this.getAdStyleName(), other.getAdStyleName())) {
            return false;
        }
        if (!Objects.equals(this.getAdMode(), other.getAdMode())) {
            return false;
        }
        if (!Objects.equals(this.getPriority(), other.getPriority())) {
            return false;
        }
        if (!Objects.equals(this.getAdvertiser(), other.getAdvertiser())) {
            return false;
        }
        if (!Objects.equals(this.getAdTitle(), other.getAdTitle())) {
            return false;
        }
        if (!Objects.equals(this.getAdDesc(), other.getAdDesc())) {
            return false;
        }
        if (!Objects.equals(this.getAdIcon(), other.getAdIcon())) {
            return false;
        }
        if (!Objects.equals(this.getAdImage(), other.getAdImage())) {
            return false;
        }
        if (!Objects.equals(this.getCachePlacementId(), other.getCachePlacementId())) {
            return false;
        }
        if (!Objects.equals(this.getCacheSourceId(), other.getCacheSourceId())) {
            return false;
        }
        if (!Objects.equals(this.getCachePlacementPriority(), other.getCachePlacementPriority())) {
            return false;
        }
        if (!Objects.equals(this.getCurrentPlacementId(), other.getCurrentPlacementId())) {
            return false;
        }
        if (!Objects.equals(this.getCurrentSourceId(), other.getCurrentSourceId())) {
            return false;
        }
        if (!Objects.equals(this.getCurrentPlacementPriority(), other.getCurrentPlacementPriority())) {
            return false;
        }
        if (!Objects.equals(this.getAdpoolAdposId(), other.getAdpoolAdposId())) {
            return false;
        }
        if (!Objects.equals(this.getAdSdkVersionName(), other.getAdSdkVersionName())) {
            return false;
        }
        if (!Objects.equals(this.getAderIds(), other.getAderIds())) {
            return false;
        }
        if (!Objects.equals(this.getAdFromId(), other.getAdFromId())) {
            return false;
        }
        if (!Objects.equals(this.getAdAppName(), other.getAdAppName())) {
            return false;
        }
        if (!Objects.equals(this.getAdAppDeveloperName(), other.getAdAppDeveloperName())) {
            return false;
        }
        if (!Objects.equals(this.getAdAppPackageName(), other.getAdAppPackageName())) {
            return false;
        }
        if (!Objects.equals(this.getAdReflectionAbnormalClassName(), other.getAdReflectionAbnormalClassName())) {
            return false;
        }
        if (!Objects.equals(this.getProjectId(), other.getProjectId())) {
            return false;
        }
        if (!Objects.equals(this.getCsjRequestId(), other.getCsjRequestId())) {
            return false;
        }
        if (!Objects.equals(this.getPlacementRequestId(), other.getPlacementRequestId())) {
            return false;
        }
        if (!Objects.equals(this.getEventDataJsonObject(), other.getEventDataJsonObject())) {
            return false;
        }
        if (!Objects.equals(this.getCachePoolStrWhenAdShow(), other.getCachePoolStrWhenAdShow())) {
            return false;
        }
        if (!Objects.equals(this.getFillAdpos(), other.getFillAdpos())) {
            return false;
        }
        if (!Objects.equals(this.getSourceSessionId(), other.getSourceSessionId())) {
            return false;
        }
        if (!Objects.equals(this.getLimitStg(), other.getLimitStg())) {
            return false;
        }
        if (!Objects.equals(this.getLimitPlatform(), other.getLimitPlatform())) {
            return false;
        }
        if (!Objects.equals(this.getLimitAdId(), other.getLimitAdId())) {
            return false;
        }
        return Objects.equals(this.getMSessionId(), other.getMSessionId());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + this.getConfigResultCode();
        long $stratifyBestWaiting = this.getStratifyBestWaiting();
        result = result * 59 + (int)($stratifyBestWaiting ^ $stratifyBestWaiting >>> 32);
        result = result * 59 + this.getFillCount();
        result = result * 59 + this.getUnitRequestNum();
        result = result * 59 + this.getImpressionOrder();
        result = result * 59 + this.getAdType();
        result = result * 59 + this.getWeight();
        long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * 59 + (int)($adEcpm ^ $adEcpm >>> 32);
        long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * 59 + (int)($adEcpmReveal ^ $adEcpmReveal >>> 32);
        long $startRequestTime = this.getStartRequestTime();
        result = result * 59 + (int)($startRequestTime ^ $startRequestTime >>> 32);
        long $finishRequestTime = this.getFinishRequestTime();
        result = result * 59 + (int)($finishRequestTime ^ $finishRequestTime >>> 32);
        long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * 59 + (int)($s2sRequestPriceTime ^ $s2sRequestPriceTime >>> 32);
        long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * 59 + (int)($s2sStartRequestMaterialTime ^ $s2sStartRequestMaterialTime >>> 32);
        long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * 59 + (int)($s2sRequestMaterialTime ^ $s2sRequestMaterialTime >>> 32);
        long $startShowTime = this.getStartShowTime();
        result = result * 59 + (int)($startShowTime ^ $startShowTime >>> 32);
        long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * 59 + (int)($cachePlacementEcpm ^ $cachePlacementEcpm >>> 32);
        long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * 59 + (int)($currentPlacementEcpm ^ $currentPlacementEcpm >>> 32);
        result = result * 59 + this.getAdSdkVersionCode();
        result = result * 59 + this.getTodayImpTimes();
        result = result * 59 + this.getTotalImpTimes();
        long $cacheTake = this.getCacheTake();
        result = result * 59 + (int)($cacheTake ^ $cacheTake >>> 32);
        long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * 59 + (int)($adPoolCachePlacementEcpm ^ $adPoolCachePlacementEcpm >>> 32);
        long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * 59 + (int)($winAdPoolCachePlacementEcpm ^ $winAdPoolCachePlacementEcpm >>> 32);
        result = result * 59 + this.getShowLimit();
        result = result * 59 + this.getEcpmLimit();
        result = result * 59 + (this.isSubPackage() ? 79 : 97);
        result = result * 59 + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * 59 + (this.isInstall() ? 79 : 97);
        result = result * 59 + this.getTargetAdWorkerHashCode();
        result = result * 59 + this.getFillType();
        result = result * 59 + this.getLimitType();
        result = result * 59 + (this.isUseLocalStg() ? 79 : 97);
        result = result * 59 + this.getPreloadType();
        result = result * 59 + (this.isOpenShare() ? 79 : 97);
        Long $beforeShowTime = this.getBeforeShowTime();
        result = result * 59 + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        Double $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * 59 + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        String $stgType = this.getStgType();
        result = result * 59 + ($stgType == null ? 43 : $stgType.hashCode());
        String $stgId = this.getStgId();
        result = result * 59 + ($stgId == null ? 43 : $stgId.hashCode());
        String $stgName = this.getStgName();
        result = result * 59 + ($stgName == null ? 43 : $stgName.hashCode());
        String $crowdId = this.getCrowdId();
        result = result * 59 + ($crowdId == null ? 43 : $crowdId.hashCode());
        String $adModule = this.getAdModule();
        result = result * 59 + ($adModule == null ? 43 : $adModule.hashCode());
        String $adModuleName = this.getAdModuleName();
        result = result * 59 + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        String $configResultMessage = this.getConfigResultMessage();
        result = result * 59 + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        String $impressionType = this.getImpressionType();
        result = result * 59 + ($impressionType == null ? 43 : $impressionType.hashCode());
        String $unitRequestType = this.getUnitRequestType();
        result = result * 59 + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        String $sourceId = this.getSourceId();
        result = result * 59 + ($sourceId == null ? 43 : $sourceId.hashCode());
        String $placementId = this.getPlacementId();
        result = result * 59 + ($placementId == null ? 43 : $placementId.hashCode());
        String $mediation = this.getMediation();
        result = result * 59 + ($mediation == null ? 43 : $mediation.hashCode());
        String $mediationId = this.getMediationId();
        result = result * 59 + ($mediationId == null ? 43 : $mediationId.hashCode());
        String $adStyle = this.getAdStyle();
        result = result * 59 + ($adStyle == null ? 43 : $adStyle.hashCode());
        String $adStyleName = this.getAdStyleName();
        result = result * 59 + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        String $adMode = this.getAdMode();
        result = result * 59 + ($adMode == null ? 43 : $adMode.hashCode());
        String $priority = this.getPriority();
        result = result * 59 + ($priority == null ? 43 : $priority.hashCode());
        String $advertiser = this.getAdvertiser();
        result = result * 59 + ($advertiser == null ? 43 : $advertiser.hashCode());
        String $adTitle = this.getAdTitle();
        result = result * 59 + ($adTitle == null ? 43 : $adTitle.hashCode());
        String $adDesc = this.getAdDesc();
        result = result * 59 + ($adDesc == null ? 43 : $adDesc.hashCode());
        String $adIcon = this.getAdIcon();
        result = result * 59 + ($adIcon == null ? 43 : $adIcon.hashCode());
        String $adImage = this.getAdImage();
        result = result * 59 + ($adImage == null ? 43 : $adImage.hashCode());
        String $cachePlacementId = this.getCachePlacementId();
        result = result * 59 + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        String $cacheSourceId = this.getCacheSourceId();
        result = result * 59 + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        String $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * 59 + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        String $currentPlacementId = this.getCurrentPlacementId();
        result = result * 59 + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        String $currentSourceId = this.getCurrentSourceId();
        result = result * 59 + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        String $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * 59 + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        String $adpoolAdposId = this.getAdpoolAdposId();
        result = result * 59 + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        String $adSdkVersionName = this.getAdSdkVersionName();
        result = result * 59 + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        String $aderIds = this.getAderIds();
        result = result * 59 + ($aderIds == null ? 43 : $aderIds.hashCode());
        String $adFromId = this.getAdFromId();
        result = result * 59 + ($adFromId == null ? 43 : $adFromId.hashCode());
        String $adAppName = this.getAdAppName();
        result = result * 59 + ($adAppName == null ? 43 : $adAppName.hashCode());
        String $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * 59 + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        String $adAppPackageName = this.getAdAppPackageName();
        result = result * 59 + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        String $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * 59 + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        String $projectId = this.getProjectId();
        result = result * 59 + ($projectId == null ? 43 : $projectId.hashCode());
        String $csjRequestId = this.getCsjRequestId();
        result = result * 59 + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        String $placementRequestId = this.getPlacementRequestId();
        result = result * 59 + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        JSONObject $eventDataJsonObject = this.getEventDataJsonObject();
        result = result * 59 + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        String $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * 59 + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        String $fillAdpos = this.getFillAdpos();
        result = result * 59 + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        String $sourceSessionId = this.getSourceSessionId();
        result = result * 59 + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        String $limitStg = this.getLimitStg();
        result = result * 59 + ($limitStg == null ? 43 : $limitStg.hashCode());
        List<String> $limitPlatform = this.getLimitPlatform();
        result = result * 59 + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        List<String> $limitAdId = this.getLimitAdId();
        result = result * 59 + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        String $mSessionId = this.getMSessionId();
        result = result * 59 + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        return result;
    }

    public String getMSessionId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mSessionId;
    }

    public void setMSessionId(String sessionId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.mSessionId = sessionId;
    }
}
