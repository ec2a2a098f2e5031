/*
 * Only the authorisation result must be implemented; onResp and loginCallback do nothing by
 * default, so implementers override them as needed.
 */
package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Hears the steps of a WeChat login. */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult);

    default void onResp(BaseResp baseResp) {
    }

    default void loginCallback(WxUserLoginResult wxUserLoginResult) {
    }
}
