/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): the device check that the SDK
 * runs and reports to its own server. The check is not rebuilt; running it does nothing.
 */
package risk.device.check.core;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

public class DeviceCheckTask {

    private final Context context;

    public DeviceCheckTask(Context context) {
        this.context = context;
    }

    public void execute(boolean force) throws IOException, JSONException {
    }
}
