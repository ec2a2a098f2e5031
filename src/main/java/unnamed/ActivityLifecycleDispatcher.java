package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.utils.AppStateUtils;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.MmkvUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 生命周期分发管理器
 */
public class ActivityLifecycleDispatcher {
    private static final String launchCountKey = StringDecoder.decode("");

    private static final String firstLaunchKey = StringDecoder.decode("");

    public interface LifecycleListener {
        void onFirstLaunch(Activity activity);
        void onActivityDestroyed(Activity activity);
        void onCreated(Activity activity);
        void onStopped(Activity activity);
    }

    private static CopyOnWriteArrayList<LifecycleListener> callbacks = new CopyOnWriteArrayList<>();

    private static void dispatchDestroyed(Activity activity) {
        for (LifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }


        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
    }

    private static void dispatchCreated(Activity activity) {
        for (LifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onCreated(activity);
            }
        }

        for (int i = 0; i < 10; i++) {

        }
    }

    private static void dispatchStopped(Activity activity) {
        for (LifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onStopped(activity);
            }
        }


        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }
    }

    public static void addCallback(LifecycleListener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }


        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
    }

    public static void register(Application application) {
        String applicationName = application.getPackageName();
        String processName = AppUtils2.getProcessName();
        boolean isMainProcess = applicationName.equals(processName);
        if (isMainProcess) {
           MmkvUtils.putInt(launchCountKey, 0);
           MmkvUtils.putBoolean(firstLaunchKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity);
                MessageBus.post(StringDecoder.decode(""), 1);


                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppStateUtils.setForeground(true);
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                MessageBus.post(StringDecoder.decode(""), 2);
                MmkvUtils.putInt(launchCountKey, MmkvUtils.getInt(launchCountKey, 0) + 1);
                if (MmkvUtils.getInt(launchCountKey, 0) == 1) {
                    AppStateUtils.setForeground(true);
                }
                if (MmkvUtils.getBoolean(firstLaunchKey, false)) {
                    String tag1 = StringDecoder.decode("");
                    String message1 = StringDecoder.decode("");
                    MmkvUtils.putBoolean(firstLaunchKey, false);
                    handleFirstLaunch(activity);
                    MessageBus.post(StringDecoder.decode(""), 11);
                }


                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                MessageBus.post(StringDecoder.decode(""), 3);


                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                MessageBus.post(StringDecoder.decode(""), 4);


                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                MessageBus.post(StringDecoder.decode(""), 5);

                int launchCount = MmkvUtils.getInt(launchCountKey, 0) - 1;
                MmkvUtils.putInt(launchCountKey, launchCount);
                MmkvUtils.putBoolean(firstLaunchKey, launchCount == 0);
                if (launchCount == 0) {
                    // 只执行app处于不可见状态时执行
                    String tag2 = StringDecoder.decode("");
                    String message2 = StringDecoder.decode("");
                    dispatchStopped(activity);
                    AppStateUtils.setForeground(false);
                    MessageBus.post(StringDecoder.decode(""), 12);
                }

                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");

                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                MessageBus.post(StringDecoder.decode(""), 6);

                for (int i = 0; i < 10; i++) {

                }
            }
        });
    }

    static void handleFirstLaunch(Activity activity) {
        dispatchFirstLaunch(activity);


        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
        }
    }

    private static void dispatchFirstLaunch(Activity activity) {
        for (LifecycleListener listener : callbacks) {
            if (listener != null) {
                listener.onFirstLaunch(activity);
            }
        }

        for (int i = 0; i < 10; i++) {

        }
    }
}
