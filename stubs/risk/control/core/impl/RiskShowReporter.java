/*
 * Stand-in for the device-risk SDK (risk.control, not served): reports a reward video's show to
 * the SDK's server, which is not rebuilt.
 */
package risk.control.core.impl;

import android.content.Context;

public class RiskShowReporter {

    private final Context context;

    public RiskShowReporter(Context context) {
        this.context = context;
    }

    public void report(boolean virtual) {
    }
}
