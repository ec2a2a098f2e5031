/*
 * Opens an ARouter route built from a fixed decoded prefix followed by the given path.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.SettingsStore;

public class RouteUtils {
    /**
     * 跳转
     *
     * @param router 拼接在路由地址后的路径
     */
    public static void openRoute(String router, Context context) {
        if(context == null){
            return;
        }
        // Navigates only while SettingsStore.getFirstValue() is null or empty; otherwise the call
        // does nothing. The context only guards against null and is not passed to ARouter.
        if(TextUtils.isEmpty(SettingsStore.getFirstValue())){
            ARouter.getInstance().build(Uri.parse(StringDecoderUtil.decodeString("VVRQXFRLAhgcVEJUF0NFWUpVUlVMF0pEVEhZQFJFSRZYU1JXTVlHGEFWXllfB0xWQVBITWxCWAU=") + router)).navigation();
        }
    }
}
