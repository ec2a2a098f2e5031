/*
 * Stand-in for the device-risk SDK (risk.control, not served): reports a reward video's close
 * (with whether the device was turned) to the SDK's server, which is not rebuilt.
 */
package risk.control.core.impl;

import android.content.Context;

public class RiskRewardReporter {

    private final Context context;

    public RiskRewardReporter(Context context) {
        this.context = context;
    }

    public void report(boolean ipReport, String deviceState, boolean ipChanged, boolean angleChanged,
                       boolean virtual, boolean rewardClosed, String sessionId, String reserved) {
    }
}
