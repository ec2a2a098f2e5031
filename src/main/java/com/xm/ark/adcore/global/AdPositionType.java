/*
 * Integer constants 1 to 6 for ad position types. With source retention, IntDef lets lint flag
 * other ints passed where this annotation is used, but it leaves nothing at runtime.
 */
package com.xm.ark.adcore.global;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告位类型（广告位配置的 adPositionType）
 */
@IntDef({AdPositionType.FEED, AdPositionType.INTERACTION, AdPositionType.SPLASH,
        AdPositionType.REWARD_VIDEO, AdPositionType.FULL_VIDEO, AdPositionType.BANNER})
@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
    int FEED = 1;
    int INTERACTION = 2;
    int SPLASH = 3;
    int REWARD_VIDEO = 4;
    int FULL_VIDEO = 5;
    int BANNER = 6;
}
