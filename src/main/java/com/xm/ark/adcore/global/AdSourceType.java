package com.xm.ark.adcore.global;

/**
 * 广告类型，getType() 与广告位配置的 adPositionType 取值一致
 */
public enum AdSourceType {
    /**
     * ERROR (-1) and OTHER (0) sit outside the AdPositionType values and match no position type.
     */
    ERROR(-1),
    OTHER(0),
    FEED(AdPositionType.FEED),
    INTERACTION(AdPositionType.INTERACTION),
    SPLASH(AdPositionType.SPLASH),
    REWARD_VIDEO(AdPositionType.REWARD_VIDEO),
    FULL_VIDEO(AdPositionType.FULL_VIDEO),
    BANNER(AdPositionType.BANNER);

    /**
     * Copied from AdPositionType, so getType can be compared directly with a config's
     * adPositionType.
     */
    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
