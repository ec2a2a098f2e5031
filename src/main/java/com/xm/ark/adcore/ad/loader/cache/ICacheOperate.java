package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * description ：广告缓存存取
 */
public interface ICacheOperate {

    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        /**
         * 广告缓存存取类型：瀑布流
         */
        int typeWaterfall = 0;
        /**
         * 广告缓存存取类型：竞价
         */
        int typeBidding = 1;
    }

    /**
     * 根据广告位 id 获取缓存 id
     *
     * @return 缓存 id
     */
    String getCacheKey(String cacheKey);

    /**
     * 根据广告位获取对应的缓存集合
     *
     * @return 对应广告位 id 的缓存集合
     */
    Set<AdCacheEntry> getLoaders(String posId);

    /**
     * 将 adLoader 存入到对应广告位集合中
     *
     * @param posId  广告位 id
     * @param loader adLoader
     */
    void putLoader(String posId, AdLoader loader);

    /**
     * 获取一个已加载的广告对象
     *
     * @param sceneId 广告场景 id
     * @param posId   广告位 id
     * @param type    要检索的广告类型
     * @return 已加载过的 AdLoader
     */
    AdLoader getLoader(String sceneId, String posId, int type);

    /**
     * 获取所有已排过序的广告加载器
     */
    Collection<? extends SortedSet<AdCacheEntry>> getAllSortedLoaders();

    void putSubCache(String posId, ICacheOperate cache);
}
