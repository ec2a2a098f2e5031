package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

public class AdInfo2 {
    private AdSourceType sourceType;
    private String imageUrl;
    private double ecpm;
    private String adUnitId;
    private String title;
    private String positionName;
    private int retryCount = 0;
    private int priority;
    private String packageName;


    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getEcpm() {
        return ecpm;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
