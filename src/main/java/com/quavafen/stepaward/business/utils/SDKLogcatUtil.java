/*
 * Only SCENE is handled; for it, the SDK's debug logging follows ValueHandle.isDebug(), so this
 * switches logging off as well as on.
 */
package com.quavafen.stepaward.business.utils;

import com.obraren.tool.utils.ValueHandle;
import com.xm.ark.base.utils.log.LogUtils;

/** Turns an SDK's logcat output on in a debuggable build. */
public class SDKLogcatUtil {

    public enum SdkType {
        SCENE
    }

    public static void enableLog(SdkType type) {
        if (type == SdkType.SCENE) {
            LogUtils.setDebug(ValueHandle.isDebug());
        }
    }
}
