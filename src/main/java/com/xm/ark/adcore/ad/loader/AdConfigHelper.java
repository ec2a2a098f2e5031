/*
 * Every member is static, so all loaders share one set of values and need no instance; the class
 * has getters only.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 加载组的策略开关与 eCPM 阈值。没有配置下发它们：各策略默认关闭，阈值为空
 */
public class AdConfigHelper {

    private static boolean enabled;
    private static boolean biddingEnabled;
    private static boolean priceCompareEnabled;
    private static boolean waterfallEnabled;
    private static boolean cpmCheckEnabled;
    /**
     * Nothing here makes the four mode flags exclusive of one another; callers decide how to
     * combine them.
     */
    private static boolean primaryMode;
    private static boolean secondaryMode;
    private static boolean tertiaryMode;
    private static boolean alternateMode;
    /**
     * Both eCPM values are boxed Double, so a caller has to check for null before unboxing or
     * comparing with a primitive, or it gets a NullPointerException.
     */
    private static Double ecpmThreshold;
    private static Double maxEcpm;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public static boolean isPriceCompareEnabled() {
        return priceCompareEnabled;
    }

    public static boolean isWaterfallEnabled() {
        return waterfallEnabled;
    }

    public static boolean isCpmCheckEnabled() {
        return cpmCheckEnabled;
    }

    public static boolean isPrimaryMode() {
        return primaryMode;
    }

    public static boolean isSecondaryMode() {
        return secondaryMode;
    }

    public static boolean isTertiaryMode() {
        return tertiaryMode;
    }

    public static boolean isAlternateMode() {
        return alternateMode;
    }

    public static Double getEcpmThreshold() {
        return ecpmThreshold;
    }

    public static Double getMaxEcpm() {
        return maxEcpm;
    }
}
