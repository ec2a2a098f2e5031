/*
 * The server's answer to device activation. It extends the prejudge result with review status,
 * customization codes, secondary attribution, a notice to show, and the account cancellation
 * state.
 */
package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * 设备激活的结果（服务端应答，fastjson 解析）
 */
public class DeviceActivateBean extends PrejudgeNatureBean {

    /** 是否处于审核中 */
    public boolean status;

    /**
     * Null when the response leaves the field out.
     */
    public List<String> customizeCodeList;

    public SecondaryAttributionBean secondaryAttribution;

    public String winningIdea;

    /** 运营提示 */
    public boolean isShowNotice;

    public String noticeTitle;

    public String noticeContent;

    /** 账号注销 */
    public boolean isCancelAccount;

    public boolean isCanCancel;

    /**
     * Boxed, so it is null when absent rather than 0.
     */
    public Long applyCancelTime;
}
