/*
 * Checks the installed version of each ad type listed in CheckAdType. runCheck reads a version
 * config for each type through readResultFromClass and records it as info or as a failure. It then
 * posts one summary error entry: score 100 when every config was found, or -1 with the names of
 * the missing ones. isApplicable uses the same lookup to find the first type whose target code is
 * below its minimum. It shows the warning as toasts and schedules a DebugCheckTask with that
 * message ten seconds later.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @description:
 * 广告版本检查
 */
class AdVersionChecker extends BaseCheck {

    /**
     * All CheckAdType constants in declaration order. Both checks walk them in this order, so it
     * fixes the order of results and which outdated type is reported first.
     */
    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

    AdVersionChecker(BaseCheck next) {
        // Hands the following check to BaseCheck.
        super(next);
    }

    @Override
    public void runCheck(Context context) {
        StringBuilder sb = new StringBuilder();
        for (CheckAdType adType : adTypes) {
            // A null config means no version info was found for this type, and it counts as
            // missing rather than outdated.
            AdVersionRegistry.VersionConfig versionConfig = readResultFromClass(adType.getFileName());
            String itemName = adType.getName() + StringDecoderUtil.decodeString("fl1S");
            if (versionConfig == null) {
                addFailure(itemName);
                // Each missing item is followed by a comma, so a non-empty builder always ends
                // with one extra comma.
                sb.append(StringDecoderUtil.decodeString("yIKD2J+W3rmW0qic")).append(itemName).append(',');
            } else {
                addInfo(itemName, versionConfig.getTargetName());
            }
        }
        // An empty builder means every type had a config.
        if (TextUtils.isEmpty(sb)) {
            addError(StringDecoderUtil.decodeString("yICG1aCy3p+S0rCu"), 100,
                    StringDecoderUtil.decodeString("y7ec1bSd3bKb3q6R3ImO3am91Y29"));
        } else {
            // Drops the trailing comma. With two missing items the builder holds entryA,entryB,
            // and the summary text becomes entryA,entryB.
            addError(StringDecoderUtil.decodeString("yICG1aCy3p+S0rCu"), -1, sb.substring(0, sb.length() - 1));
        }
        if ((1<<26)>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs on the UI thread after the toasts: an ad SDK below its minimum version stops the app.
     */
    static void runTask(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    String getCheckName() {
        if ( 12/10==0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public boolean isApplicable(Context context) {
        for (CheckAdType adType : adTypes) {

            AdVersionRegistry.VersionConfig versionConfig = readResultFromClass(adType.getFileName());
            if (versionConfig != null) {
                // Only types with a config take part here, since missing ones are left to
                // runCheck. The first type below its minimum ends the loop with true, so later
                // outdated types are not reported.
                if (versionConfig.targetCode < adType.getMinVersionCode()) {
                    String msg = StringDecoderUtil.decodeString("yrCx1q2U3rmW0qic3Iyz3YCP3Iuh") + adType.getName() + StringDecoderUtil.decodeString("yrCx1q2U3Y2n34Kc0beC3Yim14+X1oWq") + adType.getVersion();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    // The task gets the same message and runs on the UI thread after a 10000 ms
                    // delay, so it comes after the toasts.
                    ThreadUtils.runInUIThreadDelayed(new DebugCheckTask(msg), 10 * 1000);
                    if ((1<<26)>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
            }
        }
        if ((1<<26)>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        // False when no found config is under its minimum, including when no config is found at
        // all.
        return false;
    }
}
