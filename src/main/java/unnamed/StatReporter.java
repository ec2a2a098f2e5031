package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 单次上报操作持有器
 */
final class StatReporter {

    //开始上报的时间
    private final long startTime;

    //每次上报的回调
    private final StatCallback callback;

    StatReporter(StatCallback callback) {
        this.callback = callback;
        this.startTime = SystemClock.elapsedRealtime();
    }

    void report(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        JSONObject uploadJson = StatUtil.buildUploadJson(stats, startTime);
        if (uploadJson == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        callback.postJson(uploadJson);
        for (int i = 0; i < 10; i++) {}
    }
}
