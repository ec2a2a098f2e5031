/*
 * Tracks statistics for one ad worker. requestStartTimes maps each session id to the uptime when
 * its config was recorded, and releaseStrategy drops that entry. Every record call writes into one
 * shared AdStatisticsData created lazily by newStatsSession, until clearSession drops it so the
 * next call starts fresh. The fields are volatile or concurrent so calls from different threads
 * see the latest values.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsData;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个 AdWorker 的统计：主会话、各会话的请求时间，以及当前一次展示的统计数据
 */
class WorkerStatsHolder {

    private final String adPositionKey;
    /**
     * The times are uptimeMillis, so they measure durations, not wall-clock time.
     */
    private final Map<String, Long> requestStartTimes = new ConcurrentHashMap<>();
    private volatile String mainSessionId;
    private volatile AdStatisticsData statsSession;

    WorkerStatsHolder(String adPositionKey) {
        this.adPositionKey = adPositionKey;
    }

    void recordConfig(PositionConfigBean config, String sessionId) {
        // Stored per session, so several requests in flight keep separate start times.
        requestStartTimes.put(sessionId, SystemClock.uptimeMillis());
        newStatsSession().setTitle(config.getAdPosName());
    }

    void recordRequest() {
        newStatsSession().setStartTime(SystemClock.uptimeMillis());
    }

    long getRequestStartTime(String sessionId) {
        // A null or unknown session gives 0, which callers must treat as no start time.
        Long time = sessionId != null ? requestStartTimes.get(sessionId) : null;
        return time != null ? time : 0L;
    }

    void recordWaitTime(long waitTime) {
        newStatsSession().setDuration(waitTime);
    }

    void releaseStrategy(AdLoaderStratifyGroup strategy) {
        if (strategy != null) {
            // Removes by the strategy's getSessionId2, so only entries stored under that id are
            // dropped.
            requestStartTimes.remove(strategy.getSessionId2());
        }
    }

    void bindSession(String positionKey, String sessionId) {
        mainSessionId = sessionId;
    }

    String getMainSessionId() {
        // Falls back to the position key until a session is bound.
        return mainSessionId != null ? mainSessionId : adPositionKey;
    }

    AdStatisticsData newStatsSession() {
        // Lazy creation is not atomic; two threads calling at once could each create an object,
        // and one would be lost.
        if (statsSession == null) {
            statsSession = new AdStatisticsData();
        }
        return statsSession;
    }

    void clearSession() {
        // Only the next record call creates a new object; nothing is created here.
        statsSession = null;
    }

    void setAdScene(String adScene) {
        newStatsSession().setSlotName(adScene);
    }

    void recordLoaderShow(AdWorker worker, AdLoader loader) {
        if (loader != null) {
            // A null loader records nothing.
            newStatsSession().setEcpm(loader.getEcpm());
        }
    }

    void recordShowFailed(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (errorInfo != null) {
            newStatsSession().setErrorCode(errorInfo.getCode());
        }
    }

    void markFinished(AdLoader loader) {
        newStatsSession().setEndTime(SystemClock.uptimeMillis());
    }
}
