package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

class AdCacheDispatcher {
    private static final String tag = StringDecoderUtil.decode("");

    private final CacheCallback cachePool;
    private final AdFilter filter;
    private final CacheSelector selector;

    public AdCacheDispatcher(CacheCallback cachePool) {
        this.cachePool = cachePool;
        this.filter = new TransferShowFilter(new EcpmFrequencyFilter(new ElapsedTimeFilter(null)));

        this.selector = new CompositeSelector(new SortedPoolSelector(), new PositionSelector());
    }


    /**
     * 打印缓存日志
     */
    private static void dumpCacheMap(HashMap<Integer, AdCacheEntry> targetCache) {
        if (targetCache.size() > 0) {
            for (Integer position : targetCache.keySet()) {

                AdCacheEntry tmp = targetCache.get(position);
                AdLoader cached = null;
                if (tmp != null) {
                    cached = tmp.loader;
                }
                if (cached != null) {
                    String pool = StringDecoderUtil.decode(cached.isAdCodeSharePoolCache()
                            ? "" : cached.isHighEcpmPoolCache() ? "" : "");
                    String message = StringDecoderUtil.decode("") + pool
                            + StringDecoderUtil.decode("") + position
                            + StringDecoderUtil.decode("") + cached.getSceneAdId()
                            + StringDecoderUtil.decode("")
                            + cached.getPositionId() + StringDecoderUtil.decode("")
                            + cached.getEcpm();
                }
            }
        } else {
            StringDecoderUtil.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @WorkerThread
    void dispatchCachedAds() {
        HashMap<Integer, AdCacheEntry> targetCache;
        targetCache = selector.select(filter, true);

        if (cachePool != null) {
            if (targetCache == null) targetCache = new HashMap<>();
            cachePool.onCacheChanged(targetCache);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private interface AdFilter {
        boolean accept(AdCacheEntry adLoader);
    }

    private static abstract class AbstractAdFilter implements AdFilter {
        protected AdFilter next;

        public AbstractAdFilter(AdFilter next) {
            this.next = next;
        }


        protected GlobalConfigBean.AdFrequencyConfig getFrequencyConfig() {
            return AdConfigCache.loadGlobalConfig() != null ? AdConfigCache.loadGlobalConfig().adFrequencyConfig : null;
        }
    }

    private static final class EcpmFrequencyFilter extends AbstractAdFilter {
        public EcpmFrequencyFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry adLoader) {
            boolean accept = next == null || next.accept(adLoader);
            if (accept) {
                int position = adLoader.loader.getPositionType();
                double ecpm = adLoader.loader.getEcpm();
                List<GlobalConfigBean.PositionEcpmConfig> configList = getFrequencyConfig() != null ? getFrequencyConfig().highPriceUnShowRecycleFields : null;
                boolean ecpmPositionFound = false;
                if (configList != null) {
                    for (GlobalConfigBean.PositionEcpmConfig ecpmConfig : configList) {
                        if (position == ecpmConfig.positionType) {
                            ecpmPositionFound = true;
                            accept = ecpm >= ecpmConfig.ecpm;
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + position + StringDecoderUtil.decode("")
                                    + adLoader.loader.getPositionId()
                                    + StringDecoderUtil.decode("") + ecpm
                                    + StringDecoderUtil.decode("")
                                    + ecpmConfig.ecpm + StringDecoderUtil.decode("")
                                    + StringDecoderUtil.decode(accept ? "" : "");
                            break;
                        }
                    }
                }
                // positions without an ecpm config are rejected
                if (!ecpmPositionFound) {
                    StringDecoderUtil.decode("");
                    String message = StringDecoderUtil.decode("")
                            + position + StringDecoderUtil.decode("")
                            + adLoader.loader.getPositionId()
                            + StringDecoderUtil.decode("") + ecpm
                            + StringDecoderUtil.decode("");
                    accept = false;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return accept;
        }
    }

    private static final class ElapsedTimeFilter extends AbstractAdFilter {
        public ElapsedTimeFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry adLoader) {
            boolean accept = next == null || next.accept(adLoader);
            if (accept) {
                int highPriceCacheTime = 10;
                if (getFrequencyConfig() != null) {
                    highPriceCacheTime = getFrequencyConfig().highPriceCacheTime;
                }

                long cacheTime = adLoader.getCacheTime();
                long timeElapsed = SystemClock.elapsedRealtime() - cacheTime;
                int position = adLoader.loader.getPositionType();
                String posid = adLoader.loader.getPositionId();
                if (adLoader.isExpired()) {
                    StringDecoderUtil.decode("");
                    String message = StringDecoderUtil.decode("")
                            + position + StringDecoderUtil.decode("")
                            + posid + StringDecoderUtil.decode("")
                            + timeElapsed / 1000L
                            + StringDecoderUtil.decode("");
                    accept = false;
                } else {
                    accept = timeElapsed >= highPriceCacheTime * 60000L;
                    StringDecoderUtil.decode("");
                    String message = StringDecoderUtil.decode("")
                            + position + StringDecoderUtil.decode("")
                            + posid + StringDecoderUtil.decode("")
                            + timeElapsed / 1000L
                            + StringDecoderUtil.decode("")
                            + highPriceCacheTime + StringDecoderUtil.decode("")
                            + StringDecoderUtil.decode(accept ? "" : "");
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return accept;
        }
    }

    private static final class TransferShowFilter extends AbstractAdFilter {

        public TransferShowFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry adLoader) {
            boolean accept = next == null || next.accept(adLoader);
            if (accept) {
                accept = !adLoader.loader.isHasTransferShow();
                StringDecoderUtil.decode("");
                String message = StringDecoderUtil.decode("")
                        + adLoader.loader.getPositionType()
                        + StringDecoderUtil.decode("")
                        + adLoader.loader.getPositionId()
                        + StringDecoderUtil.decode("")
                        + adLoader.loader.isHasTransferShow()
                        + StringDecoderUtil.decode("")
                        + StringDecoderUtil.decode(accept ? "" : "");
            }

            for (int i = 0; i < 10; i++) {
            }

            return accept;
        }
    }

    private interface CacheSelector {
        HashMap<Integer, AdCacheEntry> select(AdFilter adFilter, boolean updateState);
    }

    private static final class CompositeSelector implements CacheSelector {
        private final List<CacheSelector> selectors;

        private CompositeSelector(CacheSelector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter adFilter, boolean updateState) {
            HashMap<Integer, AdCacheEntry> chosenAds = new HashMap<>();
            for (CacheSelector selector : selectors) {
                HashMap<Integer, AdCacheEntry> ads = selector.select(adFilter, updateState);
                if (ads != null) {
                    for (Map.Entry<Integer, AdCacheEntry> adPosIdEntry : ads.entrySet()) {
                        keepBestEntry(chosenAds, adPosIdEntry.getKey(), adPosIdEntry.getValue(), updateState);
                    }
                }
            }
            if (updateState) {
                removeExpired(chosenAds);
            }
            dumpCacheMap(chosenAds);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return chosenAds;
        }

        private void keepBestEntry(HashMap<Integer, AdCacheEntry> chosenAds, Integer position, AdCacheEntry adEntry, boolean updateState) {
            if (!chosenAds.containsKey(position)) {
                chosenAds.put(position, adEntry);
            } else {
                AdCacheEntry chosenAd = chosenAds.get(position);
                double chosenAdEcpm = chosenAd != null && chosenAd.loader != null ? chosenAd.loader.getEcpm() : 0d;
                int compareECPM = Double.compare(adEntry.loader.getEcpm(), chosenAdEcpm);
                if (compareECPM > 0) {
                    chosenAds.put(position, adEntry);
                } else if (compareECPM == 0) {
                    if (updateState) {
                        if (chosenAd.isUsed() || adEntry.isUsed()) {
                            chosenAd.setUsed(true);
                        }
                    } else {
                        if (chosenAd.getCacheTime() < adEntry.getCacheTime()) {
                            chosenAds.put(position, adEntry);
                        }
                    }
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        private void removeExpired(HashMap<Integer, AdCacheEntry> chosenAds) {
            if (chosenAds != null && chosenAds.size() > 0) {
                List<Integer> expiredPosition = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> adEntry : chosenAds.entrySet()) {
                    if (adEntry.getValue().isUsed()) {
                        expiredPosition.add(adEntry.getKey());
                    }
                }
                if (expiredPosition.size() > 0) {
                    for (Integer integer : expiredPosition) {
                        AdCacheEntry expiredAdCacheItem = chosenAds.remove(integer);
                        if (expiredAdCacheItem != null) {
                            AdLoader expiredAd = expiredAdCacheItem.loader;
                            String pool = StringDecoderUtil.decode(expiredAd.isAdCodeSharePoolCache()
                                    ? ""
                                    : expiredAd.isHighEcpmPoolCache() ? "" : "");
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + pool + StringDecoderUtil.decode("")
                                    + integer + StringDecoderUtil.decode("")
                                    + expiredAd.getSceneAdId()
                                    + StringDecoderUtil.decode("")
                                    + expiredAd.getPositionId()
                                    + StringDecoderUtil.decode("") + expiredAd.getEcpm()
                                    + StringDecoderUtil.decode("");
                        }
                    }
                }
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }

    private static final class PositionSelector implements CacheSelector {

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter adFilter, boolean updateState) {
            Collection<? extends SortedSet<AdCacheEntry>> cacheAdPosIdEntries = AbstractLoaderCache.getTertiaryService().getAllSortedLoaders();
            if (cacheAdPosIdEntries.size() == 0) {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }
            HashMap<Integer, AdCacheEntry> targetCache = new HashMap<>();

            for (SortedSet<AdCacheEntry> targets : cacheAdPosIdEntries) {
                for (AdCacheEntry adCacheTarget : targets) {
                    if (adFilter.accept(adCacheTarget)) {
                        AdLoader target = adCacheTarget.loader;
                        int key = target.getPositionType();
                        if (updateState && adCacheTarget.isUsed()) {
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + target.getPositionType()
                                    + StringDecoderUtil.decode("")
                                    + target.getPositionId()
                                    + StringDecoderUtil.decode("") + target.getEcpm()
                                    + StringDecoderUtil.decode("");
                            targetCache.put(key, adCacheTarget);
                            break;
                        }
                        AdCacheEntry cachedTarget = targetCache.get(key);
                        if (cachedTarget == null) {
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + target.getPositionType()
                                    + StringDecoderUtil.decode("")
                                    + target.getPositionId()
                                    + StringDecoderUtil.decode("") + target.getEcpm();
                            targetCache.put(key, adCacheTarget);
                        }
                        break;
                    }
                }
            }
            if (targetCache.size() > 0) {
                for (Integer position : targetCache.keySet()) {
                    AdCacheEntry tmp = targetCache.get(position);
                    AdLoader cached = null;
                    if (tmp != null) {
                        cached = tmp.loader;
                    }
                    if (cached != null) {
                        StringDecoderUtil.decode("");
                        String message = StringDecoderUtil.decode("")
                                + position + StringDecoderUtil.decode("")
                                + cached.getPositionId() + StringDecoderUtil.decode("")
                                + cached.getEcpm();
                    }
                }
            } else {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }
            for (int i = 0; i < 10; i++) {
            }
            return targetCache;
        }
    }


    private static final class SortedPoolSelector implements CacheSelector {

        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter adFilter, boolean updateState) {
            Collection<? extends SortedSet<AdCacheEntry>> cacheAdPosIdEntries = AbstractLoaderCache.getPrimaryService().getAllSortedLoaders();
            if (cacheAdPosIdEntries.size() == 0) {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }

            HashMap<Integer, AdCacheEntry> targetCache = new HashMap<>();

            for (SortedSet<AdCacheEntry> targets : cacheAdPosIdEntries) {
                for (AdCacheEntry adCacheTarget : targets) {
                    if (adFilter.accept(adCacheTarget)) {
                        AdLoader target = adCacheTarget.loader;
                        int key = target.getPositionType();
                        if (updateState && adCacheTarget.isUsed()) {
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + target.getPositionType()
                                    + StringDecoderUtil.decode("")
                                    + target.getPositionId()
                                    + StringDecoderUtil.decode("") + target.getEcpm()
                                    + StringDecoderUtil.decode("");
                            targetCache.put(key, adCacheTarget);
                            break;
                        }
                        AdCacheEntry cachedTarget = targetCache.get(key);
                        if (cachedTarget == null) {
                            StringDecoderUtil.decode("");
                            String message = StringDecoderUtil.decode("")
                                    + target.getPositionType()
                                    + StringDecoderUtil.decode("")
                                    + target.getPositionId()
                                    + StringDecoderUtil.decode("") + target.getEcpm();
                            targetCache.put(key, adCacheTarget);
                        }
                        break;
                    }
                }
            }

            if (targetCache.size() > 0) {
                for (Integer position : targetCache.keySet()) {

                    AdCacheEntry tmp = targetCache.get(position);
                    AdLoader cached = null;
                    if (tmp != null) {
                        cached = tmp.loader;
                    }
                    if (cached != null) {
                        StringDecoderUtil.decode("");
                        String message = StringDecoderUtil.decode("")
                                + position + StringDecoderUtil.decode("")
                                + cached.getPositionId() + StringDecoderUtil.decode("")
                                + cached.getEcpm();
                    }
                }
            } else {
                StringDecoderUtil.decode("");
                StringDecoderUtil.decode("");
            }


            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return targetCache;
        }
    }
}
