/*
 * An event carrying a code and, on success, the parsed award bean; the one-argument constructor
 * leaves the data null for the sent and failed codes.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.BaseEvent;

/** The three-day sign-in award (SignInDialogController.postJddSignInThreeTimesAward): 1 sent, 2 its award, 3 failed. */
public class SignInJddDataEvent extends BaseEvent<SignInJddAwardBean> {

    public SignInJddDataEvent(int what) {
        this(what, null);
    }

    public SignInJddDataEvent(int what, SignInJddAwardBean data) {
        super(what, data);
    }
}
