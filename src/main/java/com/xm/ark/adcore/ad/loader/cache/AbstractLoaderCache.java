package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.ImpressionLimiter;
import com.xm.ark.adcore.ad.loader.BiddingHelper;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdStatisticsReporter;

public abstract class AbstractLoaderCache {
    protected final Map<String, NavigableSet<AdCacheEntry>> pools = new ConcurrentHashMap<>();

    protected String cacheTag = StringDecoderUtil.decodeString("");

    protected AbstractLoaderCache() {
    }

    protected AbstractLoaderCache(String clientId) {
        cacheTag += StringDecoderUtil.decodeString("") + clientId;
    }

    private void replacePool(String poolKey, NavigableSet<AdCacheEntry> entries, AdCacheEntry entry) {
        if (entry == null) {
            return;
        }

        String sessionId = StringDecoderUtil.decodeString("") + entry.loader.getPositionId();

        List<AdCacheEntry> retainedEntries = new ArrayList<>(entries);
        AdCacheEntry target = null;
        for (AdCacheEntry candidate : retainedEntries) {
            if (candidate.loader == entry.loader) {
                target = candidate;
                break;
            }
        }
        if (target != null) {
            retainedEntries.remove(target);
        }
        ConcurrentSkipListSet<AdCacheEntry> reorderedPool = new ConcurrentSkipListSet<>(retainedEntries);
        pools.put(poolKey, reorderedPool);
    }

    private boolean matchesMode(AdLoader loader, int mode) {
        boolean multilevelOrBidding = loader.isBiddingMode() || loader.isMultilevelMode();
        return mode == 1 ? multilevelOrBidding : !multilevelOrBidding;
    }

    private void logSortedCandidates(List<AdCacheEntry> candidates, String poolKey, String sceneAdId, String positionId) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoderUtil.decodeString("")).append(poolKey).append(StringDecoderUtil.decodeString(""));
        sb.append(StringDecoderUtil.decodeString(""))
                .append(sceneAdId)
                .append(StringDecoderUtil.decodeString(""))
                .append(positionId)
                .append(StringDecoderUtil.decodeString(""));
        sb.append(StringDecoderUtil.decodeString(""));

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoderUtil.decodeString(""), Locale.CHINA);
        for (AdCacheEntry item : candidates) {
            sb.append(StringDecoderUtil.decodeString(""))
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.loader.getSceneAdId())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.loader.getAdPosId())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.loader.getPositionId())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.loader.getSource().getSourceType())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.loader.getEcpm())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(item.getCacheTime())
                    .append(StringDecoderUtil.decodeString(""))
                    .append(StringDecoderUtil.decodeString(""));
        }
        sb.append(StringDecoderUtil.decodeString("")).toString();
    }

    public String getCacheKey(String workerCacheKey) {
        StringBuilder result = new StringBuilder(StringDecoderUtil.decodeString(""));
        NavigableSet<AdCacheEntry> pool = pools.get(workerCacheKey);
        if (pool != null) {
            result.append(StringDecoderUtil.decodeString("")).append(workerCacheKey).append(StringDecoderUtil.decodeString(""));
            for (AdCacheEntry entry : pool) {
                result.append(entry.loader.getPositionId()).append(StringDecoderUtil.decodeString(""));
            }
        }
        return result.toString();
    }

    protected void mergePool(String targetKey, Set<AdCacheEntry> source, Set<AdCacheEntry> preserved) {
        String message = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("");
        if (source == null || source.isEmpty()) {
            String debugMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("");
            return;
        }
        String snapshotMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + source.toString();

        NavigableSet<AdCacheEntry> target = pools.get(targetKey);
        if (target == null) {
            target = new ConcurrentSkipListSet<>();
            pools.put(targetKey, target);
        }

        if (preserved != null && preserved.size() != 0) {
            for (AdCacheEntry entry : source) {
                if (!preserved.contains(entry)) {
                    target.add(entry);
                    continue;
                }
                String preservedMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + entry.loader.getPositionId() + StringDecoderUtil.decodeString("");
            }
        } else {
            target.addAll(source);
        }

        String mergedMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + target.toString();
        source.clear();
        String clearedMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + source.toString();
    }

    private AdCacheEntry selectBestCandidate(String requestedPoolKey, AdCacheEntry currentEntry, NavigableSet<AdCacheEntry> entries,
                                             @Nullable String requestedSceneAdId, @Nullable String requestedPositionId,
                                             boolean markPresented, @Nullable AdLoader currentLoader, boolean enforceCooldown) {
        if (TextUtils.isEmpty(requestedSceneAdId) && TextUtils.isEmpty(requestedPositionId)) {
            return currentEntry;
        }

        List<AdCacheEntry> ties = new ArrayList<>();
        double candidatePrice = currentEntry.loader.getEcpmByProperty();

        for (AdCacheEntry item : entries) {
            AdLoader itemLoader = item.loader;
            if (item.isExpired() || (itemLoader != null && itemLoader.isHasTransferShow()) || item == currentEntry) {
                continue;
            }

            if (!markPresented && AdConfigManager.getInstance().isCacheStrategyEnabled() && itemLoader != null && itemLoader.getPriorityS() == 0) {
                String filteredMessage = StringDecoderUtil.decodeString("") + requestedPoolKey
                        + StringDecoderUtil.decodeString("")
                        + itemLoader.getPositionId()
                        + StringDecoderUtil.decodeString("")
                        + (itemLoader.getTargetWorker() == null ? "" : itemLoader.getTargetWorker().getEffectiveAdPosId())
                        + StringDecoderUtil.decodeString("");
                continue;
            }

            if (enforceCooldown && ImpressionLimiter.isInCooldown(itemLoader)) {
                continue;
            }

            double itemPrice = itemLoader != null ? itemLoader.getEcpmByProperty() : 0.0;
            if (candidatePrice != itemPrice) {
                break;
            }

            if (ties.size() == 0) {
                ties.add(currentEntry);
            }
            ties.add(item);
        }

        if (ties.size() <= 0) {
            String keptMessage = StringDecoderUtil.decodeString("") + requestedPoolKey
                    + StringDecoderUtil.decodeString("")
                    + currentEntry.loader.getPositionId();
            return currentEntry;
        }

        Collections.sort(ties, (left, right) -> {
            boolean leftSceneMatch = left.loader.getSceneAdId().equals(requestedSceneAdId);
            boolean rightSceneMatch = right.loader.getSceneAdId().equals(requestedSceneAdId);
            boolean leftPositionMatch = left.loader.getAdPosId() != null && left.loader.getAdPosId().equals(requestedPositionId);
            boolean rightPositionMatch = right.loader.getAdPosId() != null && right.loader.getAdPosId().equals(requestedPositionId);

            if (leftSceneMatch && rightSceneMatch) {
                return left.getCacheTime() < right.getCacheTime() ? -1 : 1;
            }
            if (leftSceneMatch) {
                return -1;
            }
            if (rightSceneMatch) {
                return 1;
            }
            if (leftPositionMatch && rightPositionMatch) {
                return left.getCacheTime() < right.getCacheTime() ? -1 : 1;
            }
            if (leftPositionMatch) {
                return -1;
            }
            if (rightPositionMatch) {
                return 1;
            }
            return left.getCacheTime() < right.getCacheTime() ? -1 : 1;
        });

        logSortedCandidates(ties, requestedPoolKey, requestedSceneAdId, requestedPositionId);
        AdCacheEntry selectedEntry = ties.get(0);
        String selectedMessage = StringDecoderUtil.decodeString("") + requestedPoolKey
                + StringDecoderUtil.decodeString("")
                + selectedEntry.loader.getSceneAdId()
                + StringDecoderUtil.decodeString("")
                + selectedEntry.loader.getPositionId();
        return selectedEntry;
    }

    private AdCacheEntry findReplacement(AdCacheEntry removedEntry) {
        AdWorker worker = removedEntry.loader.getTargetWorker();
        String workerCacheKey = "";

        String typeAwareKey = worker != null ? StringDecoderUtil.decodeString("") + removedEntry.loader.getTargetWorker().getAdPositionTypeKey() : "";
        String typeKey = removedEntry.loader.getTargetWorker() != null ? StringDecoderUtil.decodeString("") + removedEntry.loader.getTargetWorker().getAdPositionTypeString() : "";
        if (removedEntry.loader.getTargetWorker() != null) {
            workerCacheKey = removedEntry.loader.getTargetWorker().getEffectiveAdPosId();
        }

        AdCacheEntry selected = null;
        for (String poolKey : pools.keySet()) {
            if (!poolKey.equals(typeAwareKey) && !poolKey.equals(typeKey) && !poolKey.equals(workerCacheKey)) {
                continue;
            }

            NavigableSet<AdCacheEntry> poolEntries = pools.get(poolKey);
            if (poolEntries == null || poolEntries.size() == 0) {
                continue;
            }

            if (selected == null) {
                selected = poolEntries.first();
                continue;
            }
            if (selected.loader.getEcpm() < poolEntries.first().loader.getEcpm()) {
                selected = poolEntries.first();
            }
        }
        return selected;
    }

    private void logLoaderEviction(AdLoader evictedLoader, @Nullable AdLoader replacementLoader) {
        if (!AdConfigManager.getInstance().isCacheStrategyEnabled()) {
            StringDecoderUtil.decodeString("");
            String legacyTagMessage = StringDecoderUtil.decodeString("") + evictedLoader.getSource().getSourceType()
                    + StringDecoderUtil.decodeString("")
                    + evictedLoader.getSceneAdId()
                    + " "
                    + evictedLoader.getPositionId()
                    + " "
                    + evictedLoader.getEcpmByProperty()
                    + StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            String fifoMessage = StringDecoderUtil.decodeString("") + evictedLoader.getSceneAdId() + " " + evictedLoader.getPositionId() + StringDecoderUtil.decodeString("");
            return;
        }

        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        if (evictedLoader == null || evictedLoader.getPriorityS() != 0) {
            StringDecoderUtil.decodeString("");
            String priorityDropMessage = StringDecoderUtil.decodeString("")
                    + evictedLoader.getSource().getSourceType()
                    + StringDecoderUtil.decodeString("")
                    + evictedLoader.getSceneAdId()
                    + " "
                    + evictedLoader.getPositionId()
                    + " "
                    + evictedLoader.getEcpmByProperty()
                    + StringDecoderUtil.decodeString("");
            return;
        }

        StringDecoderUtil.decodeString("");
        String priorityMessage = StringDecoderUtil.decodeString("")
                + evictedLoader.getSource().getSourceType()
                + StringDecoderUtil.decodeString("")
                + evictedLoader.getSceneAdId()
                + " "
                + evictedLoader.getPositionId()
                + " "
                + evictedLoader.getEcpmByProperty()
                + StringDecoderUtil.decodeString("");
        if (evictedLoader.getTargetWorker() != null) {
            BiddingHelper.reportBiddingLoss(evictedLoader, replacementLoader);
        } else {
            StringDecoderUtil.decodeString("");
            String lossMessage = StringDecoderUtil.decodeString("");
        }

        StringDecoderUtil.decodeString("");
        String dropMessage = StringDecoderUtil.decodeString("")
                + evictedLoader.getSource().getSourceType()
                + StringDecoderUtil.decodeString("")
                + evictedLoader.getSceneAdId()
                + " "
                + evictedLoader.getPositionId()
                + " "
                + evictedLoader.getEcpmByProperty()
                + StringDecoderUtil.decodeString("");
    }

    private AdLoader acquireLoaderStrict(String matchedKey, boolean peekOnly, String sceneAdId, String requestedPositionId,
                                         @Nullable AdLoader fallbackLoader, boolean enforceCooldown) {
        if (!pools.containsKey(matchedKey)) {
            return null;
        }

        NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
        if (cachedPool == null || cachedPool.isEmpty()) {
            return null;
        }

        evictExpiredLoaders(cachedPool);
        if (cachedPool.isEmpty()) {
            return null;
        }

        AdLoader fallbackUsed = null;
        Iterator<AdCacheEntry> iterator = cachedPool.iterator();
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader loader = entry.loader;

            if (entry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                iterator.remove();
                logLoaderEviction(loader, null);
                continue;
            }

            if (loader.isHasTransferShow()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                iterator.remove();
                continue;
            }

            // Entries without priority are skipped in strict mode
            if (loader.getPriorityS() == 0) {
                new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                continue;
            }

            AdCacheEntry bestEntry = selectBestCandidate(matchedKey, entry, cachedPool, sceneAdId, requestedPositionId, false, fallbackLoader, enforceCooldown);
            AdLoader candidate = bestEntry.loader;

            if (enforceCooldown && ImpressionLimiter.isInCooldown(candidate)) {
                String cooldownMessage = StringDecoderUtil.decodeString("") + matchedKey
                        + StringDecoderUtil.decodeString("")
                        + candidate.getPositionId()
                        + StringDecoderUtil.decodeString("")
                        + candidate.getPositionType()
                        + StringDecoderUtil.decodeString("")
                        + candidate.getSessionId()
                        + StringDecoderUtil.decodeString("");
                if (fallbackLoader != null && candidate == fallbackLoader) {
                    fallbackUsed = candidate;
                } else {
                    AdStatisticsReporter.reportPlacementShow(candidate.getStatisticsAdBean(), 1);
                }
                continue;
            }

            if (fallbackUsed != null && candidate != fallbackLoader) {
                AdStatisticsReporter.reportPlacementShow(fallbackLoader.getStatisticsAdBean(), 1);
            }

            if (AdSdkManager.isDebug()) {
                if (peekOnly) {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(candidate.getPositionId()).append(StringDecoderUtil.decodeString("")).append(candidate.getTargetWorker() != null ? candidate.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                } else {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(candidate.getPositionId()).append(StringDecoderUtil.decodeString("")).append(candidate.getTargetWorker() != null ? candidate.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                }
            }

            if (AdSdkManager.isDebug()) {
                String poolMessage = StringDecoderUtil.decodeString("") + matchedKey + StringDecoderUtil.decodeString("") + cachedPool.toString();
            }

            if (!peekOnly) {
                candidate.addCacheQuoteCount();
            }
            candidate.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
            return candidate;
        }

        return null;
    }

    protected AdLoader pollLoaderFull(String matchedKey, boolean peekOnly, @Nullable String preferredSceneAdId, @Nullable String preferredPositionId,
                                      @Nullable AdLoader fallbackLoader, boolean enforceCooldown) {
        if (AdConfigManager.getInstance().isCacheStrategyEnabled()) {
            return acquireLoaderStrict(matchedKey, peekOnly, preferredSceneAdId, preferredPositionId, fallbackLoader, enforceCooldown);
        }

        if (!pools.containsKey(matchedKey)) {
            return null;
        }

        NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
        if (cachedPool == null || cachedPool.isEmpty()) {
            return null;
        }

        evictExpiredLoaders(cachedPool);
        if (cachedPool.isEmpty()) {
            return null;
        }

        AdLoader fallbackUsed = null;
        Iterator<AdCacheEntry> iterator = cachedPool.iterator();
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader loader = entry.loader;

            if (entry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                reportCacheShow(loader, 1);
                iterator.remove();
                logLoaderEviction(loader, null);
                continue;
            }

            if (loader.isHasTransferShow()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(loader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                reportCacheShow(loader, 2);
                iterator.remove();
                continue;
            }

            String scenePickMessage = StringDecoderUtil.decodeString("") + preferredSceneAdId + StringDecoderUtil.decodeString("") + preferredPositionId;
            AdCacheEntry bestEntry = selectBestCandidate(matchedKey, entry, cachedPool, preferredSceneAdId, preferredPositionId, true, fallbackLoader, enforceCooldown);
            AdLoader candidate = bestEntry.loader;

            if (enforceCooldown && ImpressionLimiter.isInCooldown(candidate)) {
                String cooldownMessage = StringDecoderUtil.decodeString("") + matchedKey
                        + StringDecoderUtil.decodeString("")
                        + candidate.getPositionId()
                        + StringDecoderUtil.decodeString("")
                        + candidate.getPositionType()
                        + StringDecoderUtil.decodeString("")
                        + candidate.getSessionId()
                        + StringDecoderUtil.decodeString("");
                if (fallbackLoader != null && candidate == fallbackLoader) {
                    fallbackUsed = candidate;
                } else {
                    AdStatisticsReporter.reportPlacementShow(candidate.getStatisticsAdBean(), 1);
                }
                continue;
            }

            if (fallbackUsed != null && candidate != fallbackLoader) {
                AdStatisticsReporter.reportPlacementShow(fallbackLoader.getStatisticsAdBean(), 1);
            }

            if (AdSdkManager.isDebug()) {
                if (peekOnly) {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(candidate.getPositionId()).append(StringDecoderUtil.decodeString("")).append(candidate.getTargetWorker() != null ? candidate.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                } else {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(candidate.getPositionId()).append(StringDecoderUtil.decodeString("")).append(candidate.getTargetWorker() != null ? candidate.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                }
            }

            if (AdSdkManager.isDebug()) {
                String poolMessage = StringDecoderUtil.decodeString("") + matchedKey + StringDecoderUtil.decodeString("") + cachedPool.toString();
            }

            if (!peekOnly) {
                candidate.addCacheQuoteCount();
            }
            candidate.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
            return candidate;
        }

        return null;
    }

    protected AdLoader[] acquireTwoLoaders(String matchedKey, boolean peekOnly, @Nullable String preferredSceneAdId,
                                           @Nullable String preferredPositionId, @Nullable AdLoader fallbackLoader, boolean enforceCooldown) {
        AdLoader[] result = new AdLoader[2];
        if (!pools.containsKey(matchedKey)) {
            return result;
        }

        NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
        if (cachedPool == null || cachedPool.isEmpty()) {
            return result;
        }

        evictExpiredLoaders(cachedPool);
        if (cachedPool.isEmpty()) {
            return result;
        }

        int collected = 0;
        Iterator<AdCacheEntry> iterator = cachedPool.iterator();
        StringDecoderUtil.decodeString("");
        AdCacheEntry anchorEntry = null;
        while (iterator.hasNext() && collected < 2) {
            String loopMessage = StringDecoderUtil.decodeString("") + collected;
            AdCacheEntry entry = iterator.next();
            AdLoader current = entry.loader;

            if (entry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                iterator.remove();
                logLoaderEviction(current, null);
                continue;
            }

            if (current.isHasTransferShow()) {
                if (AdSdkManager.isDebug()) {
                    if (peekOnly) {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    } else {
                        new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                    }
                }
                iterator.remove();
                continue;
            }

            if (enforceCooldown && ImpressionLimiter.isInCooldown(current)) {
                String cooldownMessage = StringDecoderUtil.decodeString("") + matchedKey
                        + StringDecoderUtil.decodeString("")
                        + current.getPositionId()
                        + StringDecoderUtil.decodeString("")
                        + current.getPositionType()
                        + StringDecoderUtil.decodeString("")
                        + current.getSessionId()
                        + StringDecoderUtil.decodeString("");
                if (fallbackLoader != null && current == fallbackLoader) {
                    String skipContinueMessage = StringDecoderUtil.decodeString("");
                    String fallbackCooldownMessage = StringDecoderUtil.decodeString("")
                            + current.getSceneAdId()
                            + StringDecoderUtil.decodeString("")
                            + current.getPositionId()
                            + StringDecoderUtil.decodeString("");
                } else {
                    AdStatisticsReporter.reportPlacementShow(current.getStatisticsAdBean(), 1);
                }
                continue;
            }

            if (AdSdkManager.isDebug()) {
                if (peekOnly) {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                } else {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(matchedKey).append(StringDecoderUtil.decodeString("")).append(current.getPositionId()).append(StringDecoderUtil.decodeString("")).append(current.getTargetWorker() != null ? current.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
                }
            }

            if (AdSdkManager.isDebug()) {
                String poolMessage = StringDecoderUtil.decodeString("") + matchedKey + StringDecoderUtil.decodeString("") + cachedPool.toString();
            }

            current.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
            anchorEntry = entry;
            result[collected] = current;
            collected++;
        }

        if (collected > 0 && (!TextUtils.isEmpty(preferredSceneAdId) || !TextUtils.isEmpty(preferredPositionId))) {
            AdLoader selected = selectBestCandidate(matchedKey, anchorEntry, cachedPool, preferredSceneAdId,
                    preferredPositionId, true, fallbackLoader, enforceCooldown).loader;
            if (collected == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (selected == first || selected == second) {
                    if (first.getEcpmByProperty() == second.getEcpmByProperty() && selected == second) {
                        AdLoader oldFirst = result[0];
                        result[0] = result[1];
                        result[1] = oldFirst;
                    }
                } else if (first.getEcpmByProperty() == second.getEcpmByProperty()) {
                    result[0] = selected;
                    result[1] = first;
                } else {
                    result[1] = selected;
                }
            } else {
                result[0] = selected;
            }
        }

        if (!peekOnly) {
            for (int index = 0; index < 2; index++) {
                AdLoader item = result[index];
                if (item != null) {
                    item.addCacheQuoteCount();
                }
            }
        }
        return result;
    }

    protected Set<AdCacheEntry> getPoolSnapshot(String matchedKey) {
        if (matchedKey == null) {
            return null;
        }
        if (!pools.containsKey(matchedKey)) {
            return null;
        }
        return pools.get(matchedKey);
    }

    protected boolean hasCachedLoader(String matchedKey) {
        if (matchedKey == null) {
            return false;
        }
        if (AdConfigManager.getInstance().isCacheStrategyEnabled()) {
            return hasPriorityPool(matchedKey);
        }
        if (pools.containsKey(matchedKey)) {
            NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
            evictExpiredLoaders(cachedPool);
            if (cachedPool == null || cachedPool.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean hasPriorityPool(String matchedKey) {
        if (matchedKey == null) {
            return false;
        }
        if (pools.containsKey(matchedKey)) {
            NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
            evictExpiredLoaders(cachedPool);
            List<AdCacheEntry> priorityEntries = new ArrayList<>();
            if (cachedPool != null) {
                for (AdCacheEntry entry : cachedPool) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getPriorityS() > 0) {
                        priorityEntries.add(entry);
                    }
                }
            }
            if (priorityEntries.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    protected AdLoader pollLoader(String matchedKey, boolean peekOnly) {
        return pollLoaderFull(matchedKey, peekOnly, null, null, null, false);
    }

    protected AdLoader pollLoaderExcluding(String matchedKey, boolean peekOnly, @Nullable AdLoader fallbackLoader, boolean enforceCooldown) {
        return pollLoaderFull(matchedKey, peekOnly, null, null, fallbackLoader, enforceCooldown);
    }

    protected AdLoader pollLoaderByScene(String matchedKey, boolean peekOnly, @Nullable String preferredSceneAdId, @Nullable String preferredPositionId) {
        return pollLoaderFull(matchedKey, peekOnly, preferredSceneAdId, preferredPositionId, null, false);
    }

    protected AdLoader findLoaderBySession(String matchedKey, String sessionId, int preferredMode) {
        if (sessionId == null) {
            return null;
        }
        if (!pools.containsKey(matchedKey)) {
            return null;
        }

        NavigableSet<AdCacheEntry> cachedPool = pools.get(matchedKey);
        if (cachedPool == null) {
            return null;
        }

        for (AdCacheEntry entry : cachedPool) {
            if (entry.isExpired()) {
                continue;
            }
            AdLoader loader = entry.loader;
            if (loader == null || loader.isHasTransferShow()) {
                continue;
            }
            if (sessionId.equals(loader.getSessionId()) && matchesMode(loader, preferredMode)) {
                return loader;
            }
        }
        return null;
    }

    protected void putAllLoaders(String targetKey, Set<AdCacheEntry> sourcePool) {
        mergePool(targetKey, sourcePool, null);
    }

    protected void cacheLoader(String targetKey, AdLoader successLoader) {
        if (successLoader == null) {
            return;
        }

        if (!successLoader.isSupportCache()) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringDecoderUtil.decodeString("")).append(targetKey).append(StringDecoderUtil.decodeString("")).append(successLoader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(successLoader.getTargetWorker() != null ? successLoader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
            }
            return;
        }

        if (successLoader.isHasTransferShow()) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringDecoderUtil.decodeString("")).append(targetKey).append(StringDecoderUtil.decodeString("")).append(successLoader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(successLoader.getTargetWorker() != null ? successLoader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
            }
            return;
        }

        AdWorker worker = successLoader.getTargetWorker();
        if (worker != null) {
            if (worker.isCacheShared() || worker.isExpired()) {
                successLoader.setVADPosIdRequest();
            } else if (worker.isPreloadMode()) {
                successLoader.setHighEcpmPoolCache();
            }
        }

        AdLoader preparedLoader = successLoader.toCache();
        NavigableSet<AdCacheEntry> cachedPool;
        if (pools.containsKey(targetKey)) {
            cachedPool = pools.get(targetKey);
            if (cachedPool == null) {
                cachedPool = new ConcurrentSkipListSet<>();
            }
        } else {
            cachedPool = new ConcurrentSkipListSet<>();
            pools.put(targetKey, cachedPool);
        }

        cachedPool.add(AdCacheEntry.create(preparedLoader));
        int startImpressionOrder = (worker != null && worker.isInitialLoad() && successLoader.getSucceedLoader() != null) ? 1 : 0;
        assignImpressionOrder(cachedPool, startImpressionOrder);

        if (AdSdkManager.isDebug()) {
            new StringBuilder().append(StringDecoderUtil.decodeString("")).append(targetKey).append(StringDecoderUtil.decodeString("")).append(preparedLoader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(preparedLoader.getTargetWorker() != null ? preparedLoader.getTargetWorker().getEffectiveAdPosId() : "").append(StringDecoderUtil.decodeString("")).toString();
        }

        pools.put(targetKey, cachedPool);
        if (AdSdkManager.isDebug()) {
            String poolMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + cachedPool.toString();
        }
    }

    protected void removeLoader(String targetKey, AdLoader targetLoader) {
        NavigableSet<AdCacheEntry> cachedPool;
        String identityMessage = StringDecoderUtil.decodeString("") + targetKey;
        if (targetKey == null) {
            return;
        }
        if (pools.containsKey(targetKey)) {
            cachedPool = pools.get(targetKey);
            if (!cachedPool.isEmpty()) {
                AdCacheEntry key = AdCacheEntry.create(targetLoader);
                boolean removed = cachedPool.remove(key);
                String removalMessage = StringDecoderUtil.decodeString("") + removed;
                if (removed) {
                    new StringBuilder().append(StringDecoderUtil.decodeString("")).append(targetKey).append(StringDecoderUtil.decodeString("")).append(targetLoader.getPositionId()).append(StringDecoderUtil.decodeString("")).append(targetLoader.getTargetWorker() == null ? "" : targetLoader.getTargetWorker().getEffectiveAdPosId()).append(StringDecoderUtil.decodeString("")).toString();
                } else {
                    replacePool(targetKey, cachedPool, key);
                }
                if (AdSdkManager.isDebug()) {
                    String poolMessage = StringDecoderUtil.decodeString("") + targetKey + StringDecoderUtil.decodeString("") + cachedPool.toString();
                }
            }
        }
    }

    protected AdLoader pollLoaderDefault(String matchedKey) {
        return pollLoader(matchedKey, false);
    }

    protected void evictExpiredLoaders(NavigableSet<AdCacheEntry> cachedPool) {
        if (cachedPool == null) {
            return;
        }

        for (AdCacheEntry entry : cachedPool) {
            AdLoader loader = entry.loader;
            if (entry.isExpired()) {
                boolean removed = cachedPool.remove(entry);
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + loader.getSceneAdId() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + loader.getEcpmByProperty() + StringDecoderUtil.decodeString("") + removed;
                if (removed) {
                    AdCacheEntry replacement = findReplacement(entry);
                    logLoaderEviction(entry.loader, replacement != null ? replacement.loader : null);
                    reportCacheShow(loader, 1);
                }
            } else if (loader.isHasTransferShow()) {
                boolean removed = cachedPool.remove(entry);
                if (removed) {
                    reportCacheShow(loader, 2);
                }
            }
        }
    }

    protected Collection<? extends SortedSet<AdCacheEntry>> getAllPools() {
        return pools.values();
    }

    private void reportCacheShow(AdLoader loader, int reason) {
        if (loader == null) {
            return;
        }
        StatisticsAdBean bean = loader.getStatisticsAdBean();
        String poolKey = null;
        if (loader.getTargetWorker() != null) {
            poolKey = loader.getTargetWorker().getCacheKey();
        }
        if (!TextUtils.isEmpty(poolKey)) {
            bean.setCachePoolStrWhenAdShow(getCacheKey(poolKey));
        }
        AdStatisticsReporter.reportAdCache(bean, poolKey, reason, loader.getPositionId());
    }

    private void assignImpressionOrder(NavigableSet<AdCacheEntry> entries, int startOrder) {
        if (entries == null) {
            return;
        }
        for (AdCacheEntry entry : entries) {
            entry.loader.setImpressionOrder(startOrder);
            startOrder++;
        }
    }

    public static HighEcpmCacheApi getPrimaryService() {
        return ServiceHolder.getPrimary();
    }

    public static AdCacheManager getSecondaryService() {
        return ServiceHolder.getSecondary();
    }

    public static SharePoolCacheApi getTertiaryService() {
        return ServiceHolder.getTertiary();
    }

    public static HighEcpmCacheApi createPrimaryService(String clientId) {
        return new HighEcpmCache(StringDecoderUtil.decodeString("") + clientId);
    }

    public static AdCacheManager createSecondaryService(String clientId) {
        return new SharePoolCache(clientId);
    }

    private static class ServiceHolder {
        private static final HighEcpmCacheApi primaryTracker = new HighEcpmCache();
        private static final AdCacheManager secondaryReporter = new SharePoolCache();
        private static final SharePoolCacheApi tertiaryFactory = new AdCacheManagerImpl();

        static AdCacheManager getSecondary() {
            AdCacheManager service = secondaryReporter;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return service;
        }

        static SharePoolCacheApi getTertiary() {
            SharePoolCacheApi service = tertiaryFactory;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return service;
        }

        static HighEcpmCacheApi getPrimary() {
            HighEcpmCacheApi service = primaryTracker;
            for (int i = 0; i < 10; i++) {}
            return service;
        }
    }
}
