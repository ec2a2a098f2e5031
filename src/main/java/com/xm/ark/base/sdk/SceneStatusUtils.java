/*
 * Turns the common header JSON from NetSeverUtils.getPheadJson into a string.
 */
package com.xm.ark.base.sdk;

import android.content.Context;

import com.xm.ark.base.net.NetSeverUtils;

/**
 * SDK 的公共状态（网页通过 JS 接口读取）：与请求头相同的设备、用户、渠道信息
 */
public final class SceneStatusUtils {

    public static String getCommonStatusJson(Context context) {
        return NetSeverUtils.getPheadJson(context).toString();
    }
}
