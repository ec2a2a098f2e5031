package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器 - 提供广告预加载和缓存功能
 * 
 * 特性：
 * 1. 自动预加载广告对象并缓存
 * 2. 缓存超过设定时间（默认45分钟）后重新加载
 */
public class AdPreloadManager {
    private static final String logTag = StringDecoderUtil.decodeString("");

    
    // 单例实例
    private static volatile AdPreloadManager instance;
    
    // 缓存时间间隔（毫秒）- 默认45分钟
    private static long cacheTimeoutMillis =  TimeUnit.MINUTES.toMillis(45);
    
    // 广告对象缓存（产品ID -> 广告加载器）
    private ConcurrentMap<String, AdLoader> loaderCache = new ConcurrentHashMap<>();
    
    // 缓存时间记录（产品ID -> 最后加载时间）
    private ConcurrentMap<String, Long> loadTimeCache = new ConcurrentHashMap<>();
    
    // 最大并发请求数
    private static final int MAX_CONCURRENT_REQUESTS = 5;
    
    // 跟踪活跃的广告请求
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();

    // 用于同步访问共享资源的锁
    private ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    
    // 超出并发上限的请求队列
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();
    
    // 上次检查时间戳
    private volatile long lastCheckTime = 0;
    
    /**
     * 私有构造函数
     */
    private AdPreloadManager() {
    }
    
    /**
     * 获取单例实例
     * 
     * @return 广告预加载管理器实例
     */
    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 判断缓存是否过期
     */
    private boolean isStale(String productId) {
        Long loadTime = loadTimeCache.get(productId);
        return loadTime == null || (System.currentTimeMillis() - loadTime >= cacheTimeoutMillis);
    }
    
    /**
     * 检查所有缓存中的广告是否需要刷新
     */
    private void checkAndRefresh() {
        // 避免过于频繁地检查 - 每个缓存周期最多一次，且仅在没有进行中和待处理的请求时
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < cacheTimeoutMillis || activeRequests.size() > 0 || pendingRequests.size() > 0) {
            return;
        }
        
        StringDecoderUtil.decodeString("");
        lastCheckTime = now;
        
        // 遍历缓存中的所有广告，检查是否需要刷新
        for (String productId : loaderCache.keySet()) {
            if (isStale(productId)) {
                Activity topActivity = AdSdkManager.getTopActivity();
                if (topActivity == null) {
                    continue;
                }
               
                AdLoader oldLoader = loaderCache.get(productId);
                if (oldLoader != null) {
                    loadAd(topActivity, oldLoader.getSceneAdRequest());
                }
            }
        }
    }
    
    /**
     * 检查请求是否已在活跃请求列表中
     */
    private boolean containsRequest(SceneAdRequest positionId) {
        cacheLock.readLock().lock();
        try {
            for (SceneAdRequest request : activeRequests) {
                if (request.getAdProductId().equals(positionId.getAdProductId())) {
                    return true;
                }
            }
            return false;
        } finally {
            cacheLock.readLock().unlock();
        }
    }
    
    /**
     * 处理下一个待处理的请求
     */
    private void loadNextPending() {
        Activity topActivity = AdSdkManager.getTopActivity();
        if (topActivity == null) {
            return;
        }
        
        SceneAdRequest nextRequest = pendingRequests.poll();
        if (nextRequest != null && !TextUtils.isEmpty( nextRequest.getAdProductId())) {
            loadAd(topActivity, nextRequest);
        }
    }
    

    /**
     * 移除指定产品ID的活跃请求
     */
    private void removeRequests(String productId) {
        cacheLock.writeLock().lock();
        try {
            // 移除所有与该产品ID相关的所有请求
            List<SceneAdRequest> toRemove = new ArrayList<>();
            for (SceneAdRequest request : activeRequests) {
                if (request.getAdProductId().equals(productId)) {
                    toRemove.add(request);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }
    
    /**
     * 将请求添加到待处理队列
     */
    private void enqueuePending(SceneAdRequest positionId) {
        pendingRequests.add(positionId);
    }
    
    /**
     * 添加活跃请求
     */
    private void addActiveRequest(SceneAdRequest positionId) {
        cacheLock.writeLock().lock();
        try {
            activeRequests.add(positionId);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }
    /**
     * 加载广告
     * 
     * @param context 上下文
     * @param positionId 广告位ID
     * @param forceFresh 是否强制使用缓存
     */
    public void loadAdWithForce(Activity context,  final SceneAdRequest positionId ,boolean forceFresh) {
        if (context == null || context.getApplicationContext() == null) {
            StringDecoderUtil.decodeString("");
            return;
        }

        final String productId = positionId.getAdProductId();
        
        // 如果缓存中已经存在且未过期，则不重复加载
        if (loaderCache.get(productId) != null && !isStale(productId)) {
            String logMessage = StringDecoderUtil.decodeString("") + productId;
            return;
        }
        
        // 如果已经在请求中，则不重复请求
        if (containsRequest(positionId)) {
            String logMessage = StringDecoderUtil.decodeString("") + productId;
            return;
        }
        
        // 如果已有太多请求，则放入待处理队列
        if (activeRequests.size() >= MAX_CONCURRENT_REQUESTS) {
            enqueuePending(positionId);
            String logMessage = StringDecoderUtil.decodeString("") + productId;
            return;
        }
        
        String logMessage = StringDecoderUtil.decodeString("") + productId;
        
        // 使用回调方式加载广告
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setUseCache(true);
        adWorkerParams.setForceCache(forceFresh);
        final AdWorker worker = new AdWorker(context, positionId, adWorkerParams);
        
        worker.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功，缓存广告
                AdLoader loader = worker.getCurrentLoader();
                if (loader != null) {
                    // 缓存加载器
                    loaderCache.put(productId, loader.toCache());
                    // 记录加载时间
                    loadTimeCache.put(productId, System.currentTimeMillis());
                    StringDecoderUtil.decodeString("");
                    String logMessage = StringDecoderUtil.decodeString("") + productId;
                    
                    // 清除相关活跃请求
                    removeRequests(productId);
                    
                    // 处理下一个待处理的请求
                    loadNextPending();
                    
                    // 检查其他可能需要刷新的广告
                    checkAndRefresh();
                }
            }            

            @Override
            public void onAdFailed(String errorMessage) {
                removeRequests(productId);
                loadNextPending();
                StringDecoderUtil.decodeString("");
                String logMessage = StringDecoderUtil.decodeString("") + productId;
                checkAndRefresh();
            }

        });
        
        // 记录活跃请求
        addActiveRequest(positionId);
        
        // 开始加载
        worker.loadInitial();
    }
    
    /**
     * 加载指定产品的广告
     *
     * @param context 上下文
     * @param positionId 广告位ID
     */
    public void loadAd(Activity context,  final SceneAdRequest positionId) {
        loadAdWithForce(context,positionId,false);
    }
    
    /**
     * 设置缓存时间（分钟）
     * 
     * @param minutes 分钟数
     */
    public void setCacheMinutes(int minutes) {
        cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(minutes);
    }
}
