/*
 * One shared instance that writes each message at info level to the platform log, under the
 * caller's tag.
 */
package unnamed;

import android.util.Log;

/**
 * 广告请求统计与限流的日志
 */
public class AnalyticsLogger {

    private static final AnalyticsLogger instance = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
