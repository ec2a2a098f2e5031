/*
 * A lazily created singleton lifecycle listener that decides, activity by activity, whether a
 * launch-related check runs. onFirstLaunch and onStopped first filter each activity through
 * shouldSkipActivity. That filter combines a reflective checker lookup, cached per class name,
 * with instance and local-class-name exclusions. onStopped records when a non-skipped activity
 * stopped and clears pendingCheck. Once the account is ready, onFirstLaunch compares that
 * timestamp against a ten-second threshold. The loading, pendingCheck and backgroundTimeMillis
 * fields are instance state shared across these callbacks, while the result cache is static.
 */
package com.quavafen.stepaward.module.lauch;

import android.app.Activity;

import com.quavafen.stepaward.base.utils.ext.StateCheckKt;
import com.quavafen.stepaward.module.main.MainActivity;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLifecycleDispatcher;
import unnamed.ProviderCache;

public class LaunchLifecycleCallbacks implements ActivityLifecycleDispatcher.LifecycleListener {
    private static LaunchLifecycleCallbacks instance;
    public boolean loading = false;
    /**
     * When true, onFirstLaunch returns early for every activity; onStopped resets it to false.
     */
    private boolean pendingCheck;
    /**
     * Wall-clock milliseconds of the last onStopped for a non-skipped activity; 0 means nothing is
     * recorded.
     */
    private long backgroundTimeMillis;

    /**
     * Being static, the answers are shared and kept for the life of the process, keyed by
     * canonical class name.
     */
    private static Map<String, Boolean> resultCache = new HashMap<>();

    private LaunchLifecycleCallbacks() {

    }

    /**
     * The unsynchronized null test avoids locking after the first call, and the second test inside
     * the lock stops two racing threads from both constructing an instance.
     */
    public static LaunchLifecycleCallbacks getInstance() {
        if (instance == null) {
            synchronized (LaunchLifecycleCallbacks.class) {
                if (instance == null) {
                    instance = new LaunchLifecycleCallbacks();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreated(Activity activity) {

    }

    // Asks the configured checker class about the activity and caches the answer per class name
    public static boolean isTargetActivity(Activity activity) {
        String className = activity.getClass().getCanonicalName();
        // Anonymous and local classes have a null canonical name, and classes outside the app's
        // package are never checked; both cases yield false.
        if (className != null && className.contains(activity.getPackageName())) {
            if (!resultCache.containsKey(className)) {
                try {
                    // The method is looked up on the configured class by name, taking one
                    // Activity, and invoked with a null receiver, so it must be static and return
                    // a Boolean.
                    Class<?> drawAlgorithmHinClass = Class.forName(ProviderCache.getInstance().getConfigService().getActivityCheckerClassName());
                    Method method = drawAlgorithmHinClass.getMethod(StringDecoderUtil.decodeString(""), Activity.class);
                    boolean result = (Boolean) method.invoke(null, activity);
                    resultCache.put(className, result);
                    return result;
                } catch (Exception e) {
                    // Any failure returns false without caching, so the lookup is retried on the
                    // next call. Failures include a missing class or method, an invocation error,
                    // or a null result being unboxed.
                    e.printStackTrace();
                    return false;
                }
            }
            return resultCache.get(className);
        }
        return false;
    }

    /**
     * True for activities the checker accepts, for LaunchActivity and LaunchAdActivity themselves,
     * and for any whose local class name contains one of the listed fragments.
     */
    private boolean shouldSkipActivity(Activity activity) {
        if (isTargetActivity(activity)) {
            StringDecoderUtil.decodeString("");
            return true;
        }
        // Activities excluded by their local class name
        if (activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity instanceof LaunchActivity
                || activity instanceof LaunchAdActivity
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
                || activity.getLocalClassName().contains(StringDecoderUtil.decodeString(""))
        ) {
            String message = StringDecoderUtil.decodeString("") + activity.getClass().getSimpleName();
            return true;
        }
        return false;
    }

    @Override
    public void onFirstLaunch(Activity activity) {
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + activity.getLocalClassName();
        // Skipped or pending activities leave the state unchanged, except that MainActivity clears
        // the background timestamp.
        if (pendingCheck || shouldSkipActivity(activity)) {
            if (activity instanceof MainActivity) {
                backgroundTimeMillis = 0;
            }
            return;
        }
        loading = false;
        StringDecoderUtil.decodeString("");
        // Nothing past here runs until the account is ready; loading has already been cleared by
        // then.
        if (!StateCheckKt.isAccountReady()) {
            return;
        }
        // Example: a stop at 1,000,000 ms and a relaunch at 1,015,000 ms give 15,000 > 10,000,
        // taking the first branch; a zero timestamp always takes the second.
        if (backgroundTimeMillis > 0 && (System.currentTimeMillis() - backgroundTimeMillis) > 1000 * 10) {
            StringDecoderUtil.decodeString("");
        } else {
            StringDecoderUtil.decodeString("");
        }
    }

    @Override
    public void onStopped(Activity activity) {
        String message = StringDecoderUtil.decodeString("") + activity.getLocalClassName();
        if (shouldSkipActivity(activity)) {
            return;
        }
        // Skipped activities return before this point, so only non-skipped stops update the
        // timestamp.
        pendingCheck = false;
        backgroundTimeMillis = System.currentTimeMillis();
        String timeMessage = StringDecoderUtil.decodeString("") + backgroundTimeMillis;

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
