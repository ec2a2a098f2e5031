/*
 * Same shape as ThirdPartyDataEvent: a step code and an optional JSON payload passed on to
 * BaseEvent.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

import org.json.JSONObject;

/** The steps of the wheel's requests (sign-in statistics, doubling a wheel reward). */
public class WheelEvent extends BaseEvent<JSONObject> {

    public WheelEvent(int what) {
        this(what, null);
    }

    public WheelEvent(int what, JSONObject data) {
        super(what, data);
    }
}
