package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.concurrent.TimeUnit;

/**
 * description ：广告缓存实体
 */
public class AdCacheEntry implements Comparable {


    /**
     * 广告加载类
     */
    public final AdLoader loader;
    /**
     * 广告缓存时间，SystemClock.elapsedRealtime()，单位毫秒
     */
    private final long cacheTimeMillis;
    /**
     * 是否被使用
     */
    private boolean used;
    /**
     * 广告缓存的 key
     */
    private final String cacheKey;

    /**
     * 广告缓存实体
     *
     * @param timestamp 缓存时间，SystemClock.elapsedRealtime()
     */
    private AdCacheEntry(AdLoader adLoader, long timestamp) {
        loader = adLoader;
        cacheTimeMillis = timestamp;
        loader.setCacheTime(cacheTimeMillis);
        used = false;
        cacheKey = StringDecoderUtil.decodeString("") + loader.getSceneAdId();
    }

    public static AdCacheEntry create(AdLoader loader) {
        return new AdCacheEntry(loader, SystemClock.elapsedRealtime());
    }

    private boolean isPriorityZero(AdLoader targetLoader) {
        if (targetLoader != null && targetLoader.getPriorityS() == 0) {
            return true;
        }
        return false;
    }

    /*
     * 根据广告源优先级，以及 ECPM 等因子确定广告排序策略，ECPM 值越大 compare 结果越小，优先级越高
     */
    @Override
    public int compareTo(Object obj) {
        return compareEntries((AdCacheEntry) obj);
    }

    public int compareEntries(AdCacheEntry entry2) {
        AdLoader loader1;
        loader1=loader;
        AdLoader loader2 = entry2.loader;
            if (loader1 == loader2) {
                return 0;
            }

            if (loader1.isAdCodeSharePoolCache() && loader2.isAdCodeSharePoolCache()) {
                if (loader1.getEcpm() > loader2.getEcpm()) {
                    return -1;
                }

                if (loader1.getEcpm() < loader2.getEcpm()) {
                    return 1;
                }
            }

        if (loader1.isHighEcpmPoolCache() && loader2.isHighEcpmPoolCache()) {
            if (loader1.getEcpm() > loader2.getEcpm()) {
                return -1;
            }

            if (loader1.getEcpm() < loader2.getEcpm()) {
                return 1;
            }
        }

        if (!isPriorityZero(loader1) && !isPriorityZero(loader2)) {
            if (loader1.getPriorityS() < loader2.getPriorityS()) {
                return -1;
            }

            if (loader1.getPriorityS() > loader2.getPriorityS()) {
                return 1;
            }

            if (loader1.getWeightL() < loader2.getWeightL()) {
                return -1;
            }

            if (loader1.getWeightL() > loader2.getWeightL()) {
                return 1;
            }

            return Integer.compare(loader1.hashCode(), loader2.hashCode());
        }

        if (loader1.getEcpm() > loader2.getEcpm()) {
            return -1;
        }

        if (loader1.getEcpm() < loader2.getEcpm()) {
            return 1;
        }

        return Integer.compare(loader1.hashCode(), loader2.hashCode());
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isUsed() {
        boolean used = this.used;
        return used;
    }

    /**
     * 读取广告缓存剩余时间
     *
     * @return 剩余缓存时间，单位毫秒
     */
    public long getRemainingCacheTime() {
        long duration = SystemClock.elapsedRealtime() - cacheTimeMillis;
        long remaining = Math.max(0, loader.getCacheExpireTime() * 60L * 1000L - duration);
        return remaining;
    }

    /**
     * 获取广告缓存时间
     *
     * @return 单位毫秒
     */
    public long getCacheTime() {
        long cacheTimeMillis = this.cacheTimeMillis;
        return cacheTimeMillis;
    }

    public boolean isExpired() {
        boolean priorityZero = isPriorityZero(loader);
        int stayMinute;
        if (priorityZero) {
            if (AdConfigCache.loadGlobalConfig() != null) {
                stayMinute = AdConfigCache.loadGlobalConfig().bidCacheTimeMinute;
            } else {
                stayMinute = loader.getCacheExpireTime();
            }
        } else {
            stayMinute = loader.getCacheExpireTime();
        }
        long stayDuration = SystemClock.elapsedRealtime() - cacheTimeMillis;
        long timeoutDuration = TimeUnit.MINUTES.toMillis(stayMinute);
        boolean isExpired = stayDuration >= timeoutDuration;
        String stayMessage = StringDecoderUtil.decodeString("") + loader.getSceneAdId() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + Integer.toHexString(hashCode()) + StringDecoderUtil.decodeString("") + priorityZero + StringDecoderUtil.decodeString("") + stayDuration / 1000 + StringDecoderUtil.decodeString("") + stayMinute + StringDecoderUtil.decodeString("");

        // 优先使用展示缓存的 worker，没有时使用目标 worker
        AdWorker workerReference;
        if (loader.getShowCacheAdWorker() != null) {
            workerReference = loader.getShowCacheAdWorker();
        } else {
            workerReference = loader.getTargetWorker();
        }
        if (isExpired && priorityZero) {
            boolean popFromAdPool;
            boolean addToAdPool = workerReference != null && (workerReference.isAdPoolFallback() || workerReference.isSkipped() || workerReference.isPreloadOnly());
            if (!addToAdPool && workerReference != null) {
                popFromAdPool = workerReference.tryShowLoader(loader);
            } else {
                popFromAdPool = false;
            }
            if (addToAdPool) {
                StringDecoderUtil.decodeString("");
            }
            if (workerReference != null && popFromAdPool) {
                // 改用广告自身的缓存过期时间判断
                int cacheExpireTime = loader.getCacheExpireTime();
                boolean fallBackExpire = stayDuration >= TimeUnit.MINUTES.toMillis(cacheExpireTime);
                String fallbackMessage = StringDecoderUtil.decodeString("") + loader.getSceneAdId() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + cacheExpireTime + StringDecoderUtil.decodeString("") + fallBackExpire;
                isExpired = fallBackExpire;
            } else {
                String timeoutMessage = StringDecoderUtil.decodeString("") + loader.getSceneAdId() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + stayMinute + StringDecoderUtil.decodeString("");
            }
        } else {
            if (isExpired) {
                String expiredMessage = StringDecoderUtil.decodeString("") + loader.getSceneAdId() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + stayMinute + StringDecoderUtil.decodeString("");
            }
        }
        return isExpired;
    }

    @Override
    public String toString() {
        return StringDecoderUtil.decodeString("") + loader.getPriorityS() + StringDecoderUtil.decodeString("") + loader.getWeightL() + StringDecoderUtil.decodeString("") + loader.getPositionId() + StringDecoderUtil.decodeString("") + loader.getSource().getSourceType() + StringDecoderUtil.decodeString("") + loader.getEcpm() + '}' + StringDecoderUtil.decodeString("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getEffectiveAdPosId()) + StringDecoderUtil.decodeString("");
    }
}
