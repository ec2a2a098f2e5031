package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.module.lauch.LaunchLifecycleCallbacks;

/**
 * The app's init service, which the launcher runs at the start: it adds the launch screen's
 * watcher of the app's return from the background to the activity lifecycle dispatcher.
 */
@Route(path = "/app/provider/appInit")
public class AppInitServiceImpl implements AppInitService {

    @Override
    public void init(Context context) {
        ActivityLifecycleDispatcher.addCallback(LaunchLifecycleCallbacks.getInstance());
    }
}
