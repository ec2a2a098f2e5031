/*
 * Stand-in for the daily-active report to the app's server, which is not here: nothing is sent.
 */
package unnamed;

import android.content.Context;

public class DailyActiveReporter {

    private static final DailyActiveReporter instance = new DailyActiveReporter();

    public static DailyActiveReporter getInstance(Context context) {
        return instance;
    }

    public void report() {
    }
}
