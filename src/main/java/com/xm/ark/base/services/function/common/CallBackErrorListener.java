/*
 * Callback that receives a failed SDK call's CommonResp, with its code and message.
 */
package com.xm.ark.base.services.function.common;

/** Takes the error of an SDK function call. */
public interface CallBackErrorListener {

    void onError(CommonResp error);
}
