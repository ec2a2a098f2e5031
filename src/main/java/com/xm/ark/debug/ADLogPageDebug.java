/*
 * Builds a debug-tool panel of on/off switches, one per log category, and keeps the chosen
 * categories as a set of LogConfigE names in SPUtils preferences. getEnabledLogConfigs reads that
 * set, writing three default names the first time nothing is stored, and turns it into LogConfigE
 * values. Each switch's onChangeValue rewrites the stored set and then passes the result of
 * getEnabledLogConfigs back to LogManagement, so preferences and the live log settings change
 * together.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.DebugToolFacade;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ADLogPageDebug {

    /**
     * Name of the SPUtils preference file; the read path and the switch write path both use it, so
     * they see the same data.
     */
    private static final String prefsName = StringDecoderUtil.decodeString("bH1mfH5/Z2dycGhmfXVzbX9ocHZucXxven1h");
    /**
     * Key of the stored string set; each entry is a LogConfigE name as given by name().
     */
    private static final String logSetKey = StringDecoderUtil.decodeString("aHd4cn19Z3t8cHJ6eHN5fWd8dm4=");

    /**
     * The activity argument is not kept, and the class holds no instance state.
     */
    public ADLogPageDebug(Activity activity) {
    }

    /**
     * Returns the enabled categories in the iteration order of the stored HashSet, not in enum
     * order. An empty stored set gives an empty array; only a missing key brings in the defaults.
     */
    public static LogConfigE[] getEnabledLogConfigs() {
        Set<String> set = SPUtils.getInstance(prefsName).getStringSet(logSetKey, null);
        if (set == null) {
            // 默认需要播报的级别
            set = new HashSet<>();
            set.add(LogConfigE.USER_TAG.name());
            set.add(LogConfigE.AD_LOAD.name());
            set.add(LogConfigE.AD_SOURCE.name());
            // The true flag asks SPUtils for a synchronous commit, so the defaults are saved
            // before the loop runs and before any later read.
            SPUtils.getInstance(prefsName).put(logSetKey, set, true);
        }
        List<LogConfigE> configList = new ArrayList<>();
        for (String s : set) {
            LogConfigE logConfigE = null;
            // Names that match no constant are skipped without error: a stored {"AD_LOAD",
            // "GONE_NAME"} yields [AD_LOAD].
            try {
                logConfigE = LogConfigE.valueOf(s);
            } catch (IllegalArgumentException e) {
            }
            if (logConfigE != null) {
                configList.add(logConfigE);
            }
        }
        return configList.toArray(new LogConfigE[0]);
    }

    /**
     * Switch whose shown state comes from LogManagement at display time, while a toggle writes to
     * preferences.
     */
    private DebugModelItem createLogItem(LogConfigE logConfigE) {
        return new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac
                .DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // On when LogManagement does not report the category's getValue() as disabled.
                return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
            }

            @Override
            public String showTitle() {
                // Two-line title: the constant name, then its description.
                return logConfigE.name() + "\n" + logConfigE.getDesc();
            }

            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                Set<String> set = SPUtils.getInstance(prefsName).getStringSet(logSetKey, null);
                // With nothing stored, the toggle starts from an empty set rather than the
                // defaults. Turning AD_LOAD on then stores {"AD_LOAD"} alone.
                if (set == null) {
                    set = new HashSet<>();
                }
                Set<String> newSet = set;
                // Edits go into a fresh HashSet, so the set read from preferences is never changed
                // in place.
                newSet = new HashSet<>(newSet);
                if (isOpen) {
                    newSet.add(logConfigE.name());
                }
                else {
                    newSet.remove(logConfigE.name());
                }
                SPUtils.getInstance(prefsName).put(logSetKey, newSet, true);
                // Re-reads the saved set and pushes the full list to LogManagement, so the toggle
                // takes effect at once.
                LogManagement.getInstance().initEnableLog(getEnabledLogConfigs());
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }

    /**
     * Creates new switches each time it runs. Items are appended in this order, fifteen in all,
     * and several of them are not among the defaults.
     */
    void showDebugPanel() {
        DebugToolFacade.get(Utils.getApp())
                .addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoderUtil.decodeString("y66c1Y6v3pe00ICH3Iyx3b2E"))
                        .appendItem(createLogItem(LogConfigE.USER_TAG))
                        .appendItem(createLogItem(LogConfigE.AD_LOAD))
                        .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                        .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                        .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                        .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                        .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                        .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                        .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                        .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                        .appendItem(createLogItem(LogConfigE.PUSH))
                        .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                        .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                        .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                        .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL))
                ).open();
    }

}
