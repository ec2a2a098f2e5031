/*
 * Reads the package's channel name through ApkChannelReader; a missing one comes back as an empty
 * string, never null.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;

import com.xm.ark.channel.library.ApkChannelReader;

/**
 * 应用信息
 */
public class AppUtils2 {

    /**
     * 安装包写入的渠道号；没有写入时为空串
     */
    public static String getChannel(Context context) {
        String channel = ApkChannelReader.getChannelName(context);
        return channel == null ? "" : channel;
    }
}
