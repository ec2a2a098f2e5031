package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.CachedPlacementInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理者
 */
public class PreLoadManager {
    private static final String TAG = StringDecoderUtil.decode("");

    private final Set<String> pendingKeys = new HashSet<>();
    private final List<PreLoadBean.AdConfigBean> adConfigList = new CopyOnWriteArrayList<>();
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final AtomicBoolean isPreLoading = new AtomicBoolean(false);
    private final AtomicBoolean isRequesting = new AtomicBoolean(false);
    private int queueSize = 3;

    public static PreLoadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PreLoadManager INSTANCE = new PreLoadManager();
    }

    private boolean isPending(String workerKey) {
        try {
            cacheLock.readLock().lock();
            return pendingKeys.contains(workerKey);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    private void applyPreLoadConfig(PreLoadBean preLoadBean) {
        if (!AdSdkManager.isInitDone()) {
            StringDecoderUtil.decode("");
            return;
        }
        queueSize = preLoadBean.adLoadQueueSize;
        String queueSizeInfo = StringDecoderUtil.decode("") + queueSize;
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        String listInfo = StringDecoderUtil.decode("") + list.toString();
        if (list.isEmpty()) {
            StringDecoderUtil.decode("");
            requestPreLoad();
            return;
        }
        int adLoadingQueueSize = queueSize;
        if (list.size() < adLoadingQueueSize) {
            adLoadingQueueSize = list.size();
        }
        for (int i = 0; i < adLoadingQueueSize; i++) {
            if (list.isEmpty()) {
                break;
            }
            PreLoadBean.AdConfigBean adConfigBean = list.get(0);
            loadAd(list, adConfigBean);
        }
    }

    private void requestPreLoad() {
        if (adConfigList.isEmpty() && isPreLoading.compareAndSet(false, true)) {
            StringDecoderUtil.decode("");
            HighEcpmPositionLoader.getInstance().loadNextBatch(queueSize);
        }
    }

    private void addPending(String workerKey) {
        cacheLock.writeLock().lock();
        try {
            pendingKeys.add(workerKey);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    private void removePending(String workerKey) {
        cacheLock.writeLock().lock();
        try {
            pendingKeys.remove(workerKey);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    private void loadAd(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean config) {
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        final String posKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        if (AbstractLoaderCache.getSecondaryService().hasLoader(posKey)) {
            String message = StringDecoderUtil.decode("")
                    + adPosId + StringDecoderUtil.decode("") + vAdPosId;
            list.remove(config);
            loadFirstAd(list);
            return;
        }
        if (isPending(posKey)) {
            String message = StringDecoderUtil.decode("")
                    + adPosId + StringDecoderUtil.decode("") + vAdPosId;
            list.remove(config);
            loadFirstAd(list);
        } else {
            addPending(posKey);
            SceneAdRequest adRequest = new SceneAdRequest(adPosId);
            AdWorker adWorker = new AdWorker(AdSdkManager.getApp(), adRequest, new AdWorkerParams(), new AdEventListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    removePending(posKey);
                    adConfigList.remove(config);
                    StringDecoderUtil.decode("");
                    String resultMessage = StringDecoderUtil.decode("")
                            + adPosId + StringDecoderUtil.decode("")
                            + vAdPosId;
                    StringDecoderUtil.decode("");
                    String queueMessage = StringDecoderUtil.decode("")
                            + adConfigList.size()
                            + StringDecoderUtil.decode("")
                            + adConfigList.toString();
                    loadFirstAd(list);
                    requestPreLoad();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removePending(posKey);
                    adConfigList.remove(config);
                    StringDecoderUtil.decode("");
                    String resultMessage = StringDecoderUtil.decode("")
                            + adPosId + StringDecoderUtil.decode("")
                            + vAdPosId;
                    StringDecoderUtil.decode("");
                    String queueMessage = StringDecoderUtil.decode("")
                            + adConfigList.size()
                            + StringDecoderUtil.decode("")
                            + adConfigList.toString();
                    loadFirstAd(list);
                    requestPreLoad();
                }


            });
            //是否有虚拟位
            if (!TextUtils.isEmpty(vAdPosId)) {
                adWorker.loadNoCache();
            } else {
                adWorker.reloadCached();
            }
            list.remove(config);
            adConfigList.add(config);
            isPreLoading.set(false);
            String addedMessage = StringDecoderUtil.decode("")
                    + adPosId + StringDecoderUtil.decode("") + vAdPosId;
            String queueMessage = StringDecoderUtil.decode("")
                    + adConfigList.size() + StringDecoderUtil.decode("")
                    + adConfigList.toString();
        }
    }

    private void loadFirstAd(List<PreLoadBean.AdConfigBean> list) {
        if (!list.isEmpty()) {
            PreLoadBean.AdConfigBean adConfigBean = list.get(0);
            loadAd(list, adConfigBean);
        }
    }

    /**
     * 补充缓存池可用广告
     */
    void fillFromCache(AdWorker adWorker) {
        if (adWorker == null) {
            return;
        }
        String positionKey = adWorker.getAdPositionKey();
        PositionConfigBean configBean = AdConfigCache.loadPositionConfig(positionKey);
        if (configBean == null || !configBean.isCacheNotEmptyAutoBidding()) {
            return;
        }

        //优先自动竞价的填充缓存池
        AdLoader adLoader = null;
        AdLoader tertiaryAdLoader = AbstractLoaderCache.getTertiaryService().getLoader(adWorker.getAdPositionTypeKey(), adWorker.getAdPositionKey(), adWorker.getVirtualAdPosId());
        if (tertiaryAdLoader != null) {
            StringDecoderUtil.decode("");
            adLoader = tertiaryAdLoader;
        } else {
            StringDecoderUtil.decode("");
            AdLoader secondaryAdLoader = AbstractLoaderCache.getSecondaryService().getLoader(adWorker.getEffectiveAdPosId());
            if (secondaryAdLoader == null) {
                StringDecoderUtil.decode("");
            } else {
                StringDecoderUtil.decode("");
                adLoader = secondaryAdLoader;
            }
        }
        if (adLoader == null) {
            return;
        }
        String keyInfo = StringDecoderUtil.decode("") + positionKey;
        String sourceInfo = StringDecoderUtil.decode("")
                + adLoader.getSource().getSourceType() + StringDecoderUtil.decode("")
                + adLoader.getPositionId() + StringDecoderUtil.decode("") + adLoader.getEcpm();

        AdWorker cacheWorker = AdWorker.cloneWorker(adWorker);
        CachedPlacementInfo cachedPlacementInfo = new CachedPlacementInfo();
        cachedPlacementInfo.setPlacementId(adLoader.getPositionId());
        cachedPlacementInfo.setSourceId(adLoader.getSource().getSourceType());
        cachedPlacementInfo.setEcpm(adLoader.getEcpm());
        cachedPlacementInfo.setPriority(adLoader.getStatisticsAdBean().getPriority());
        cachedPlacementInfo.setCacheTime(adLoader.getCacheTime());
        cacheWorker.setCachedPlacementInfo(cachedPlacementInfo);
    }

    void showCachedAd(AdLoaderStratifyGroup logHolder) {
        showAd(logHolder, true);
    }

    void showAd(AdLoaderStratifyGroup logHolder, boolean fromCacheControl) {
        if (logHolder == null) {
            StringDecoderUtil.decode("");
            return;
        }
        String positionKey = logHolder.getPositionId();
        final String workerKey = logHolder.workerKey;

        if (fromCacheControl) {
            String keyInfo = StringDecoderUtil.decode("") + workerKey;
            String message = logHolder.logTag + StringDecoderUtil.decode("");
            PositionConfigBean configBean = AdConfigCache.loadPositionConfig(positionKey);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    String configKeyInfo = StringDecoderUtil.decode("") + workerKey;
                    String configMessage = logHolder.logTag
                            + StringDecoderUtil.decode("");
                    return;
                }
                String configKeyInfo = StringDecoderUtil.decode("") + workerKey;
                String configMessage = logHolder.logTag
                        + StringDecoderUtil.decode("");
                if (!logHolder.checkNoCycle()) {
                    String cycleKeyInfo = StringDecoderUtil.decode("") + workerKey;
                    String cycleMessage = logHolder.logTag
                            + StringDecoderUtil.decode("");
                    return;
                }
            } else {
                String configKeyInfo = StringDecoderUtil.decode("") + workerKey;
                String configMessage = logHolder.logTag + StringDecoderUtil.decode("");
            }

        } else {
            String keyInfo = StringDecoderUtil.decode("") + workerKey;
            String message = logHolder.logTag + StringDecoderUtil.decode("");
        }


        if (this.isPending(workerKey)) {
            String keyInfo = StringDecoderUtil.decode("") + workerKey;
            String message = logHolder.logTag
                    + StringDecoderUtil.decode("");

        } else {
            addPending(workerKey);
            String keyInfo = StringDecoderUtil.decode("") + workerKey;
            String message = logHolder.logTag + StringDecoderUtil.decode("");
            AdWorker adWorker = logHolder.getWorker();
            final AdWorker cacheWorker = AdWorker.cloneWorker(adWorker);
            cacheWorker.setListener(new AdEventListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    removePending(workerKey);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removePending(workerKey);
                }
            });

            if (adWorker.isHighEcpmFallback()) {
                if (fromCacheControl) {
                    cacheWorker.loadWithTimeout();
                } else {
                    cacheWorker.loadFromCache();
                }
            } else if (fromCacheControl) {
                cacheWorker.loadWithStrategy();
            } else {
                cacheWorker.reloadAd();
            }
        }
    }

    public void requestConfig() {
        if (isRequesting.compareAndSet(false, true)) {
            AdConfigController.getInstance(AdSdkManager.getApp()).requestPreLoadConfig(new ICommonRequestListener<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean object) {
                    applyPreLoadConfig(object);
                }

                @Override
                public void onFail(String reason) {
                    isRequesting.set(false);
                }
            });
        }
    }
}
