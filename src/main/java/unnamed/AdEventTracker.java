/*
 * A process-wide helper for ad statistics. Each public method assembles a JSONObject of fields and
 * passes it, under an event name, to the shared statistics manager through post. The single
 * instance is created lazily with double-checked locking and holds only the application context,
 * so passing an activity does not retain it. A failed JSON put is printed, and whatever was filled
 * in so far is still posted.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告相关的打点：组装事件数据后交给 {@link StatisticsManager#postEvent}
 */
public final class AdEventTracker {

    /**
     * volatile is needed for double-checked locking, so that no thread sees a partly constructed
     * instance.
     */
    private static volatile AdEventTracker instance;

    private final Context appContext;

    private AdEventTracker(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored.
     */
    public static AdEventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) {
                    instance = new AdEventTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the payload through sceneAdData, which merges the extras with the fixed fields, and
     * posts it at once.
     */
    public void trackSceneAd(SceneAdRequest request, String sceneName, String eventId, int code,
                             @Nullable Map<String, Object> extras, Map<String, Object> trackExtra) {
        post(StringDecoderUtil.decodeString(""), sceneAdData(request, sceneName, eventId, code, extras, trackExtra));
    }

    public void trackSceneAdShow(SceneAdRequest request, String sceneName, String eventId, int code,
                                 @Nullable Map<String, Object> extras, Map<String, Object> trackExtra) {
        post(StringDecoderUtil.decodeString(""), sceneAdData(request, sceneName, eventId, code, extras, trackExtra));
    }

    /**
     * In org.json, put with a null value removes the key, so a null string argument leaves its
     * field out of the event rather than sending null.
     */
    public void reportAdEvent(int code, String adEvent, String unitId, String pageId, String eventId) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("ad_event", adEvent);
            data.put("unit_id", unitId);
            data.put("page_id", pageId);
            data.put("event_id", eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoderUtil.decodeString(""), data);
    }

    public void reportAdLoad(String sceneName, String eventId, String adId, int force, @Nullable Map<String, Object> extras) {
        // Starts from a copy of extras when they are given, so the fixed keys below overwrite any
        // extra of the same name.
        JSONObject data = extras == null ? new JSONObject() : new JSONObject(extras);
        try {
            data.put("scene_name", sceneName);
            data.put("event_id", eventId);
            data.put("ad_id", adId);
            data.put("force", force);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoderUtil.decodeString(""), data);
    }

    private JSONObject sceneAdData(SceneAdRequest request, String sceneName, String eventId, int code,
                                   @Nullable Map<String, Object> extras, Map<String, Object> trackExtra) {
        // Precedence runs from lowest to highest: extras, then trackExtra, then the fixed keys,
        // because later puts replace earlier ones; e.g. extras holding code=1 with a code argument
        // of 7 posts 7.
        JSONObject data = extras == null ? new JSONObject() : new JSONObject(extras);
        try {
            if (trackExtra != null) {
                for (Map.Entry<String, Object> entry : trackExtra.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            // ad_product_id is added only when a request exists; a null request simply leaves it
            // out.
            if (request != null) {
                data.put("ad_product_id", request.getAdProductId());
            }
            data.put("scene_name", sceneName);
            data.put("event_id", eventId);
            data.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Every event passes through here, so all of them go to the statistics manager of the
     * application context.
     */
    private void post(String eventName, JSONObject data) {
        StatisticsManager.getInstance(appContext).postEvent(eventName, data);
    }
}
