package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告位申请样式回调数据
 *
 */
public class AdPosResultBean extends BaseStatisticsBean {

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;
}
