/*
 * Registered under a route path so the router can find it by that path. init makes no use of its
 * context; it only adds two lifecycle callbacks: a shared singleton, and an instance that the
 * router looks up by the ServiceProvider interface.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.lauch.LaunchLifecycleCallbacks;

/**
 * The app's init service, which the launcher runs at the start: it adds the launch screen's
 * watcher of the app's return from the background, and the app's background watcher (the
 * ServiceProvider of the route table), to the activity lifecycle dispatcher.
 */
@Route(path = "/app/provider/appInit")
public class AppInitServiceImpl implements AppInitService {

    @Override
    public void init(Context context) {
        ActivityLifecycleDispatcher.addCallback(LaunchLifecycleCallbacks.getInstance());
        ActivityLifecycleDispatcher.addCallback(ARouter.getInstance().navigation(ServiceProvider.class));
    }
}
