/*
 * Records, per module name, when a reward dialog was last shown automatically, in the module's own
 * preferences file, and decides from that record whether to show it again. The check only compares
 * against what was recorded, so recordLastAutoShowRewardDialogTime must be called after each
 * showing, or the dialog keeps qualifying.
 */
package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * The reward dialog that a module shows by itself when its play ends: it shows once a day a
 * module, counted from the time recorded for that module.
 */
public class ExtraRewardController {
    private static final String NAME = "scenesdk_extra_reward";
    private static volatile ExtraRewardController instance;
    private final SharePrefenceUtils sp;

    /**
     * Keeps the application context of the first caller only; later contexts are ignored.
     */
    public static ExtraRewardController getIns(Context context) {
        if (instance == null) {
            synchronized (ExtraRewardController.class) {
                if (instance == null) {
                    instance = new ExtraRewardController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ExtraRewardController(Context context) {
        sp = new SharePrefenceUtils(context, NAME);
    }

    public void recordLastAutoShowRewardDialogTime(String type) {
        // The module name is the key, so each module has its own daily limit.
        sp.putLong(type, System.currentTimeMillis());
    }

    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean) {
        if (moduleExcitationBean == null) {
            return false;
        }
        String type = moduleExcitationBean.getModuleName();
        // True when the module has no record yet, or when its record falls on a different day from
        // now as TimeCompat.isSameDay judges it; a record made earlier the same day gives false.
        return !sp.contains(type) || !TimeCompat.isSameDay(sp.getLong(type), System.currentTimeMillis());
    }
}
