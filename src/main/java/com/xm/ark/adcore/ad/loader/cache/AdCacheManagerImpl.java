package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdCacheManagerImpl extends AbstractLoaderCache implements SharePoolCacheApi {

    {
        cacheTag = cacheTag + StringDecoderUtil.decodeString("");
    }

    @Override
    public void putLoader(final String key, AdLoader adLoader) {
        addSharedLoader(key, adLoader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSortedLoaders() {
        Collection<? extends SortedSet<AdCacheEntry>> allPools = getAllPools();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return allPools;
    }

    @Override
    public void removePoolLoader(final String key, AdLoader adLoader) {
        String keyNew = StringDecoderUtil.decodeString("") + key;
        removeLoader(keyNew, adLoader);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable String sceneId,
                                      @Nullable String position,
                                      @Nullable AdLoader controlLoader,
                                      boolean dropLoader) {
        String keyNew = StringDecoderUtil.decodeString("") + key;
        AdLoader adLoader = pollLoaderFull(keyNew, true,
                sceneId, position, controlLoader, dropLoader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adLoader;
    }

    /**
     * 另一个缓存里该广告位的广告放进共享池
     */
    @Override
    public void putSubCache(String positionId, ICacheOperate other) {
        Set<AdCacheEntry> entries = other.getLoaders(positionId);
        if (entries != null) {
            for (AdCacheEntry entry : entries) {
                addSharedLoader(positionId, entry.loader);
            }
        }
    }

    @Override
    public AdLoader getLoader(String positionId, String filterId, int adType) {
        String keyNew = StringDecoderUtil.decodeString("") + positionId;
        AdLoader adLoader = findLoaderBySession(keyNew, filterId, adType);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adLoader;
    }

    @Override
    public boolean hasCache(String key) {
        String keyNew = StringDecoderUtil.decodeString("") + key;
        boolean b = hasCachedLoader(keyNew);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    @Override
    public void addSharedLoader(String key, AdLoader adLoader){
        adLoader.setAdCodeSharePoolCache();
        String keyNew = StringDecoderUtil.decodeString("") + key;
        cacheLoader( keyNew, adLoader );
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public AdLoader getLoader(String positionId, @Nullable String sceneId, @Nullable String adConfigKey) {
        String keyNew = StringDecoderUtil.decodeString("") + positionId;
        AdLoader adLoader = pollLoaderByScene(keyNew, true,
                sceneId, adConfigKey);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String positionId) {
        String keyNew = StringDecoderUtil.decodeString("") + positionId;
        Set<AdCacheEntry> snapshot = getPoolSnapshot(keyNew);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return snapshot;
    }

    @Override
    public AdLoader[] getLoaders(String key,
                                 @Nullable String sceneId,
                                 @Nullable String position,
                                 @Nullable AdLoader controlLoader,
                                 boolean dropLoader) {
        String keyNew = StringDecoderUtil.decodeString("") + key;
        AdLoader[] adLoaders = acquireTwoLoaders(keyNew, true,
                sceneId, position, controlLoader, dropLoader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoaders;
    }

    @Override
    public String getCacheKey(String positionId) {
        StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
        String keyNew = StringDecoderUtil.decodeString("")  + positionId;
        NavigableSet<AdCacheEntry> adCacheEntries = pools.get(keyNew);
        if (null != adCacheEntries) {
            sb.append(StringDecoderUtil.decodeString("")).append(keyNew).append(StringDecoderUtil.decodeString(""));
            for (AdCacheEntry item : adCacheEntries) {
                sb.append(item.loader.getPositionId()).append(StringDecoderUtil.decodeString(""));
            }
        }
        String string = sb.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return string;
    }

    @Override
    public boolean containsPosition(String slotId, String position) {
        if (position == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        String key = StringDecoderUtil.decodeString("") + position;
        //先查看是否包含
        if (!pools.containsKey(key)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        NavigableSet<AdCacheEntry> adCacheEntries = pools.get(key);
        Set<AdCacheEntry> removeCacheEntries = adCacheEntries;
        evictExpiredLoaders(adCacheEntries);
        if (AdSdkManager.isDebug()) {
            String debugMessage = StringDecoderUtil.decodeString("") + key + StringDecoderUtil.decodeString("") + removeCacheEntries.toString();
        }

        boolean newStatusBelowC2S = AdConfigManager.getInstance().isNewStatusBelowC2S();
        //跳过 priorityS 为 0 的缓存
        if (newStatusBelowC2S) {
            removeCacheEntries = new HashSet<>();
            for (AdCacheEntry adCacheEntry : adCacheEntries) {
                if (adCacheEntry.loader.getPriorityS() == 0) {
                    continue;
                }
                removeCacheEntries.add(adCacheEntry);
            }
        }

        for (AdCacheEntry item : removeCacheEntries) {
            AdWorker adWorker = item.loader.getTargetWorker();
            if (null != adWorker && adWorker.getEffectiveAdPosId().equals(slotId)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public AdLoader findLoader(String key,
                               @Nullable String sceneId,
                               @Nullable String adConfigKey) {
        String keyNew = StringDecoderUtil.decodeString("") + key;
        AdLoader adLoader = pollLoaderByScene(keyNew, false,
                sceneId, adConfigKey);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }
}
