/*
 * Event carrying the close-ad answer as a CloseAdBean, or no data when the request failed.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.signInDialog.data.CloseAdBean;

/** Whether the closing Zjtx dialog shows its ad (ZjtxSignInDialogController.hasShowCloseAd): 1 the answer, 2 failed. */
public class ZjtxSignInShowAdEvent extends BaseEvent<CloseAdBean> {

    /**
     * Failure form: data stays null, so subscribers must check what before reading the bean.
     */
    public ZjtxSignInShowAdEvent(int what) {
        this(what, null);
    }

    public ZjtxSignInShowAdEvent(int what, CloseAdBean data) {
        super(what, data);
    }
}
