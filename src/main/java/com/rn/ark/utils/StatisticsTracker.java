package com.rn.ark.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.MmkvUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;

public class StatisticsTracker {

    private static long startTime;
    private static long lastTrackTime;
    private static Map<String, Long> counters = new HashMap<>();
    
    public static void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    private static boolean featureEnabled = MmkvUtils.getBoolean(StringDecoderUtil.decodeString(""), true);

    // The stored flag is read once above, then cleared for later launches
    static {
        MmkvUtils.putBoolean(StringDecoderUtil.decodeString(""), false);
    }
    
    public static void trackLaunch() {
        int launchCount = MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0);
        MmkvUtils.putInt(StringDecoderUtil.decodeString(""), launchCount + 1);
        
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoderUtil.decodeString(""), MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0));
            props.put(StringDecoderUtil.decodeString(""), AppPrefs.getPrefsValue());
            SensorsDataAPI.sharedInstance().track(StringDecoderUtil.decodeString(""), props);
            
            String msg = StringDecoderUtil.decodeString("");
            String trackMsg = StringDecoderUtil.decodeString("") + MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0) +
                    StringDecoderUtil.decodeString("") + AppPrefs.getPrefsValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static void trackEvent(String eventType, String eventName) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            props.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            props.put(StringDecoderUtil.decodeString(""), eventType);
            props.put(StringDecoderUtil.decodeString(""), DayChangeTracker.isDayChanged());
            props.put(StringDecoderUtil.decodeString(""), eventName);
            SensorsDataAPI.sharedInstance().track(StringDecoderUtil.decodeString(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static void trackScreen(String screenName) {
        int screenCount = MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0);
        MmkvUtils.putInt(StringDecoderUtil.decodeString(""), screenCount + 1);
        
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            props.put(StringDecoderUtil.decodeString(""), screenName);
            props.put(StringDecoderUtil.decodeString(""), MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0));

            SensorsDataAPI.sharedInstance().track(StringDecoderUtil.decodeString(""), props);
            
            String msg = StringDecoderUtil.decodeString("");
            String trackMsg = StringDecoderUtil.decodeString("") + screenName +
                    StringDecoderUtil.decodeString("") + MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void trackStateChange(String feature, boolean enabled) {
        JSONObject props = new JSONObject();
        try {
            long currentTime = System.currentTimeMillis();
            long duration = (lastTrackTime > 0) ? (currentTime - lastTrackTime) / 1000 : 0;
            lastTrackTime = currentTime;

            props.put(StringDecoderUtil.decodeString(""), feature);
            props.put(StringDecoderUtil.decodeString(""), enabled);
            props.put(StringDecoderUtil.decodeString(""), duration);

            com.obraren.tool.statistics.StatisticsTracker.trackEvent2(StringDecoderUtil.decodeString(""), props);

            String msg = StringDecoderUtil.decodeString("");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackDuration(String screenName) {
        JSONObject props = new JSONObject();
        try {
            long currentTime = System.currentTimeMillis();
            long duration = (lastTrackTime > 0) ? (currentTime - lastTrackTime) / 1000 : 0;
            lastTrackTime = currentTime;

            props.put(StringDecoderUtil.decodeString(""), screenName);
            props.put(StringDecoderUtil.decodeString(""), duration);

            com.obraren.tool.statistics.StatisticsTracker.trackEvent2(StringDecoderUtil.decodeString(""), props);

            String msg = StringDecoderUtil.decodeString("");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackElapsedTime(String event, String appValue) {
        String msg = StringDecoderUtil.decodeString("");
        String trackMsg = event + StringDecoderUtil.decodeString("") + appValue + StringDecoderUtil.decodeString("") +
                (System.currentTimeMillis() - startTime) + StringDecoderUtil.decodeString("");
        
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoderUtil.decodeString(""), event);
            props.put(StringDecoderUtil.decodeString(""), appValue);
            props.put(StringDecoderUtil.decodeString(""), System.currentTimeMillis() - startTime);
            com.obraren.tool.statistics.StatisticsTracker.trackEvent2(StringDecoderUtil.decodeString(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
