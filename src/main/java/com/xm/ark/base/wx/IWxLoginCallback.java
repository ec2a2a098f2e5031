package com.xm.ark.base.wx;

/** What the app hands the SDK to hear of a WeChat login. */
public interface IWxLoginCallback {

    /** Starts a WeChat login; the result goes to the callback. */
    void startWxLogin(IWxLoginResultCallback callback);

    /** The WeChat user of the last login, or null. */
    WxUserInfo getWxUserInfo();
}
