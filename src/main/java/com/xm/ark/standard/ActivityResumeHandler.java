/*
 * In debug builds only, when StatementPolicy's status is 0, this shows CheckStandardDialog once
 * with the app's package and version. The first live activity to resume after a reset gets it.
 */
package com.xm.ark.standard;

import android.app.Activity;

import com.xm.ark.adcore.core.AdSdkManager;

/**
 * 调试包中，状态重置后第一个回到前台的页面上展示一次接入检查结果（应用包名与版本）
 */
public final class ActivityResumeHandler {

    public static void handle(Activity activity) {
        // Skipped in release builds, for finishing activities, and once the result has been shown.
        if (!AdSdkManager.isDebug() || activity.isFinishing() || StatementPolicy.getStatus() != 0) {
            return;
        }
        // Status is set before showing, so later resumes skip the dialog even if showing fails.
        StatementPolicy.setStatus(1);
        new CheckStandardDialog(activity).showWithResult(StandardInfo.getDescription());
    }
}
