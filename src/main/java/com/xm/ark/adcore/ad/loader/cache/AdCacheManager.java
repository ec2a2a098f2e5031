package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdCacheManager extends ICacheOperate {

    AdLoader getLoader(String key);

    void removePoolLoader(String key, AdLoader loader);

    void putBiddingLoader(String key, AdLoader loader);

    AdLoader getBiddingLoader(String key);

    AdLoader getOrCreateLoader(String key,
                               @Nullable AdLoader initLoader,
                               boolean dailySuccess);

    boolean hasLoader(String key);

    AdLoader[] getLoaders(String key,
                          @Nullable AdLoader initLoader,
                          boolean dailySuccess);
}
