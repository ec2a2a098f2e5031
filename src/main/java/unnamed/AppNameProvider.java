/*
 * Two static readers: the label from the package manager and the key from the router hub's
 * registered config. Both are read fresh on each call, with no caching.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.router.AppKeyConfig;
import com.obraren.tool.router.RouterProviderHub;

/** The app's name and key as its requests carry them. */
public class AppNameProvider {

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app key of the app's configuration; "" while none is registered. */
    public static String getAppKey(Context context) {
        AppKeyConfig config = RouterProviderHub.getInstance().getAppKeyConfig();
        return config == null ? "" : config.getAppKey();
    }
}
