package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;

import java.util.HashMap;

interface CacheCallback {
    void onCacheChanged( HashMap<Integer, AdCacheEntry> cacheMap);
}
