/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): reports device state to the
 * SDK's server, which is not rebuilt; a report goes nowhere.
 */
package risk.device.check.core;

import android.content.Context;

public class ReportTask {

    private final Context context;

    public ReportTask(Context context) {
        this.context = context;
    }

    public void report(boolean ipReport, String deviceState, boolean ipChanged, String extra,
                       boolean virtual, boolean angleChanged, String sessionId, String reserved) {
    }
}
