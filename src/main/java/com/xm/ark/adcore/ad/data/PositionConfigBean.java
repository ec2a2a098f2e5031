/*
 * Plain fastjson bean for one ad position's config; apart from isEmpty it holds only fields, each
 * with a getter and a setter. The two source lists start as empty ArrayLists, so a bean built
 * without them reports isEmpty as true, while the two limit lists have no initial value and read
 * null until set. Getters hand back the stored list itself, so changes made through them change
 * this bean. PositionConfigItem repeats many of the position's fields for each source, so the same
 * name can hold different values at the two levels.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 广告位配置：广告位信息、瀑布流配置（adConfig）与竞价配置（bidConfigs），由配置服务下发，按广告位缓存
 */
public class PositionConfigBean {

    /**
     * Starts empty rather than null, so a new bean can be iterated at once; a setter or a parsed
     * answer may still put null here, which isEmpty allows for.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Same default as adConfig.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * An int, so an answer without it reads 0; the name field beside it is separate and may be
     * null.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String crowdId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    /**
     * Boolean fields here default to false when the answer leaves them out.
     */
    private boolean usePreStg;
    private String moduleId;
    private String moduleName;
    /**
     * An int, not a boolean, both here and in PositionConfigItem; no range is checked.
     */
    private int muted;
    /**
     * The int fields from here down to showLimit read 0 when absent; the setters check no range or
     * sign.
     */
    private int intervalTime;
    private int ecpmLimit;
    private int showLimit;
    /**
     * enableCache and the cache field further down are two separate values; nothing here keeps
     * them in step.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * No initial value, unlike adConfig and bidConfigs, so this reads null until it is set.
     */
    private ArrayList<String> limitAdId;
    /**
     * Same as limitAdId: null until set.
     */
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private boolean cache;

    /**
     * 没有任何广告源配置
     */
    @JSONField(serialize = false)
    public boolean isEmpty() {
        // True only when neither list has an item, with null counted as empty. Example: an empty
        // adConfig and a bidConfigs holding one item give false; both null give true. The
        // serialize = false annotation keeps fastjson from writing this derived value out as a
        // property when the bean is turned into JSON.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this config.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Accepts null, which replaces the empty default; isEmpty still handles that.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Returns the stored list itself, like getAdConfig.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Accepts null, like setAdConfig.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Returns the raw int as it was set; it is not turned into a boolean here.
     */
    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    /**
     * Returns null when the list was never set, since the field has no initial value.
     */
    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    /**
     * Returns null when never set, like getLimitAdId.
     */
    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /**
     * 一个广告源（平台的一个代码位）的配置
     */
    public static class PositionConfigItem {

        /**
         * Each source carries its own copies of the position-level names and ids, such as
         * adPosName, stgId and moduleId; nothing here keeps them equal to the outer bean's values.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * Both adType and adStyle are ints, reading 0 when absent, and the name field beside
         * adType may be null.
         */
        private int adType;
        private String adTypeName;
        private int adStyle;
        private String adProductID;
        private int adPositionType;
        private String adPositionTypeName;
        private String adPosName;
        private String cpAdPosId;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        /**
         * An int that reads 0 when the answer leaves it out; nothing here orders sources by it.
         */
        private int priorityS;
        /**
         * An int that reads 0 when absent, with no range checked here.
         */
        private int weightL;
        /**
         * A boxed Double, so an answer that leaves it out gives null, and unboxing that null into
         * a double throws a NullPointerException; revealEcpm below is a primitive and reads 0.0
         * instead.
         */
        private Double thirdEcpm;
        /**
         * A primitive, so it is never null and reads 0.0 when absent.
         */
        private double revealEcpm;
        private int property;
        /**
         * The boolean fields from here to shakeStatus read false when absent.
         */
        private boolean openShare;
        private boolean useIcon;
        private int muted;
        private boolean shakeStatus;
        /**
         * An int with no range check, so any value in the answer is kept as given.
         */
        private int errorClickRate;
        private int screenAdCountDown;
        /**
         * The only long here, so it can hold values beyond the int range; it reads 0 when absent.
         */
        private long bestWaiting;
        private int ecpmLimit;
        /**
         * Reads 0 when absent; nothing in this class treats 0 as a special value.
         */
        private int maxShowCount;
        /**
         * A string key that stays null unless the answer or a setter gives one.
         */
        private String recordShowCountKey;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        /**
         * May return null; see the field.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Accepts null, which clears the value.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        /**
         * Never null; reads 0.0 when the value was not set.
         */
        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        /**
         * Returns the long as stored; no unit conversion is done here.
         */
        public long getBestWaiting() {
            return bestWaiting;
        }

        public void setBestWaiting(long bestWaiting) {
            this.bestWaiting = bestWaiting;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        /**
         * Returns the raw count with no clamping.
         */
        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }
    }
}
