/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): its receiver of app status
 * broadcasts. The SDK's risk checks are not rebuilt, so a broadcast changes nothing.
 */
package risk.device.check.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppStatusReceiver extends BroadcastReceiver {

    private final Context context;

    public AppStatusReceiver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
