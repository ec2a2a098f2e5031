/*
 * An implementation gets each event's key and parameters together with a Context, and uploads them
 * its own way.
 */
package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** A channel that statistics events are uploaded to besides the SDK's own. */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String eventKey, JSONObject eventParams);
}
