/*
 * Counts shows per position id in a map guarded by this object's lock. collect swaps the counts
 * out, reports them as one JSON object and starts again from empty.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收集广告位的展示次数，定时任务（{@link AdTaskScheduler}）到点时一并上报
 */
public final class FeedbackCollector {

    private static final FeedbackCollector INSTANCE = new FeedbackCollector();

    private final Map<String, Integer> showCounts = new HashMap<>();

    public static FeedbackCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void recordShow(AdLoader loader) {
        String positionId = loader.getPositionId();
        Integer count = showCounts.get(positionId);
        // A position's first show stores 1, so three shows of one position leave it at 3 until the
        // next collect.
        showCounts.put(positionId, count == null ? 1 : count + 1);
    }

    public void collect() {
        JSONObject counts;
        synchronized (this) {
            if (showCounts.isEmpty()) {
                return;
            }
            // The copy is made and the map cleared under the lock, so a show recorded during the
            // report goes into the next batch; an empty map reports nothing.
            counts = new JSONObject(showCounts);
            showCounts.clear();
        }
        AdStatisticsReporter.reportEvent(StringDecoderUtil.decodeString(""), counts);
    }
}
