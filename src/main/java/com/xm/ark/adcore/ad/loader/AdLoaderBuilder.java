package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;

import unnamed.AdStatisticsReporter;
import unnamed.CustomAdLoaderFactory;

/**
 * 负责根据配置生成AdLoader链
 */
public class AdLoaderBuilder {
    public static AdLoader createLoader(Context context,
                                        AdSource source,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener listener,
                                        AdWorkerParams loadParam,
                                        String adPositionKey) {
        AdLoader customLoader = CustomAdLoaderFactory.createCustomLoader(context, source, positionConfigItem, listener, loadParam, adPositionKey);
        if (customLoader != null) {
            return customLoader;
        }
        AdLoader componentLoader = AdComponentLoaderFactory.createLoader(context, source, positionConfigItem, listener, loadParam, adPositionKey);
        if (componentLoader != null) {
            return componentLoader;
        }
        return new LoadAfterInitLoader(context, source, positionConfigItem, listener, loadParam, adPositionKey);
    }
    /**
     * 构建广告链
     *
     * @param loaderParams 创建Loader所需的参数集合
     */
    public static AdLoaderStratifyGroup buildLoaderChain(LoaderParams loaderParams) {
        String sessionId = loaderParams.sessionId;
        boolean preLoad = loaderParams.preLoad;
        final Context context = loaderParams.context;
        PositionConfigBean positionConfigBean = loaderParams.positionConfig;
        AdWorker worker = loaderParams.worker;
        final String adPositionKey = worker.getAdPositionKey();
        final IAdListener2 listener = worker.getAdListener();
        AdWorkerParams loadParam = worker.getParams();
        SceneAdRequest sceneAdRequest = loaderParams.sceneAdRequest;
        long requestConfigTimeCost = loaderParams.requestConfigTimeCost;
        int randomId = SceneUtil.newRandomIdInt();
        String chainMessage = StringDecoderUtil.decodeString("")
                + adPositionKey + StringDecoderUtil.decodeString("") + randomId;

        final int adPositionType = positionConfigBean.getAdPositionType();
        final GlobalConfigBean.PositionAdTypeConfig adTypeConfig =
                AdConfigManager.getInstance().getAdTypeConfig(adPositionType);
        final int cacheExpireTime = adTypeConfig.expireTime;
        final int overTime = adTypeConfig.overTime;

        //###3.1 按照顺序，创建竞价加载器###
        ArrayList<PositionConfigBean.PositionConfigItem> internetBidConfigs = positionConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> internetAdConfigs = positionConfigBean.getAdConfig();

        //优选瀑布流尾指针
        TransferStratifyGroup bestGroupTail = null;
        //竞价瀑布流头指针
        BiddingStrategyLoader biddingHead = null;

        AdLoaderFilter adLoaderFilter = new AdLoaderFilter();
        for (PositionConfigBean.PositionConfigItem internetBidConfig : internetBidConfigs) {
            AdLoader loader = createLoaderForConfig(sessionId, context, internetBidConfig, listener, loadParam, sceneAdRequest, requestConfigTimeCost, adPositionKey, worker, cacheExpireTime);
            if (loader == null) {
                String adPlatform = internetBidConfig.getAdPlatform();
                String message = StringDecoderUtil.decodeString("") + adPlatform;
                String skipMessage = adPlatform + StringDecoderUtil.decodeString("");
                continue;
            }

            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            internetBidConfig.getAdId();

            //判断竞价的过滤策略

            if (adLoaderFilter.isBlockedByPlatformTime(internetBidConfig)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 1);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            if (adLoaderFilter.isBlockedPlatform(internetBidConfig)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 2);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            if (adLoaderFilter.isBlockedByBrand(internetBidConfig)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 3);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");

            //###设置渠道广告竞价策略###
            loader.setLimitConfig(positionConfigBean);

            //只有支持计算ecpm的渠道才加入竞价分层
            if (!loader.isSupportCalculateECPM()) {
                continue;
            }

            AdWorkerConfig adWorkerConfig = new AdWorkerConfig();
            adWorkerConfig.setAdWorker(worker);
            adWorkerConfig.setPageCount(0);//后续重新赋予
            adWorkerConfig.setTitle(adPositionKey);
            adWorkerConfig.setListener(listener);
            adWorkerConfig.setContext(context);
            adWorkerConfig.setWorkerParams(loadParam);
            adWorkerConfig.setTag(positionConfigBean.getStgId());
            adWorkerConfig.setSortIndex(adPositionType);
            adWorkerConfig.setSceneId(sessionId);

            if (preLoad) {//如果是预加载，需要竞价分层
                if (!loader.isSupportPreLoad()) {
                    AdStatisticsReporter.reportSourceRequest(loader.getStatisticsAdBean(),
                            508, StringDecoderUtil.decodeString(""));
                    String message = StringDecoderUtil.decodeString("") + internetBidConfig.getAdPlatform();
                    continue;
                }

                if (biddingHead == null) {
                    biddingHead = new BiddingStrategyLoader(adWorkerConfig);
                    biddingHead.setTimeoutMillis(overTime);
                }
                biddingHead.appendLoader(loader);
                loader.getStatisticsAdBean().setStratifyBestWaiting(biddingHead.getTimeoutMillis());
            } else {//如果是非预加载，需要优选分层
                if (bestGroupTail == null) {
                    bestGroupTail = new TransferStratifyGroup(adWorkerConfig);
                    bestGroupTail.setTimeoutMillis(overTime);
                }
                bestGroupTail.appendLoader(loader);
                loader.getStatisticsAdBean().setStratifyBestWaiting(bestGroupTail.getTimeoutMillis());
            }
        }

        //竞价&优选瀑布流尾指针
        AdLoaderGroup mainChainTail = null;
        //竞价&优选瀑布流头指针
        AdLoaderGroup mainChainHead = null;
        String targetCSJPrimeId = null;

        //###3.1 创建其他瀑布流加载器###
        int lastType = -1;
        for (PositionConfigBean.PositionConfigItem configItem : internetAdConfigs) {

            //缓存策略下，竞价ecpm不低于当前层时跳过该层
            Double ecpmDouble = configItem.getThirdEcpm();
            if (worker.isCacheStrategy() && worker.getBidEcpm() != null && ecpmDouble != null) {
                if (worker.getBidEcpm() >= ecpmDouble) {//不加载当前层广告
                    continue;
                }
            }

            AdLoader loader = createLoaderForConfig(sessionId, context, configItem, listener, loadParam, sceneAdRequest, requestConfigTimeCost, adPositionKey, worker, cacheExpireTime);
            if (loader == null) {
                String message = StringDecoderUtil.decodeString("") + configItem.getAdPlatform();
                continue;
            }

            if (preLoad && !loader.isSupportPreLoad()) {//预加载时跳过不支持预加载的渠道
                AdStatisticsReporter.reportSourceRequest(loader.getStatisticsAdBean(),
                        508, StringDecoderUtil.decodeString(""));
                String message = StringDecoderUtil.decodeString("") + configItem.getAdPlatform();
                continue;
            }
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            configItem.getAdId();

            //#1.判断过滤策略
            if (adLoaderFilter.isBlockedByPlatformTime(configItem)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 1);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            if (adLoaderFilter.isBlockedPlatform(configItem)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 2);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            if (adLoaderFilter.isBlockedByBrand(configItem)) {
                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 3);
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                continue;
            }

            //#2.0 判断是否需要记录展示次数
            loader.setNeedRecordShowCount(false);
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");

            String recordShowCountKey = configItem.getRecordShowCountKey();

            if (recordShowCountKey == null) {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            } else {
                //#2.1 判断当前层的ecpm阈值
                StringDecoderUtil.decodeString("");
                String keyMessage = StringDecoderUtil.decodeString("") + recordShowCountKey;
                int ecpmLimit = positionConfigBean.getEcpmLimit();
                StringDecoderUtil.decodeString("");
                String limitMessage = StringDecoderUtil.decodeString("")
                        + ecpmLimit;
                if (ecpmLimit == Integer.MAX_VALUE) {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                } else {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    String ecpmMessage = StringDecoderUtil.decodeString("")
                            + ecpmDouble;
                    if (ecpmDouble != null) {
                        if (ecpmDouble >= ecpmLimit) {
                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            int maxShowCount = configItem.getMaxShowCount();
                            StringDecoderUtil.decodeString("");
                            String maxShowMessage = StringDecoderUtil.decodeString("")
                                    + maxShowCount;
                            //#2.2 判断频次控制
                            int showCount = AdLoadCounter.getInstance().getDayCount(recordShowCountKey);
                            StringDecoderUtil.decodeString("");
                            String showCountMessage = StringDecoderUtil.decodeString("")
                                    + showCount;
                            loader.setNeedRecordShowCount(true);
                            if (showCount >= maxShowCount) {
                                AdStatisticsReporter.reportLimitedShow(loader.getStatisticsAdBean(), 4);
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                StringDecoderUtil.decodeString("");
                                continue;
                            }
                        } else {
                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                            StringDecoderUtil.decodeString("");
                        }
                    } else {
                        StringDecoderUtil.decodeString("");
                        StringDecoderUtil.decodeString("");
                    }
                }
            }
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");

            if (StringDecoderUtil.decodeString("").equals(configItem.getAdPlatform())) {
                if (targetCSJPrimeId == null) {
                    targetCSJPrimeId = configItem.getAdId();
                    String primeIdMessage = StringDecoderUtil.decodeString("") + adPositionKey + StringDecoderUtil.decodeString("") + randomId + StringDecoderUtil.decodeString("") + targetCSJPrimeId;
                }
                loader.targetCSJPrimeId = targetCSJPrimeId;
                loader.randomCsjSeqId = randomId;
            }

            //###设置渠道广告竞价策略###
            loader.setLimitConfig(positionConfigBean);


            final int currentType = configItem.getPriorityS();
            AdLoaderGroup mainGroup;//渠道组
            if (lastType != currentType) {
                //###3.2 根据创建的渠道加载器，生成合适的分组加载器####

                AdWorkerConfig adWorkerConfig = new AdWorkerConfig();
                adWorkerConfig.setAdWorker(worker);
                adWorkerConfig.setPageCount(currentType);
                adWorkerConfig.setTitle(adPositionKey);
                adWorkerConfig.setListener(listener);
                adWorkerConfig.setContext(context);
                adWorkerConfig.setWorkerParams(loadParam);
                adWorkerConfig.setTag(positionConfigBean.getStgId());
                adWorkerConfig.setSceneId(sessionId);
                adWorkerConfig.setSortIndex(adPositionType);

                if (preLoad) {
                    CacheAwareLoader cacheAwareLoader = new CacheAwareLoader(adWorkerConfig);
                    if (biddingHead != null) {
                        cacheAwareLoader.addObserver(biddingHead);//加入竞价监听
                    }
                    cacheAwareLoader.setTimeoutMillis(overTime);
                    mainGroup = cacheAwareLoader;
                } else {
                    CascadeAdLoaderGroup cascadeGroup = new CascadeAdLoaderGroup(adWorkerConfig);
                    if (bestGroupTail != null) {
                        cascadeGroup.addObserver(bestGroupTail);//加入竞价监听
                    }
                    cascadeGroup.setTimeoutMillis(overTime);
                    mainGroup = cascadeGroup;
                }
                if (mainChainHead == null) {
                    mainChainHead = mainGroup;
                } else {
                    mainChainTail.setParentGroup(mainGroup);
                }
                lastType = currentType;

            } else {
                mainGroup = mainChainTail;
            }
            mainGroup.appendLoader(loader);
            loader.getStatisticsAdBean().setStratifyBestWaiting(mainGroup.getTimeoutMillis());
            mainChainTail = mainGroup;
        }

        assignCsjIds(bestGroupTail, biddingHead, targetCSJPrimeId, randomId, adPositionKey);

        if (preLoad) {
            if (biddingHead != null) {
                if (mainChainHead != null) {
                    biddingHead.setAdGroup(mainChainHead);
                }
                return biddingHead;
            }
        } else {
            if (bestGroupTail != null) {
                if (mainChainHead != null) {
                    bestGroupTail.setAdGroup(mainChainHead);
                }
                return bestGroupTail;
            }
        }
        return mainChainHead;
    }

    private static AdLoader createLoaderForConfig(String sessionId,
                                                  Context context,
                                                  PositionConfigBean.PositionConfigItem configItem,
                                                  IAdListener2 listener,
                                                  AdWorkerParams loadParam,
                                                  SceneAdRequest sceneAdRequest,
                                                  long requestConfigTimeCost,
                                                  String adPositionKey,
                                                  AdWorker worker,
                                                  int cacheExpireTime) {
        String adPlatform = configItem.getAdPlatform();
        AdSource adSource = AdSourceManager.getInstance().getSource(adPlatform);
        if (adSource == null) {
            String message = StringDecoderUtil.decodeString("") + adPlatform;
            AdSource placeholderAdSource = new PlaceholderAdSource(adPlatform);
            LoadAfterInitLoader placeholderLoader = new LoadAfterInitLoader(
                    context,
                    placeholderAdSource,
                    configItem,
                    listener,
                    loadParam,
                    adPositionKey
            );
            AdStatisticsReporter.reportSourceRequest(placeholderLoader.getStatisticsAdBean(),
                    501, StringDecoderUtil.decodeString(""));
            return null;
        }

        AdLoader loader = createLoader(context, adSource, configItem, listener, loadParam, adPositionKey);
        loader.setSceneAdRequest(sceneAdRequest);
        loader.setRequestConfigTimeCost(requestConfigTimeCost);
        //设置立即加载时，立即请求对象
        loader.setTargetWorker(worker, sessionId);
        loader.setSessionId(sessionId);
        loader.setCacheExpireTime(cacheExpireTime);
        loader.getStatisticsAdBean().setSessionId(sessionId);
        if (loader instanceof LoadAfterInitLoader) {
            AdStatisticsReporter.reportSourceRequest(loader.getStatisticsAdBean(),
                    502, StringDecoderUtil.decodeString(""));
            return null;
        }

        return loader;
    }

    private static void assignCsjIds(TransferStratifyGroup bestGroupTail,
                                     AdWaterfallManager biddingHead,
                                     String targetCSJPrimeId,
                                     int randomId,
                                     String adPositionKey) {
        String message = StringDecoderUtil.decodeString("") + adPositionKey + StringDecoderUtil.decodeString("") + randomId + StringDecoderUtil.decodeString("") + targetCSJPrimeId;
        AdLoader loaderTemp;
        if (bestGroupTail != null) {
            loaderTemp = bestGroupTail.headLoader;
        } else if (biddingHead != null) {
            loaderTemp = biddingHead.headLoader;
        } else {
            loaderTemp = null;
        }
        while (loaderTemp != null) {
            String tempAdType = loaderTemp.getSource() != null ?
                    loaderTemp.getSource().getSourceType() : null;

            if (StringDecoderUtil.decodeString("").equals(tempAdType)) {
                loaderTemp.targetCSJPrimeId = targetCSJPrimeId;
                loaderTemp.randomCsjSeqId = randomId;
            }
            loaderTemp = loaderTemp.getNextLoader();
        }
    }

    /**
     * 广告过滤器
     */
    private final static class AdLoaderFilter {
        /**
         * 判断当前平台是否需要拦截
         *
         * @return true 拦截
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem configItem) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            String adPlatform = configItem.getAdPlatform();

            int adPositionType = configItem.getAdPositionType();

            if (adPlatform.equals(StringDecoderUtil.decodeString(""))) {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                return false;
            }
            return false;
        }

        /**
         * 判断当前广告是否需要拦截
         */
        public boolean isBlockedByBrand(PositionConfigBean.PositionConfigItem configItem) {
            return false;
        }

        /**
         * 判断当前时段是否拦截
         *
         * @return true 拦截
         */
        public boolean isBlockedByPlatformTime(PositionConfigBean.PositionConfigItem configItem) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            if (configItem.getAdPlatform().equals(StringDecoderUtil.decodeString(""))) {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                return false;
            }
            return false;
        }
    }

    /**
     * 加载器需要的参数
     */
    public static final class LoaderParams {
        public String sessionId;
        public boolean preLoad;
        public PositionConfigBean positionConfig;
        public long requestConfigTimeCost;
        public AdWorker worker;
        public Context context;
        public SceneAdRequest sceneAdRequest;
    }
}
