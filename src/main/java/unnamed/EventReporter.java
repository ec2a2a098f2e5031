/*
 * A lazily created singleton that hands every event to a StatUploader built on the application
 * context; every report overload ends in uploader.dispatch. The overload with an action adds it to
 * the params, or to a new object when params is null. flush asks the uploader to send what it
 * holds, and updateConfig calls flush at once when the new config allows uploads.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点的出口：事件交给打点缓存（{@link StatCacheNetController}），攒批后上报
 */
public final class EventReporter {

    private static volatile EventReporter instance;

    private final StatUploader uploader;

    private ReporterConfigFactory.ReporterConfig config;

    private EventReporter(Context context) {
        uploader = new StatCacheNetController(context.getApplicationContext());
    }

    public static EventReporter getInstance() {
        return getInstance(Utils.getApp());
    }

    /**
     * The first caller's context builds the uploader, and later contexts are ignored; the
     * no-argument form uses Utils.getApp.
     */
    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String eventName, JSONObject eventData) {
        report(eventName, eventData);
    }

    public void report(String eventName, JSONObject eventData) {
        uploader.dispatch(eventName, eventData);
    }

    /** 一次操作的打点：事件名、操作和附带的参数 */
    public void report(String eventName, String action, JSONObject params) {
        // The caller's params object is changed in place and holds an action key after the call.
        JSONObject eventData = params == null ? new JSONObject() : params;
        try {
            // The key is a non-null literal, so the catch only satisfies the checked exception.
            eventData.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report(eventName, eventData);
    }

    public void flush() {
        uploader.flush();
    }

    /** 上报设置变了（例如可以读取 AndroidId 了）：缓存的打点按新设置上报 */
    public void updateConfig(ReporterConfigFactory.ReporterConfig config) {
        // The config is stored before the flush; a config with uploads off changes nothing else.
        this.config = config;
        if (config.uploadEnabled) {
            flush();
        }
    }
}
