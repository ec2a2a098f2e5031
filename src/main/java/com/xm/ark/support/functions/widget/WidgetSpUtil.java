/*
 * Keeps the widget's state in one preferences file: whether one has been added, whether and when
 * the guide was shown, and the loaded config with its two flags. A single instance, built on the
 * application context, serves all callers, and nothing here clears the guide or loaded flags once
 * they are set.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * What the desktop widget remembers: whether one is on the desktop, whether its guide was shown
 * (and when), and the server's widget config (its two flags and whether it was loaded).
 */
class WidgetSpUtil {
    private static final String NAME = "scenesdk_widget";
    private static final String KEY_ADDED = "added";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_GUIDE_TIME = "guide_time";
    private static final String KEY_CONFIG_LOADED = "config_loaded";
    private static final String KEY_REMOTE_CONFIG_OPEN = "remote_config_open";
    private static final String KEY_EMPTY_WIDGET_ENABLED = "empty_widget_enabled";

    private static volatile WidgetSpUtil instance;
    private final SharePrefenceUtils sp;

    /**
     * Double-checked locking; only the first caller's context is used, reduced to the application
     * context.
     */
    static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (WidgetSpUtil.class) {
                if (instance == null) {
                    instance = new WidgetSpUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private WidgetSpUtil(Context context) {
        sp = new SharePrefenceUtils(context, NAME);
    }

    void recordWidgetEnabled() {
        // One flag covers every widget, so the latest enable or disable call decides its value.
        sp.putBoolean(KEY_ADDED, true);
    }

    void recordWidgetDisabled() {
        sp.putBoolean(KEY_ADDED, false);
    }

    boolean hasAddedWidget() {
        return sp.getBoolean(KEY_ADDED);
    }

    boolean hasShownGuide() {
        return sp.getBoolean(KEY_GUIDE_SHOWN);
    }

    /**
     * False when no time has ever been stored; otherwise the stored time is compared with now
     * through TimeCompat.isSameDay.
     */
    boolean isGuideShownToday() {
        return sp.contains(KEY_GUIDE_TIME) && TimeCompat.isSameDay(sp.getLong(KEY_GUIDE_TIME), System.currentTimeMillis());
    }

    void markGuideShown() {
        // Both are written, so hasShownGuide stays true for good, while isGuideShownToday turns
        // false on the next day.
        sp.putBoolean(KEY_GUIDE_SHOWN, true);
        sp.putLong(KEY_GUIDE_TIME, System.currentTimeMillis());
    }

    boolean isConfigLoaded() {
        return sp.getBoolean(KEY_CONFIG_LOADED);
    }

    void markConfigLoaded() {
        // Stored in preferences, so the config counts as loaded across launches.
        sp.putBoolean(KEY_CONFIG_LOADED, true);
    }

    /** The config's first flag: the guide is not shown while it is set. */
    boolean isRemoteConfigOpen() {
        return sp.getBoolean(KEY_REMOTE_CONFIG_OPEN);
    }

    void setFirstConfigFlag(boolean open) {
        // Writes the flag that isRemoteConfigOpen reads.
        sp.putBoolean(KEY_REMOTE_CONFIG_OPEN, open);
    }

    /** The config's second flag: an added widget asks for the empty widget beside it. */
    boolean isEmptyWidgetEnabled() {
        return sp.getBoolean(KEY_EMPTY_WIDGET_ENABLED);
    }

    void setSecondConfigFlag(boolean enabled) {
        // Writes the flag that isEmptyWidgetEnabled reads.
        sp.putBoolean(KEY_EMPTY_WIDGET_ENABLED, enabled);
    }
}
