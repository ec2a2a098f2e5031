/*
 * One static check that asks blankj AppUtils whether the installed app is debuggable.
 */
package com.obraren.tool.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 调试模式的判断
 */
public class DebugUtils {

    /**
     * 是否debug调试模式：应用以可调试方式构建时为 true
     */
    public static boolean isDebugMode() {
        return AppUtils.isAppDebug();
    }
}
