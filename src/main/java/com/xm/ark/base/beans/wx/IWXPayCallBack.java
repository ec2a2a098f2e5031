/*
 * Same shape as the Alipay payment callback: success, or a code plus a message on failure.
 */
package com.xm.ark.base.beans.wx;

/** Hears how a WeChat payment ended. */
public interface IWXPayCallBack {

    void paySuccess();

    void payFail(int errorCode, String errorMsg);
}
