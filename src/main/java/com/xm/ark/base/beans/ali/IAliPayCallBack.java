/*
 * Payment outcome callbacks: a bare success signal, or an error code with a message.
 */
package com.xm.ark.base.beans.ali;

/** Hears how an Alipay payment ended. */
public interface IAliPayCallBack {

    void paySuccess();

    void payFail(int errorCode, String errorMsg);
}
