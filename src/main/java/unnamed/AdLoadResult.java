/*
 * Callback told whether the app's UI became visible (true) or hidden (false).
 */
package unnamed;

/**
 * 应用进入前台或退到后台时的回调，在 ProcessLifecycleObserver 登记
 */
public interface AdLoadResult {

    void onForegroundChanged(boolean visible);
}
