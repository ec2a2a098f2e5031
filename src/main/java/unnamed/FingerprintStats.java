/*
 * Posts two timing events for the device fingerprint through the ad SDK's statistics manager.
 * onObtained and onDelivered both go through post, which puts cached, type and cost into one JSON
 * object under the given event name.
 */
package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹的耗时统计：取得指纹与交给调用方两个时刻
 */
final class FingerprintStats {

    /**
     * Takes cost before type, unlike onDelivered; both reach post in the same field order.
     */
    static void onObtained(boolean cached, long costMillis, int type) {
        post("fingerprint_obtained", cached, type, costMillis);
    }

    static void onDelivered(boolean cached, int type, long costMillis) {
        post("fingerprint_delivered", cached, type, costMillis);
    }

    private static void post(String event, boolean cached, int type, long costMillis) {
        // With no SDK application there is no statistics manager to post to, so the event is
        // dropped without any error.
        if (AdSdkManager.getApp() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("cached", cached);
            json.put("type", type);
            json.put("cost", costMillis);
            StatisticsManager.getInstance(AdSdkManager.getApp()).postEvent(event, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
