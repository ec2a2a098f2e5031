/*
 * Stand-in for the device-risk SDK (risk.device.check, not served): binds the SDK to the
 * application; the stand-in keeps the application only.
 */
package risk.device.check.core;

import android.content.Context;

public class ApplicationBinder {

    private final Context context;

    public ApplicationBinder(Context context) {
        this.context = context;
    }
}
