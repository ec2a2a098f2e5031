package com.xm.ark.adcore.utils.common;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * 根据给定的ID返回一个MMKV实例
 */
public class MmkvProvider {
    /**
     * 根据给定的ID返回一个MMKV实例
     */
    public static MMKV getMmkv(String id) {
        MMKV mmkv = MMKVUtils.mmkvWithID(id);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return mmkv;
    }
}
