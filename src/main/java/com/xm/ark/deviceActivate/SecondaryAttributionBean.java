package com.xm.ark.deviceActivate;

/**
 * 二次归因的信息
 */
public class SecondaryAttributionBean {

    /** 召回时间 */
    public long reCallTime;
}
