/*
 * Stand-in for the ad enums of the UROI statistics SDK (com.bytedance.uroi, not served): the
 * operations, price types and ad networks that the ad loaders and StatisticsManager report.
 */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum Operate {
        ad_request, ad_fill, ad_show, ad_click
    }

    public enum UnionType {
        unknown_price, waterfall_target
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
