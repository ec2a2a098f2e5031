/*
 * Two outcome callbacks for a login: a result on success, a message on failure.
 */
package com.xm.ark.base.beans.ali;

/** Hears how an Alipay login ended. */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String errorMsg);
}
