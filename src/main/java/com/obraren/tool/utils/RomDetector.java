/*
 * isDetected holds only when RomUtils reports a non-empty version; a null or "" version counts as
 * no maker ROM.
 */
package com.obraren.tool.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;

/** A maker's ROM that reports a version of its own (blankj's RomUtils reads it). */
public class RomDetector {

    public static boolean isDetected() {
        return !TextUtils.isEmpty(getVersion());
    }

    public static String getVersion() {
        return RomUtils.getRomInfo().getVersion();
    }
}
