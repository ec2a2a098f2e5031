package com.xm.ark.adcore.ad.cacheNoty;

/**
 * <p>Description: 广告启停事件类，用于控制定时检查任务的启动/停止</p>
 * <p>使用场景：由{@link AdCacheMonitor}发布至EventBus，控制定时检查任务的启停</p>
 */
public class StartEvent {

    /**
     * 事件启停标记：true=启动广告定时检查任务，false=停止广告定时检查任务
     */
    private final boolean enabled;

    /**
     * 定时任务启停事件
     */
    public StartEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
