/*
 * Lists the ad platforms as enum constants. Every constant returns the same fixed values, so
 * callers cannot tell platforms apart by version.
 */
package com.xm.ark.adcore.global;

/**
 * 各广告平台的 SDK 版本信息。本工程不带各平台 SDK 及其 BuildConfig，版本按未知处理：
 * 适配版本号 0、版本名为空、无 BuildConfig 可读
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox,
    Vloveplay, WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO;

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return "";
    }

    public String getBuildConfigName() {
        // Callers must handle null here, not an empty string.
        return null;
    }
}
