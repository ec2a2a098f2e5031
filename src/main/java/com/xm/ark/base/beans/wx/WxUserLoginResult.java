/*
 * Mutable record of the account after login: tokens, timestamps, location, profile, identifiers,
 * and binding flags for WeChat and Alipay. It has no logic, no validation and no link to
 * WxLoginResult; each field is independent and defaults to 0, false or null.
 */
package com.xm.ark.base.beans.wx;

/** The account that the user service reads back from the server after a login. */
public class WxUserLoginResult {

    /**
     * Separate from WxLoginResult's accessToken; setting one never updates the other.
     */
    private String accessToken;
    /**
     * ctime and currentTimeStamp are longs with no unit given here, so readers must not assume
     * seconds or milliseconds.
     */
    private long ctime;
    private String currentCity;
    /**
     * Stored as text; nothing parses or validates the address.
     */
    private String currentIp;
    private long currentTimeStamp;
    private String headImgUrl;
    /**
     * Plain int with no range check, 0 until set.
     */
    private int mustangUserNum;
    /**
     * Same int convention, defaulting to 0, as WxLoginResult.UserInfo's sex.
     */
    private int sex;
    /**
     * userId is a String, so leading zeros and non-numeric ids are kept unchanged.
     */
    private String userId;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * The two binding flags are independent, and nothing ties bindAliFlag to aliUserId: the flag
     * may be true while aliUserId is still null.
     */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private String aliUserId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
