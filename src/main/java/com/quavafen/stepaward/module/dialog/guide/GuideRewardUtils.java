/*
 * Keeps one flag in MMKV under finish_guide. isFinishGuide reads false until setIsFinishGuide
 * writes true, so a fresh install counts as not finished. The two hooks have empty bodies.
 */
package com.quavafen.stepaward.module.dialog.guide;

import android.app.Activity;

import com.obraren.tool.utils.MmkvUtils;

/** Whether the new user has finished the guide (the new-user red packet finishes it), which ends the guide reward. */
public class GuideRewardUtils {
    private static final String finishGuideKey = "finish_guide";

    public static boolean isFinishGuide() {
        return MmkvUtils.getBoolean(finishGuideKey, false);
    }

    /**
     * The value lasts across launches; writing false undoes it.
     */
    public static void setIsFinishGuide(boolean finished) {
        MmkvUtils.putBoolean(finishGuideKey, finished);
    }

    /** The guide's hooks for coming back to the app and leaving it (AppBackgroundWatcher calls them); the guide's screens are in no file of this tree. */
    public static void backToApp() {
    }

    public static void leaveApp(Activity activity) {
    }
}
