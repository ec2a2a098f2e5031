package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AbstractLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.statistics.bean.AdErrorResponse;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdStatisticsReporter;

/**
 * 高价广告池配置加载器
 * 用于拉取高价广告池配置、管理加载队列、重试机制
 */
public final class HighEcpmPositionLoader {

    private static final String logTag = StringDecoderUtil.decodeString("");

    public static HighEcpmPositionLoader getInstance() {
        HighEcpmPositionLoader instance = SingletonHolder.instance;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return instance;
    }

    public static class SingletonHolder {
        private static final HighEcpmPositionLoader instance = new HighEcpmPositionLoader();
    }


    private void putRetryCount(String adPositionType, int newRetryCount) {
        this.retryCounts.put(adPositionType, newRetryCount);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }


    /* ================= 数据 ================= */

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems =
            new ArrayList<>();

    /**
     * 正在加载的广告位（用于防重复）
     */
    private final Set<String> loadingPositions = new HashSet<>();

    /**
     * 重试次数统计（用于计算重试延迟）
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 正在等待重试的广告位，防止同一 positionType 多次触发重试
     */
    private final Set<String> scheduledPositions =
            Collections.synchronizedSet(new HashSet<>());

    /**
     * 读写锁，保护正在加载的广告位集合
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 上次拉取配置的时间（12小时内只请求一次）
     */
    private long lastFetchTime;

    /**
     * 请求开始时间
     */
    private long requestStartTime;

    /**
     * 上次配置加载完成时间
     */
    private long lastLoadFinishTime;


    private void addLoading(String adPositionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(adPositionType);
        } finally {
            lock.writeLock().unlock();
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
    }

    private void fetchConfig(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        // 预先读取缓存，供失败回调兜底使用。
        final HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        AdConfigController.getInstance(AdSdkManager.getApp()).requestHighEcpmPositionConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
                lastFetchTime = System.currentTimeMillis();
                lastLoadFinishTime = System.currentTimeMillis();
                listener.onSuccess(
                        mergeConfigItems(bean)
                );
                AdConfigCache.saveHighEcpmConfig(bean);
                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onFail(String reason) {

                lastLoadFinishTime = System.currentTimeMillis();
                // 拉取失败上报错误
                AdErrorResponse errorResponse = new AdErrorResponse();
                errorResponse.errorType = StringDecoderUtil.decodeString("");
                errorResponse.resultInfo = reason;
                AdStatisticsReporter.reportBeanJson(errorResponse);
                // 兜底：有缓存则使用缓存，无缓存则透传失败。
                if (cached != null) {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    listener.onSuccess(mergeConfigItems(cached));
                } else {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    listener.onFail(reason);
                }
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    private void removeLoading(String adPositionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(adPositionType);
        } finally {
            lock.writeLock().unlock();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }
    }

    /* ================= 重试逻辑 ================= */

    /**
     * 重试间隔（毫秒），随重试次数按对数增长
     */
    public static int calcRetryDelay(int retryCount) {
        int difference = (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return difference;
    }

    /* ================= 工具方法 ================= */

    /**
     * 合并成功池和失败池配置项
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergeConfigItems(HighEcpmPositionConfigBean successPoolConfigs) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
        if (successPoolConfigs.successPoolConfigs != null && !successPoolConfigs.successPoolConfigs.isEmpty()) {
            configItems.addAll(successPoolConfigs.successPoolConfigs);
        }
        if (successPoolConfigs.errorPoolConfigs != null && !successPoolConfigs.errorPoolConfigs.isEmpty()) {
            configItems.addAll(successPoolConfigs.errorPoolConfigs);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
            return configItems;
        }
        return configItems;
    }

    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionConfigBean) {
        final String adPositionType = String.valueOf(positionConfigBean.getAdPositionType());
        final String adPoolId = positionConfigBean.getAdPoolId();
        if (isLoading(adPositionType)) {
            String decodedString = StringDecoderUtil.decodeString("");
            String message = decodedString + adPositionType + StringDecoderUtil.decodeString("") + adPoolId;
            pendingItems.remove(positionConfigBean);
            loadNextPending();

        } else {
            SceneAdRequest adRequest = new SceneAdRequest(adPoolId);
            AdWorker adWorker = new AdWorker(AdSdkManager.getApp(), adRequest, new AdWorkerParams(), new AdEventListener() {
                @Override
                public void onAdFailed(String fail) {

                    StringDecoderUtil.decodeString("");
                    String message = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("") + adPoolId;
                    /**
                     * 加载失败后加载下一个广告位
                     */
                    loadNextPending();
                    removeLoading(adPositionType);

                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigBean.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfigBean.getBidConfigs();
                    if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                        scheduleRetry(adPositionType);

                    }

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                        return;
                    }
                }

                @Override
                public void onAdLoaded() {
                    StringDecoderUtil.decodeString("");
                    String message = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("") + adPoolId;
                    /**
                     * 加载完成后加载下一个广告位
                     */
                    loadNextPending();
                    removeLoading(adPositionType);
                    scheduleRetry(adPositionType);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                        return;
                    }
                }
            });
            String textContent = StringDecoderUtil.decodeString("");
            String loadMessage = textContent + adPositionType + StringDecoderUtil.decodeString("") + adPoolId;
            adWorker.setSessionKey(StringDecoderUtil.decodeString("") + adPoolId);
            adWorker.setHighEcpmConfig(positionConfigBean, requestStartTime, lastLoadFinishTime);

            /**
             * 开始加载后从待加载列表移除，避免重复加载
             */
            pendingItems.remove(positionConfigBean);
            addLoading(adPositionType);
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            loadAd(pendingItems.get(0));
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    private boolean isLoading(String adPositionType) {
        boolean result;
        lock.readLock().lock();
        try {
            result = loadingPositions.contains(adPositionType);
        } finally {
            lock.readLock().unlock();
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    private void scheduleRetry(String adPositionType) {
        // 已有广告缓存则不再重试。
        if (AbstractLoaderCache.getPrimaryService().hasCache(adPositionType)) {
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        // 防止同一广告位重复安排重试。
        if (scheduledPositions.contains(adPositionType)) {
            String string = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        // 初始化重试次数（类似 putIfAbsent，同时处理值为 null 的情况）。
        if (retryCounts.containsKey(adPositionType)) {
            Integer integer = retryCounts.get(adPositionType);
            if (integer == null) {
                retryCounts.put(adPositionType, 0);
            }
        } else {
            retryCounts.put(adPositionType, 0);
        }
        // 读取重试次数
        int retryCount = getRetryCount(adPositionType);
        // 计算重试延迟
        int delay = calcRetryDelay(retryCount);
        String string = StringDecoderUtil.decodeString("");
        String message = string + adPositionType + StringDecoderUtil.decodeString("") + delay;
        ThreadUtils.runInUIThreadDelayed(() -> retryLoad(adPositionType, retryCount), delay);
        scheduledPositions.add(adPositionType);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private int getRetryCount(String adPositionType) {
        if (retryCounts.containsKey(adPositionType)) {
            Integer integer = retryCounts.get(adPositionType);
            if (integer == null) {
                retryCounts.put(adPositionType, 0);
            }
        } else {
            retryCounts.put(adPositionType, 0);
        }
        int result = retryCounts.get(adPositionType);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    private void loadConfigWithCache(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        if ((System.currentTimeMillis() - lastFetchTime > 12 * 60 * 60 * 1000L) || cached == null) {
            AdConfigController.getInstance(AdSdkManager.getApp()).requestHighEcpmPositionConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    lastFetchTime = System.currentTimeMillis();
                    lastLoadFinishTime = System.currentTimeMillis();
                    listener.onSuccess(mergeConfigItems(bean));
                    AdConfigCache.saveHighEcpmConfig(bean);
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onFail(String reason) {

                    lastLoadFinishTime = System.currentTimeMillis();
                    // 拉取失败上报错误
                    AdErrorResponse errorResponse = new AdErrorResponse();
                    errorResponse.errorType = StringDecoderUtil.decodeString("");
                    errorResponse.resultInfo = reason;
                    AdStatisticsReporter.reportBeanJson(errorResponse);
                    // 兜底：有缓存则使用缓存，无缓存则透传失败。
                    if (cached != null) {
                        listener.onSuccess(mergeConfigItems(cached));
                    } else {
                        listener.onFail(reason);
                    }

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                        return;
                    }
                }
            });
        } else {
            lastLoadFinishTime = System.currentTimeMillis();
            listener.onSuccess(mergeConfigItems(cached));
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    private void loadPendingItems(int count) {
        if (pendingItems == null || pendingItems.isEmpty()) {
            StringDecoderUtil.decodeString("");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }

        /**
         * 过滤掉已有缓存的广告位
         */
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> needRemoveItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : pendingItems) {
            boolean loadAdCache = AbstractLoaderCache.getPrimaryService().hasCache(String.valueOf(config.getAdPositionType()));
            if (loadAdCache) {
                needRemoveItems.add(config);
            }
        }
        pendingItems.removeAll(needRemoveItems);

        if (pendingItems.isEmpty()) {
            /**
             * 过滤完的信息没有待加载广告位
             */
            StringDecoderUtil.decodeString("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        int max = count;
        if (pendingItems.size() < count) {
            max = pendingItems.size();
        }
        for (int i = 0; i < max; i++) {
            if (!pendingItems.isEmpty()) {

                loadAd(pendingItems.get(0));
            } else {
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return;
            }
        }

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    private void retryLoad(String adPositionType, int retryCount) {
        scheduledPositions.remove(adPositionType);
        // 缓存已存在则终止加载
        if (AbstractLoaderCache.getPrimaryService().hasCache(adPositionType)) {
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        putRetryCount(adPositionType, retryCount + 1);
        loadPositionItem(adPositionType);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem) {
        final String adPositionType = String.valueOf(configItem.getAdPositionType());
        final String poolId = configItem.getAdPoolId();
        SceneAdRequest adRequest = new SceneAdRequest(poolId);
        if (isLoading(adPositionType)) {
            String message = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("") + poolId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
        } else {
            AdWorker adWorker = new AdWorker(AdSdkManager.getApp(), adRequest, null, new AdEventListener() {
                @Override
                public void onAdFailed(String fail) {

                    StringDecoderUtil.decodeString("");
                    String message = StringDecoderUtil.decodeString("") + poolId;
                    removeLoading(adPositionType);
                    scheduleRetry(adPositionType);
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onAdLoaded() {
                    StringDecoderUtil.decodeString("");
                    String message = StringDecoderUtil.decodeString("") + poolId;
                    removeLoading(adPositionType);
                    scheduleRetry(adPositionType);

                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }
            });
            String string = StringDecoderUtil.decodeString("");
            String loadMessage = string + poolId;
            adWorker.setHighEcpmConfig(configItem, requestStartTime, lastLoadFinishTime);
            addLoading(adPositionType);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }

    }

    /* ================= 加载任务 ================= */

    public void loadPosition(final String adPositionType) {
        String message = StringDecoderUtil.decodeString("") + adPositionType;
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configList) {
                if (configList == null || configList.isEmpty()) {
                    StringDecoderUtil.decodeString("");
                    String notFoundMessage = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configList) {
                    if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                        loadItem(item);
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                            return;
                        }
                        return;
                    }
                }
                StringDecoderUtil.decodeString("");
                String notFoundMessage = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }

            @Override
            public void onFail(String reason) {
                StringDecoderUtil.decodeString("");
                String failMessage = StringDecoderUtil.decodeString("") + reason;
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * 加载配置后，按待加载列表批量加载最多 count 个广告位
     */
    public void loadNextBatch(final int count) {
        StringDecoderUtil.decodeString("");
        loadConfigWithCache(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigItems) {
                pendingItems = highEcpmPositionConfigItems;
                loadPendingItems(count);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                    return;
                }
            }

            @Override
            public void onFail(String reason) {
                StringDecoderUtil.decodeString("");
                String failMessage = StringDecoderUtil.decodeString("") + reason;
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    public void loadPositionItem(final String adPositionType) {

        String message = StringDecoderUtil.decodeString("") + adPositionType;
        loadConfigWithCache(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configList) {

                if (configList == null || configList.isEmpty()) {
                    StringDecoderUtil.decodeString("");
                    String notFoundMessage = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configList) {
                    if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                        loadItem(item);

                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                }
                StringDecoderUtil.decodeString("");
                String notFoundMessage = StringDecoderUtil.decodeString("") + adPositionType + StringDecoderUtil.decodeString("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onFail(String reason) {
                StringDecoderUtil.decodeString("");
                String failMessage = StringDecoderUtil.decodeString("") + reason;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }
        });
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }
}
