/*
 * An event carrying a code and the parsed close-ad answer; the one-argument form, used for the
 * failure code, leaves the data null.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.signInDialog.data.CloseAdBean;

/** Whether the closing dialog shows its ad (SignInDialogController.hasShowCloseAd): 1 the answer, 2 failed. */
public class SignInShowAdEvent extends BaseEvent<CloseAdBean> {

    public SignInShowAdEvent(int what) {
        this(what, null);
    }

    public SignInShowAdEvent(int what, CloseAdBean data) {
        super(what, data);
    }
}
