/*
 * Thin static wrapper that returns MMKV's store for the given id.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

/** The SDK's MMKV stores, one per id. */
public final class MMKVUtils {

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
