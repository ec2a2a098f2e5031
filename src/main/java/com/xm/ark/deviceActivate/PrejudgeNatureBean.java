/*
 * The server's prejudge result: the attribution channel, whether it succeeded, and whether the
 * user counts as natural.
 */
package com.xm.ark.deviceActivate;

/**
 * 归因预判的结果（服务端应答，fastjson 解析）
 */
public class PrejudgeNatureBean {

    /** 200 成功；-1 无网络；-2 登录失败 */
    public int code;

    public boolean isNatureChannel;

    public String activityChannel;

    /**
     * Kept as the server sends it. No code shown gives meaning to its values.
     */
    public int attributionType;

    public boolean isAttributionSuccess;

    /** 设备指纹 SDK 的耗时 */
    public long tongDunTimeout;

    /**
     * DeviceActivator.judgeNature uses this to decide natural users.
     */
    public boolean isNature() {
        return isNatureChannel;
    }
}
