/*
 * Receives a ready batch of cached events as one JSON object to post.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一批打点准备好上报时的回调
 */
public interface StatCallback {

    void postJson(JSONObject jsonObject);
}
