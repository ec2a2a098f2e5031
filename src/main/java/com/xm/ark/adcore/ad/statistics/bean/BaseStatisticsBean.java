package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 以 JSON 上报的埋点对象的基类
 */
public class BaseStatisticsBean {
}
