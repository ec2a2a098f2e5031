package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.utils.common.MmkvProvider;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdStatisticsReporter;
import unnamed.RsaStringDecryptor;

/**
 * 缓存工具类
 */
public class AdConfigCache {

    public static final String cacheTag = StringDecoderUtil.decodeString("");

    /**
     * position 广告中配置信息缓存store
     */
    private final static transient String positionStoreId = StringDecoderUtil.decodeString("");

    /**
     * 公共缓存store
     */
    private final static String cacheStoreId = StringDecoderUtil.decodeString("");

    /**
     * 公共缓存 key
     */
    private final static String globalConfigKey = StringDecoderUtil.decodeString("");

    private final static String globalCacheKey = StringDecoderUtil.decodeString("");

    private final static String stringMapKey =  StringDecoderUtil.decodeString("");

    /**
     *
     * 缓存的广告源对应配置以及判断条件
     *
     * */
    private final static String adSourceListKey = StringDecoderUtil.decodeString("");

    /**
     *
     * 缓存的高ecpm广告位配置
     *
     * */
    private final static String highEcpmConfigKey = StringDecoderUtil.decodeString("");


    /**
     * 单个广告位当前展示次数
     */
    private final static String positionCountKey = StringDecoderUtil.decodeString("");


    /**
     * 全局广告类型当前展示次数
     */
    private final static String typeCountKey =  StringDecoderUtil.decodeString("");

    /**
     * 广告商当前展示次数
     */
    private final static String sourceCountKey = StringDecoderUtil.decodeString("");




    /**
     * 根据广告位id获取配置信息
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        PositionConfigBean positionConfigBean = null;
        String resultInfo = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreId);
            resultInfo = mmkv.decodeString(positionId, null);
            if (resultInfo == null) {
                return null;
            }
            positionConfigBean = JSON.parseObject(resultInfo, PositionConfigBean.class);
        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.adposId = positionId;
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        if (positionConfigBean != null) {
            positionConfigBean.setCache(true);
        }
        return positionConfigBean;
    }

    /**
     * 保存打底配置
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreId);
            mmkv.encode(positionId, JSON.toJSONString(positionConfigBean));
        } catch (Exception e) {

        }
    }


    /**
     * 读取缓存的广告位当前展示次数数据
     */
    @NonNull
    public static PositionShowRecord loadPositionShowRecord() {

        PositionShowRecord positionShowRecord = null;
        String resultInfo = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            resultInfo = mmkv.decodeString(positionCountKey);
            if (!TextUtils.isEmpty(resultInfo)) {
                positionShowRecord = JSON.parseObject(resultInfo, PositionShowRecord.class);
            }
        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        if (positionShowRecord == null) {
            positionShowRecord = new PositionShowRecord();
            positionShowRecord.creationTime = System.currentTimeMillis();
            positionShowRecord.positionShowCounts = new ConcurrentHashMap<>();
        }

        if (positionShowRecord.positionShowCounts == null) {
            positionShowRecord.positionShowCounts = new ConcurrentHashMap<>();
        }
        return positionShowRecord;
    }

    /**
     * 保存广告位当前展示次数数据到缓存
     */
    public static void savePositionShowRecord(PositionShowRecord positionShowRecord) {
        CommonCachedExecutors.runInThread(new Runnable() {

            @Override
            public void run() {
                try {
                    MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
                    mmkv.encode(positionCountKey, JSON.toJSONString(positionShowRecord));
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 读取缓存的广告类型当前展示次数数据
     */
    public static TypeShowRecord loadTypeShowRecord() {
        TypeShowRecord typeShowRecord = null;
        String resultInfo = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            resultInfo = mmkv.decodeString(typeCountKey);
            typeShowRecord = JSON.parseObject(resultInfo, TypeShowRecord.class);
        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        if (typeShowRecord == null) {
            typeShowRecord = new TypeShowRecord();
            typeShowRecord.creationTime = System.currentTimeMillis();
            typeShowRecord.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowRecord.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
            typeShowRecord.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (typeShowRecord.todayTypeShowCounts == null) {
            typeShowRecord.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowRecord.totalTypeShowCounts == null) {
            typeShowRecord.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowRecord.todayTypeShowCountsExcludingBingomobi == null) {
            typeShowRecord.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }

        return typeShowRecord;
    }

    /**
     * 保存广告类型当前展示次数数据到缓存
     */
    public static void saveTypeShowRecord(TypeShowRecord typeShowRecord) {
        CommonCachedExecutors.runInThread(new Runnable() {

            @Override
            public void run() {
                try {
                    MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
                    mmkv.encode(typeCountKey, JSON.toJSONString(typeShowRecord));
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 读取缓存的广告商展示次数数据
     */
    public static SourceShowRecord loadSourceShowRecord() {
        SourceShowRecord sourceShowRecord = null;
        String resultInfo = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            resultInfo = mmkv.decodeString(sourceCountKey);
            sourceShowRecord = JSON.parseObject(resultInfo, SourceShowRecord.class);
        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        if (sourceShowRecord == null) {
            sourceShowRecord = new SourceShowRecord();
            sourceShowRecord.creationTime = System.currentTimeMillis();
            sourceShowRecord.sourceShowCounts = new ConcurrentHashMap<>();
        }

        if (sourceShowRecord.sourceShowCounts == null) {
            sourceShowRecord.sourceShowCounts = new ConcurrentHashMap<>();
        }
        return sourceShowRecord;
    }

    /**
     * 保存广告商展示次数数据到缓存
     */
    public static void saveSourceShowRecord(SourceShowRecord sourceShowRecord) {
        CommonCachedExecutors.runInThread(new Runnable() {

            @Override
            public void run() {
                try {
                    MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
                    mmkv.encode(sourceCountKey, JSON.toJSONString(sourceShowRecord));
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * 根据广告位id获取stgId
     */
    public static String getStgIdByPosition(String positionId) {
        PositionConfigBean positionConfigBean = loadPositionConfig(positionId);
        if (positionConfigBean == null || !TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            return null;
        }
        return positionConfigBean.getStgId();
    }


    /**
     * 查询全局广告配置是否过期
     */
    public static boolean isGlobalConfigExpired() {
        GlobalConfigCache globalConfigCache = loadGlobalConfigCache();
        if (globalConfigCache == null) {
            return true;
        }
        return globalConfigCache.isExpired();
    }

    /**
     * 读取全局广告内部缓存
     */
    public static GlobalConfigCache loadGlobalConfigCache() {
        GlobalConfigCache globalConfig = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            globalConfig = JSON.parseObject(mmkv.decodeString(globalCacheKey), GlobalConfigCache.class);
        } catch (Exception e) {

        }
        return globalConfig;
    }

    /**
     * 保存全局广告内部缓存
     */
    private static void saveGlobalConfigCache(GlobalConfigBean globalConfig) {
        if (globalConfig == null || globalConfig.configs == null || globalConfig.configs.isEmpty()) {
            return;
        }
        GlobalConfigCache globalConfigCache = new GlobalConfigCache(globalConfig);
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            mmkv.encode(globalCacheKey, JSON.toJSONString(globalConfigCache));
        } catch (Exception e) {

        }
    }

    public static void saveGlobalConfig(GlobalConfigBean globalConfig) {
        if (globalConfig == null || globalConfig.configs == null || globalConfig.configs.isEmpty()) {
            return;
        }
        try {

            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            mmkv.encode(globalConfigKey, JSON.toJSONString(globalConfig));

        } catch (Exception e) {

        }
        saveGlobalConfigCache(globalConfig);
    }

    public static GlobalConfigBean loadGlobalConfig() {
        GlobalConfigBean globalConfigBean = null;
        String resultInfo = null;
        try {

            MMKV mMKV = MmkvProvider.getMmkv(cacheStoreId);
            resultInfo = mMKV.decodeString(globalConfigKey, null);
            globalConfigBean = JSON.parseObject(resultInfo, GlobalConfigBean.class);

        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        return globalConfigBean;
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception e) {

        }
    }

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String resultInfo = null;
        try {
            MMKV mMKV = MmkvProvider.getMmkv(cacheStoreId);
            resultInfo = mMKV.decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(resultInfo, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * 经 RsaStringDecryptor 处理后保存广告源配置列表
     */
    public static void saveEncrypted(String source) {
        try {
            if (!TextUtils.isEmpty(source)) {
                MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
                String desString = RsaStringDecryptor.decryptString(source);
                mmkv.encode(adSourceListKey, desString);
            }
        } catch (Exception e) {

        }
    }

    public static Map<String, AdSourceIDConfig> loadAdSourceConfigMap() {
        Map<String, AdSourceIDConfig> adSourceConfigMap = new HashMap<>();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreId);
            String encrypted = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(encrypted, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig adSourceIDConfig : adSourceIDConfigs) {
                    if (adSourceIDConfig.platform != null) {
                        adSourceConfigMap.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        return adSourceConfigMap;
    }

    public static Map<String, String> loadStringMap() {
        Map<String, String> map = null;
        String resultInfo = null;
        try {

            MMKV mMKV = MmkvProvider.getMmkv(stringMapKey);
            resultInfo = mMKV.decodeString(stringMapKey, null);
            map = JSON.parseObject(resultInfo, new TypeReference<HashMap<String, String>>() {
            });

        } catch (Exception e) {
            AdPosResultBean adPosResultBean = new AdPosResultBean();
            adPosResultBean.resultInfo = resultInfo;
            adPosResultBean.errorType = StringDecoderUtil.decodeString("");
            AdStatisticsReporter.reportBeanJson(adPosResultBean);
        }
        return map;
    }

    public static void saveStringMap(Map<String, String> stringHashMap) {
        try {
            MMKV mmkv = MmkvProvider.getMmkv(stringMapKey);
            mmkv.encode(stringMapKey, JSON.toJSONString(stringHashMap));
        } catch (Exception e) {

        }
    }


    public static class PositionShowRecord {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 单个广告位：当前展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;

    }

    public static class TypeShowRecord {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 全局广告类型：今日展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        /**
         * 除导量外，全局广告类型：今日展示总次数
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludingBingomobi;

        /**
         * 全局广告类型：过去展示总次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

    }

    public static class SourceShowRecord {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;


        /**
         * 广告商：今日展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;


    }

}
