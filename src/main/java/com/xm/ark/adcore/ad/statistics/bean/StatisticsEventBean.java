/*
 * Event record whose three public string fields fastjson serializes under the snake_case names
 * given in each JSONField.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * SDK 错误等一般事件的埋点
 */
public class StatisticsEventBean extends BaseStatisticsBean {

    @JSONField(name = "event_name")
    public String eventName;

    @JSONField(name = "error_msg")
    public String errorMsg;

    @JSONField(name = "error_code")
    public String errorCode;
}
