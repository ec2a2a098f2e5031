package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.EcpmEntry;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * des：广告实例选择器
 */

public class AdLoaderSelector {

    private static void addLoaders(Collection<EcpmEntry> viewableLoaders, AdLoader... loaders) {
        int i = 0;
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    viewableLoaders.add(new EcpmEntry(loader));
                }
            }
        }
        for (; i < 10; i++) {}
    }

    /**
     * 选择最佳AdLoader
     *
     * @param worker      当前Worker
     * @param base        比较的基数Loader，即比较的标准
     * @param needBetter  传给各广告池查找；为true且base处于频控时，直接使用广告池的Loader
     * @param highestOnly 为true时不增加选中Loader的引用次数
     * @return 选中的广告池Loader，没有合适的则为null
     */
    public static AdLoader selectBestLoader(String positionId, AdWorker worker,
                                            AdLoader base, boolean needBetter, boolean highestOnly) {
        double baseEcpm = base != null ? base.getEcpm() : -1;
        PositionConfigBean positionConfig = AdConfigCache.loadPositionConfig(positionId);
        String reqPositionId = worker.getEffectiveAdPosId();

        String adPositionTypeString = worker.getAdPositionTypeString();
        String adPositionTypeKey = worker.getAdPositionTypeKey();
        String sessionKey = worker.getSessionKey();
        AdLoader highEcpmLoader;
        if (positionConfig != null && positionConfig.isEnableCacheHighEcpmAdPool()) {
            StringDecoderUtil.decode("");
            //开启缓存获取高价广告池AdLoader
            highEcpmLoader = AbstractLoaderCache.getPrimaryService().getLoaderWithFlag(adPositionTypeString, base, needBetter);
            //高价广告池获取成功
            if (highEcpmLoader != null) {
                String positionLog = StringDecoderUtil.decode("") + highEcpmLoader.getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + highEcpmLoader.getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
            highEcpmLoader = null;
        }

        boolean canLoadVirtualAdVos = AdConfigManager.canLoadVirtualAdVos();

        AdLoader virtualLoader;
        if (canLoadVirtualAdVos) {
            StringDecoderUtil.decode("");
            //开启缓存获取系统缓存池AdLoader
            virtualLoader = AbstractLoaderCache.getTertiaryService().getOrCreateLoader(adPositionTypeKey, positionId, worker.getVirtualAdPosId(), base, needBetter);
            if (virtualLoader != null) {
                String positionLog = StringDecoderUtil.decode("") + virtualLoader.getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + virtualLoader.getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
            virtualLoader = null;
        }

        AdLoader cacheLoader;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringDecoderUtil.decode("");
            //开启缓存获取缓存广告池AdLoader
            cacheLoader = AbstractLoaderCache.getSecondaryService().getOrCreateLoader(reqPositionId, base, needBetter);
            if (cacheLoader != null) {
                String positionLog = StringDecoderUtil.decode("") + cacheLoader.getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + cacheLoader.getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
            cacheLoader = null;
        }

        AdLoader adLoader = highestEcpm(highestEcpm(highEcpmLoader, virtualLoader), cacheLoader);
        if (highEcpmLoader == null && cacheLoader == null && !canLoadVirtualAdVos) {
            adLoader = null;
        }

        if (adLoader != null) {
            if (adLoader == base) {
                StringDecoderUtil.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }

            double highEcpm = adLoader.getEcpm();

            String selectLog = StringDecoderUtil.decode("") + adLoader.getSceneAdId()
                    + StringDecoderUtil.decode("") + adLoader.getPositionId() + StringDecoderUtil.decode("") + highEcpm;

            int i = 0;
            // base处于频控时，不再与base的ecpm比较
            if (needBetter && base != null && ImpressionLimiter.isInCooldown(base)) {
                String cooldownLog = StringDecoderUtil.decode("")
                        + highEcpm;
            } else {
                if (highEcpm < baseEcpm) {
                    String compareLog = StringDecoderUtil.decode("") + highEcpm
                            + StringDecoderUtil.decode("") + baseEcpm
                            + StringDecoderUtil.decode("");
                    for (; i < 10; i++) {}
                    return null;
                }
                if (highEcpm == baseEcpm) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return null;
                }
            }
            if (!highestOnly) {
                adLoader.addCacheQuoteCount();
            }
            for (; i < 10; i++) {}
            return adLoader;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * 选择最佳AdLoaders
     *
     * @param worker      当前Worker
     * @param base        比较的基数Loader，即比较的标准
     * @param needBetter  传给各广告池查找；为true且base处于频控时，直接使用广告池的Loader
     * @param highestOnly 为true时不增加选中Loader的引用次数
     * @return [0]为要展示的缓存Loader，[1]为要保留的次级Loader
     */
    public static AdLoader[] selectBestLoaders(String positionId, AdWorker worker,
                                               AdLoader base, boolean needBetter, boolean highestOnly) {
        double baseEcpm = base != null ? base.getEcpm() : -1;
        PositionConfigBean positionConfig = AdConfigCache.loadPositionConfig(positionId);
        String reqPositionId = worker.getEffectiveAdPosId();

        String adPositionTypeString = worker.getAdPositionTypeString();
        String adPositionTypeKey = worker.getAdPositionTypeKey();
        String sessionKey = worker.getSessionKey();

        AdLoader[] targetLoaders = new AdLoader[2];

        AdLoader[] highLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCacheHighEcpmAdPool()) {
            StringDecoderUtil.decode("");
            //开启缓存获取高价广告池AdLoader
            highLoaders = AbstractLoaderCache.getPrimaryService().getLoaders(adPositionTypeString, base, needBetter);
            //高价广告池获取成功
            if (highLoaders != null && highLoaders[0] != null) {
                String positionLog = StringDecoderUtil.decode("") + highLoaders[0].getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + highLoaders[0].getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
        }

        AdLoader[] virtualLoaders = null;

        if (AdConfigManager.canLoadVirtualAdVos()) {
            StringDecoderUtil.decode("");
            //开启缓存获取系统缓存池AdLoader
            virtualLoaders = AbstractLoaderCache.getTertiaryService().getLoaders(adPositionTypeKey, positionId, worker.getVirtualAdPosId(), base, needBetter);
            if (virtualLoaders != null && virtualLoaders[0] != null) {
                String positionLog = StringDecoderUtil.decode("") + virtualLoaders[0].getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + virtualLoaders[0].getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
        }

        /**
         * 本地缓存
         */
        AdLoader[] cacheLoaders = null;

        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringDecoderUtil.decode("");
            //开启缓存获取缓存广告池AdLoader
            cacheLoaders = AbstractLoaderCache.getSecondaryService().getLoaders(reqPositionId, base, needBetter);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                String positionLog = StringDecoderUtil.decode("") + cacheLoaders[0].getPositionId();
                String ecpmLog = StringDecoderUtil.decode("") + cacheLoaders[0].getEcpm();
            } else {
                StringDecoderUtil.decode("");
            }
        } else {
            StringDecoderUtil.decode("");
        }

        NavigableSet<EcpmEntry> viewableLoaders = new TreeSet<>();

        addLoaders(viewableLoaders, highLoaders);
        addLoaders(viewableLoaders, virtualLoaders);
        addLoaders(viewableLoaders, cacheLoaders);

        EcpmEntry bestLoader = null;
        if (!viewableLoaders.isEmpty()) {
            bestLoader = viewableLoaders.first();
        }

        //选中需要展示的缓存广告源
        AdLoader showCacheLoader = (bestLoader != null) ? bestLoader.loader : null;

        //添加当次请求的真是底价
        addLoaders(viewableLoaders, base);

        EcpmEntry secondBestEntry = null;
        if (bestLoader != null && !viewableLoaders.isEmpty()) {
            secondBestEntry = viewableLoaders.higher(bestLoader);
        }
        //选中需要保留的次级缓存广告源
        AdLoader secondBestCacheLoader = (secondBestEntry != null) ? secondBestEntry.loader : null;

        targetLoaders[0] = null;
        targetLoaders[1] = secondBestCacheLoader;

        if (showCacheLoader != null) {
            if (showCacheLoader == base) {
                StringDecoderUtil.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return targetLoaders;
            }

            double highEcpm = showCacheLoader.getEcpm();

            String selectLog = StringDecoderUtil.decode("") + showCacheLoader.getSceneAdId()
                    + StringDecoderUtil.decode("") + showCacheLoader.getPositionId() + StringDecoderUtil.decode("") + highEcpm;

            // base处于频控时，不再与base的ecpm比较
            if (needBetter && base != null && ImpressionLimiter.isInCooldown(base)) {
                String cooldownLog = StringDecoderUtil.decode("")
                        + highEcpm;
            } else {
                if (highEcpm < baseEcpm) {
                    String compareLog = StringDecoderUtil.decode("") + highEcpm
                            + StringDecoderUtil.decode("") + baseEcpm
                            + StringDecoderUtil.decode("");
                    targetLoaders[1] = showCacheLoader;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return targetLoaders;
                }
                if (highEcpm == baseEcpm) {
                    String compareLog = StringDecoderUtil.decode("") + highEcpm
                            + StringDecoderUtil.decode("") + baseEcpm
                            + StringDecoderUtil.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return targetLoaders;
                }
            }
            if (!highestOnly) {
                showCacheLoader.addCacheQuoteCount();
            }

            //这个地方就是当前要展示的广告位
            targetLoaders[0] = showCacheLoader;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return targetLoaders;
    }

    /**
     * 选择最佳广告实例，选中后会增加Loader的引用次数
     *
     * @param base       比较的数据的基数Loader，即比较的标准
     * @param needBetter 传给各广告池查找；为true且base处于频控时，直接使用广告池的Loader
     * @return 选中的广告池Loader，没有合适的则为null
     */
    public static AdLoader selectLoader(String positionId, AdWorker worker,
                                        AdLoader base, boolean needBetter) {
        AdLoader loader = selectBestLoader(positionId, worker, base, needBetter, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return loader;
    }

    private static AdLoader highestEcpm(AdLoader first, AdLoader second) {
        if (second != null) {
            if (first != null) {
                if (first.getEcpm() >= second.getEcpm()) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return first;
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return second;
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return second;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return first;
    }

}
