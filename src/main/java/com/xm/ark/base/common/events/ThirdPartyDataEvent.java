/*
 * Passes a step code in what and optional JSON data on to BaseEvent.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

import org.json.JSONObject;

/** The steps of the third-party doubling request: 0 sent, 1 answered, 2 failed. */
public class ThirdPartyDataEvent extends BaseEvent<JSONObject> {

    public ThirdPartyDataEvent(int what) {
        // With no data, the payload is null.
        this(what, null);
    }

    public ThirdPartyDataEvent(int what, JSONObject data) {
        super(what, data);
    }
}
