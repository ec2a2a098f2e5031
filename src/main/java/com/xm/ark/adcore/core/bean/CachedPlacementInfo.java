/*
 * A plain holder for where a cached ad came from: placement, source, eCPM, priority and cache
 * time.
 */
package com.xm.ark.adcore.core.bean;

/**
 * 从缓存取出的广告的来源信息
 */
public class CachedPlacementInfo {

    private String placementId;
    private String sourceId;
    private double ecpm;
    /**
     * Kept as a string, not a number.
     */
    private String priority;
    /**
     * No units are applied here; the value is stored as given.
     */
    private long cacheTime;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
