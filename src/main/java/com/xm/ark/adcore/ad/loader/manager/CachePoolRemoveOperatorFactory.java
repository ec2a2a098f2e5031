/*
 * Builds a callback that, when an ad is shown, writes the pool's cache key string onto its
 * statistics bean and then removes the loader from that pool.
 */
package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 广告展示时把它从所在的缓存池移走：0 普通缓存，1 高价缓存，2 共享池；键是 AdWorker 取出它时用的缓存 key
 */
public class CachePoolRemoveOperatorFactory {

    public interface CachePoolRemoveOperator {
        void remove(StatisticsAdBean bean, AdLoader loader);
    }

    public static CachePoolRemoveOperator create(int type, AdWorker worker, String logTag) {
        // The worker's key is read once, when the operator is created, so a later change to the
        // worker's cache key does not affect operators already returned.
        String cacheKey = worker.getCacheKey();
        switch (type) {
            case 1:
                return (bean, loader) -> {
                    bean.setCachePoolStrWhenAdShow(AbstractLoaderCache.getPrimaryService().getCacheKey(cacheKey));
                    AbstractLoaderCache.getPrimaryService().removePoolLoader(cacheKey, loader);
                };
            case 2:
                return (bean, loader) -> {
                    bean.setCachePoolStrWhenAdShow(AbstractLoaderCache.getTertiaryService().getCacheKey(cacheKey));
                    AbstractLoaderCache.getTertiaryService().removePoolLoader(cacheKey, loader);
                };
            // Any type other than 1 or 2, including 0 and unexpected values, goes to the secondary
            // service.
            default:
                return (bean, loader) -> {
                    bean.setCachePoolStrWhenAdShow(AbstractLoaderCache.getSecondaryService().getCacheKey(cacheKey));
                    AbstractLoaderCache.getSecondaryService().removePoolLoader(cacheKey, loader);
                };
        }
    }
}
