package com.xm.ark.adcore.ad.loader.config;

import android.os.Build;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfigBean {

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> configs;

    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTimeMinute;

    @JSONField(name = "impressionLimits")
    public List<PositionPlatformLimits> impressionLimits;

    @JSONField(name = "wiPrice")
    public String winPrice;

    @JSONField(name = "faPrice")
    public String lossPrice;

    @JSONField(name = "adReqFreqConfigDto")
    public AdFrequencyConfig adFrequencyConfig;

    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;


    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;


    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    public static class AdFrequencyConfig {
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
    }

    public static class PositionEcpmConfig {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static final class PositionPlatformLimits {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;


    }

    public static final int STATUS_ENABLE = 1;
    public static final int STATUS_DISABLE = 0;

    public static class PositionAdTypeConfig {
        @JSONField(name = "id")
        public int id;

        /**
         * 该广告位类型缓存过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;

        public static PositionAdTypeConfig createDefault() {
            PositionAdTypeConfig positionAdTypeConfig = new PositionAdTypeConfig();
            positionAdTypeConfig.expireTime = 30;
            positionAdTypeConfig.overTime = 5000;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return positionAdTypeConfig;

        }


    }

    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoderUtil.decodeString("dg=="));
        if (list != null && list.size() > 0) {
            for (Object object : list) {
                sb.append(object.toString()).append(StringDecoderUtil.decodeString("ARk="));
            }
        }
        String s = sb.append(StringDecoderUtil.decodeString("cA==")).toString();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return s;
    }

}
