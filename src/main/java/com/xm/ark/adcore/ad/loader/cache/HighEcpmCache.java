package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 描述：高ECPM缓存
 *
 */
public final class HighEcpmCache extends AbstractLoaderCache implements HighEcpmCacheApi {

    public HighEcpmCache() {
        cacheTag += StringDecoderUtil.decodeString("");
    }

    public HighEcpmCache(String tag) {
        super(tag);
    }

    @Override
    public void putLoader(String posId, AdLoader loader) {
        putHighEcpmLoader(posId, loader);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSortedLoaders() {
        return getAllPools();
    }

    /**
     * 是否有缓存
     *
     * @param positionId 广告id
     * @return 是否有缓存
     */
    @Override
    public boolean hasCache(String positionId) {
        return hasCachedLoader(PREFIX + positionId);
    }

    // 把另一个缓存中该广告位的loader全部放入本缓存
    @Override
    public void putSubCache(String pos, ICacheOperate other) {
        putAllLoaders(PREFIX + pos, other.getLoaders(pos));
    }

    /**
     * 获取单个Loader
     *
     * @param posId 广告id
     * @return 普通Loader对象
     */
    @Override
    public AdLoader getLoader(String posId) {
        return pollLoaderDefault(PREFIX + posId);
    }

    @Override
    public AdLoader getLoader(String posId, String requestId, int positionType) {
        return findLoaderBySession(PREFIX + posId, requestId, positionType);
    }

    @Override
    public void removePoolLoader(String positionId, AdLoader loader) {
        removeLoader(PREFIX + positionId, loader);
    }

    //-----------------------------------------高ecpm缓存专用方法---------------------------------------

    /**
     * 添加竞价Loader
     *
     * @param posId  广告位
     * @param loader Loader对象
     */
    @Override
    public void putHighEcpmLoader(String posId, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        cacheLoader(PREFIX + posId, loader);
    }

    /**
     * 安全的方式获取实例
     *
     * @param positionId 广告位置id
     * @return AdLoader对象
     */
    @Override
    public AdLoader getLoaderSafely(String positionId) {
        return getLoaderWithFlag(positionId, null, false);
    }

    @Override
    public AdLoader[] getLoaders(String positionId, @Nullable AdLoader current, boolean autoAddFlag) {
        return acquireTwoLoaders(PREFIX + positionId, true,
                null, null, current, autoAddFlag);
    }

    /**
     * 安全获取一个最高出价的实例
     *
     * @param positionId     广告位
     * @param current        当前的loader
     * @param needAutoIncrId 是否需要自增id
     * @return 一个loader对象
     */
    @Override
    public AdLoader getLoaderWithFlag(String positionId, @Nullable AdLoader current, boolean needAutoIncrId) {
        return pollLoaderExcluding(PREFIX + positionId, true,
                current, needAutoIncrId);
    }

    /**
     * 获取全部的loader，不移除
     *
     * @param positionId 广告位
     * @return 链表的所有loader
     */
    @Override
    public Set<AdCacheEntry> getLoaders(String positionId) {
        return getPoolSnapshot(PREFIX + positionId);
    }

    @Override
    public String getCacheKey(String positionId) {
        String key = PREFIX + positionId;
        StringBuilder keys = new StringBuilder(StringDecoderUtil.decodeString(""));
        NavigableSet<AdCacheEntry> sets = pools.get(key);
        if (sets != null) {
            keys.append(StringDecoderUtil.decodeString("")).append(key).append(StringDecoderUtil.decodeString(""));
            for (AdCacheEntry entry : sets) {
                keys.append(entry.loader.getPositionId()).append(StringDecoderUtil.decodeString(""));
            }
        }
        return keys.toString();
    }
}
