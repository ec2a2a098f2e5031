/*
 * Contract to dispatch one event with its data, and to flush what is cached.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 打点缓存上报器
 */
public interface StatUploader {

    void dispatch(String event, JSONObject data);

    void flush();
}
