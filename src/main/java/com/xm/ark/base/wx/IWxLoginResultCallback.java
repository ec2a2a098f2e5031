/*
 * Callback that ends a WeChat login with either the user's profile or an error message.
 */
package com.xm.ark.base.wx;

/** Hears the end of a WeChat login: the user's WeChat profile, or why it failed. */
public interface IWxLoginResultCallback {

    void onLoginSuccess(WxUserInfo wxUserInfo);

    void onLoginFail(String errorMsg);
}
