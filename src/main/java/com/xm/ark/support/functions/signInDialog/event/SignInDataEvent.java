/*
 * An event carrying a code and the server's raw JSON; the one-argument form, used for failures,
 * leaves the data null.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;

import org.json.JSONObject;

/** The doubling of the sign-in reward (SignInDialogController.postDouble): 1 doubled, 2 failed. */
public class SignInDataEvent extends BaseEvent<JSONObject> {

    public SignInDataEvent(int what) {
        this(what, null);
    }

    public SignInDataEvent(int what, JSONObject data) {
        super(what, data);
    }
}
