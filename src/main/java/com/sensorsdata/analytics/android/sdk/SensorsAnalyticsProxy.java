/*
 * Wraps another SensorsDataAPI and passes track calls on only while
 * StatisticsTracker.isTrackEnabled() is true. Calls made while the switch is off are dropped, not
 * queued.
 */
package com.sensorsdata.analytics.android.sdk;

import com.obraren.tool.statistics.StatisticsTracker;

import org.json.JSONObject;

/**
 * The instance that the app hooks into the SDK's instance map: it tracks through the SDK's own
 * instance while the app's tracking switch is on.
 */
public class SensorsAnalyticsProxy extends SensorsDataAPI {

    private final SensorsDataAPI delegate;

    public SensorsAnalyticsProxy(SensorsDataAPI delegate) {
        this.delegate = delegate;
    }

    /**
     * Only this method is overridden; every other SensorsDataAPI method runs this object's
     * inherited code, not the delegate's.
     */
    @Override
    public void track(String eventName, JSONObject properties) {
        if (StatisticsTracker.isTrackEnabled()) {
            delegate.track(eventName, properties);
        }
    }
}
