/*
 * Each constant's name is the value that is checked as a log tag, and desc is only a readable
 * label.
 */
package com.xm.ark.base.log;

/**
 * The log categories that the debug page can turn on and off; a category's value is the log tag
 * it covers.
 */
public enum LogConfigE {
    USER_TAG("user"),
    AD_LOAD("ad load"),
    HIGH_ECPM("high eCPM"),
    AD_SOURCE("ad source"),
    NET_REQUEST("net request"),
    AD_STATIST_LOG("ad statistics"),
    AD_STAT_UPLOAD_TAG("statistics upload"),
    RECORD_AD_SHOW_COUNT("ad show count"),
    INNER_SENSORS_DATA("inner sensors data"),
    WIND_CONTROL("risk control"),
    PUSH("push"),
    BEHAVIOR("behavior"),
    AD_LOADER_INTERCEPT("ad loader intercept"),
    AD_CACHE_NOTIFY("ad cache notify"),
    AD_CACHE_POOL("ad cache pool");

    private final String desc;

    LogConfigE(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the constant's name, not desc: AD_LOAD gives "AD_LOAD", not "ad load", and
     * LogManagement compares tags with this value.
     */
    public String getValue() {
        return name();
    }

    public String getDesc() {
        return desc;
    }
}
