package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.global.AdPositionType;

/**
 * <p>Description: 广告缓存事件回调监听器，用于向外部分发广告缓存事件</p>
 * <p>使用场景：由{@link AdCacheMonitor}在主线程回调</p>
 */
public interface AdCacheListener {


    /**
     * 广告缓存事件触发回调
     *
     * @param positionType  广告类型，参考{@link AdPositionType}类
     * @param ecpm          广告预估出价
     * @param serverTime    广告缓存时间
     */
    void onCacheEvent(@AdPositionType int positionType, double ecpm, long serverTime);

}
