/*
 * Records statistics events through a StatCacheWorker that the constructor creates and
 * initializes. Each record inserts the event, then sends a flush message carrying the batch size
 * of 10. Server responses go back to the worker.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 打点缓存：事件先存入数据库，攒够一批后交给 {@link StatCallback} 上报
 */
public final class StatCacheManager implements DbEventListener {

    private static final int MAX_REQUEST_SIZE = 10;

    private final StatCacheWorker worker;

    public StatCacheManager(StatCallback callback) {
        worker = new StatCacheWorker(callback, this);
        // The worker gets this manager as its DbEventListener, so onEvent receives the worker's
        // database events.
        worker.requestInit();
    }

    public void record(String event, JSONObject data) {
        worker.insertStat(event, data);
        worker.sendFlushMessage(MAX_REQUEST_SIZE);
    }

    public void flush() {
        worker.flush();
    }

    /** 上报后服务端的应答 */
    public void onUploaded(JSONObject response) {
        worker.enqueueParsedStats(response);
    }

    @Override
    public void onEvent(int event) {
    }
}
