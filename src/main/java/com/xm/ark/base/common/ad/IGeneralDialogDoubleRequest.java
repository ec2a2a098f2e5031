/*
 * One call that starts the request and reports its outcome to the given listener.
 */
package com.xm.ark.base.common.ad;

/** A third party's own request that doubles the winning dialog's reward (GeneralWinningDialog). */
public interface IGeneralDialogDoubleRequest {

    void doRequest(IDoubleListener listener);
}
