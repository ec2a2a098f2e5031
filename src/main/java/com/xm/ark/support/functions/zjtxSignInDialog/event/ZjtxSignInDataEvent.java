/*
 * Event carrying the double-reward answer as a JSONObject, or nothing when it failed.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;

import org.json.JSONObject;

/** The doubling of the Zjtx sign-in reward (ZjtxSignInDialogController.postDouble): 1 doubled, 2 failed. */
public class ZjtxSignInDataEvent extends BaseEvent<JSONObject> {

    /**
     * The one-argument form leaves data null; it is used for the what 2 failure post.
     */
    public ZjtxSignInDataEvent(int what) {
        this(what, null);
    }

    public ZjtxSignInDataEvent(int what, JSONObject data) {
        super(what, data);
    }
}
