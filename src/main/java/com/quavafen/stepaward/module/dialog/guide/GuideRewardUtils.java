package com.quavafen.stepaward.module.dialog.guide;

import com.obraren.tool.utils.MmkvUtils;

/** Whether the new user has finished the guide (the new-user red packet finishes it), which ends the guide reward. */
public class GuideRewardUtils {
    private static final String finishGuideKey = "finish_guide";

    public static boolean isFinishGuide() {
        return MmkvUtils.getBoolean(finishGuideKey, false);
    }

    public static void setIsFinishGuide(boolean finished) {
        MmkvUtils.putBoolean(finishGuideKey, finished);
    }
}
