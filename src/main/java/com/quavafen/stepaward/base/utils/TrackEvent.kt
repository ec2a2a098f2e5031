/*
 * Sends one Sensors Analytics event whose properties are always the same six keys, each filled
 * from the matching argument.
 */
package com.quavafen.stepaward.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策埋点：以 [event] 为事件名，其余为事件属性
 */
fun trackEvent(event: String, page: String, name: String, position: String, action: String, type: String, from: String) {
    // put returns the same JSONObject, so the chain builds one object.
    val properties = JSONObject()
        .put("page", page)
        .put("name", name)
        .put("position", position)
        .put("action", action)
        .put("type", type)
        .put("from", from)
    SensorsDataAPI.sharedInstance().track(event, properties)
}
