/*
 * Measures how long one activity class, matched by its full class name, stays started.
 * onActivityStarted stamps the monotonic clock; onActivityStopped posts the elapsed milliseconds
 * together with the class name, then clears the stamp. Calls must come in start and stop order. A
 * stop with no prior start is ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计接入方指定的页面在前台的时长：页面停到后台时上报这一次的时长
 */
public class ActivityUsageTracker {

    private final String activityName;

    /**
     * -1 means no interval is open; elapsedRealtime is never negative, so any real stamp is 0 or
     * more.
     */
    private long startTime = -1;

    public ActivityUsageTracker(String activityName) {
        this.activityName = activityName;
    }

    private boolean isTracked(Activity activity) {
        return activityName.equals(activity.getClass().getName());
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        if (isTracked(activity)) {
            // elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock
            // changes, so durations stay correct.
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public void onActivityStopped(Activity activity, int startedCount) {
        if (!isTracked(activity) || startTime < 0) {
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("activity", activityName);
            eventData.put("duration", SystemClock.elapsedRealtime() - startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared before posting, so a repeated stop without a new start posts nothing.
        startTime = -1;
        StatisticsManager.getInstance(activity).postEvent(StringDecoderUtil.decodeString(""), eventData);
    }
}
