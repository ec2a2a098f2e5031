package unnamed;

import com.xm.ark.statistics.support.JsonFilter;

public class StatisticsFactory {
    public JsonFilter getStatistics() {
        UploadEventFilter uploadEventFilter = new UploadEventFilter(null);
        for (int i = 0; i < 10; i++) {
        }
        return uploadEventFilter;
    }
}
