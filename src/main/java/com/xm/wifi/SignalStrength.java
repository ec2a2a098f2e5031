package com.xm.wifi;

/**
 * Wi-Fi 信号强度等级
 */
public enum SignalStrength {
    // 最强
    STRONG,
    // 较强
    STRONGER,
    // 较弱
    WEAKER,
    // 最弱
    WEAK
}
