package com.xm.netstat

/**
 * 某一天及其所在月份的流量（字节）：WiFi 与移动网络
 */
data class NetTrafficSummary(
    val todayWifiBytes: Long,
    val todayMobileBytes: Long,
    val monthWifiBytes: Long,
    val monthMobileBytes: Long
)
