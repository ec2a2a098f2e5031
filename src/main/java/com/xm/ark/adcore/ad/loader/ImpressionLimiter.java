package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位间隔控制器
 */
public class ImpressionLimiter {
    private static final String tag = StringDecoderUtil.decodeString("");

    private static final Map<String, Long> lastShownTimes = new HashMap<>();
    private static final Map<String, Map<String, GlobalConfigBean.PlatformLimit>> impressionLimitMap = new HashMap<>();

    private static boolean isConfigEmpty() {
        return impressionLimitMap.size() == 0;
    }

    public static void loadConfig(GlobalConfigBean globalConfig) {
        StringDecoderUtil.decodeString("");
        impressionLimitMap.clear();
        if (globalConfig != null && globalConfig.impressionLimits != null) {
            for (GlobalConfigBean.PositionPlatformLimits positionPlatformLimits : globalConfig.impressionLimits) {
                Map<String, GlobalConfigBean.PlatformLimit> platformLimitMap = new HashMap<>();
                for (GlobalConfigBean.PlatformLimit platformLimit : positionPlatformLimits.platformLimits) {
                    platformLimitMap.put(platformLimit.limitedPlatform, platformLimit);
                }
                String logMessage = StringDecoderUtil.decodeString("") + positionPlatformLimits.adPositionType;
                impressionLimitMap.put(positionPlatformLimits.adPositionType, platformLimitMap);
            }
        }
    }

    public static boolean isInCooldown(AdLoader adLoader) {

        Long lastShownTime = lastShownTimes.get(adLoader.getPositionId());
        if (lastShownTime == null) {
            String logMessage = StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId() + StringDecoderUtil.decodeString("") + adLoader.getPositionType() + StringDecoderUtil.decodeString("");
            return false;
        }
        Integer limited = getImpressionLimit(adLoader, true);
        long limitedMsTime = limited == null ? 0 : (limited.longValue() * 1000);
        long timeSinceLast = SystemClock.elapsedRealtime() - lastShownTime;
        boolean isInCd = timeSinceLast <= limitedMsTime;
        String logMessage = StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId() + StringDecoderUtil.decodeString("") + adLoader.getPositionType() + StringDecoderUtil.decodeString("") + timeSinceLast + StringDecoderUtil.decodeString("") + limitedMsTime + StringDecoderUtil.decodeString("") + isInCd;
        return isInCd;
    }

    public static boolean hasImpressionLimit(AdLoader adLoader) {
        Integer limitedTime = getImpressionLimit(adLoader, false);
        return limitedTime == null ? false : true;
    }

    public static Integer getImpressionLimit(AdLoader adLoader, boolean print) {
        if (isConfigEmpty()) {
            if (print) {
                String logMessage = StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId();
            }
            return null;
        }
        String positionType = String.valueOf(adLoader.getPositionType());
        String sourceType = adLoader.getSource().getSourceType();

        boolean hasBiddingPlatform = false;
        if (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) {
            hasBiddingPlatform = true;
        }

        Map<String, GlobalConfigBean.PlatformLimit> limitTimeMap;
        if ((limitTimeMap = impressionLimitMap.get(positionType)) == null || limitTimeMap.size() == 0) {
            if (print) {
                String logMessage = StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId();
            }
            return null;
        }

        GlobalConfigBean.PlatformLimit platformLimitBean = limitTimeMap.get(sourceType);
        if (platformLimitBean == null) {
            if (print) {
                String logMessage = StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId();
            }
            return null;
        }
        if (!platformLimitBean.limitedBidding && hasBiddingPlatform) {
            if (print) {
                String logMessage = StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + adLoader.getSceneAdId() + StringDecoderUtil.decodeString("") + adLoader.getPositionId();
            }
            return null;
        }

        if (print) {
            String logMessage = StringDecoderUtil.decodeString("") + positionType + StringDecoderUtil.decodeString("") + sourceType + StringDecoderUtil.decodeString("") + platformLimitBean.limitedTime + StringDecoderUtil.decodeString("") + adLoader.getSceneAdId();
        }
        return platformLimitBean.limitedTime;
    }

    public static void recordShown(AdLoader adLoader) {
        String positionId = adLoader.getPositionId();
        lastShownTimes.put(positionId, SystemClock.elapsedRealtime());
    }
}
