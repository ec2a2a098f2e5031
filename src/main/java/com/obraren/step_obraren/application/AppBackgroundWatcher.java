/*
 * Tracks whether the user is inside the app by reacting to activity lifecycle callbacks from a
 * routed service provider. Created activities whose local class name contains the app package
 * fragment go into the shared ActivityTracker and are removed again on destroy. The first-launch
 * and stopped callbacks flip ActivityTracker.inBackground and notify the reward-guide, quit and
 * splash helpers. They do this only after shouldFilter has ruled out activities that should not
 * count as app screens. Filtering first tries a reflective isOA probe, then substring matches on
 * the local class name.
 */
package com.obraren.step_obraren.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.base.utils.ext.StateCheckKt;
import com.quavafen.stepaward.business.utils.LogUtils2;
import com.quavafen.stepaward.business.utils.SplashGate;
import com.quavafen.stepaward.module.appQuit.AppQuitUtils;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.sign.SignActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.ServiceProvider;

@Route(path = "/activity_manager/provider/mallProviderService")
public class AppBackgroundWatcher implements ServiceProvider {

    public static boolean filterEnabled;
    private List<Class<?>> filteredClasses = new ArrayList<>();

    @Override
    public void init(Context context) {

    }

    /**
     * Returns true when the activity must be ignored for foreground/background bookkeeping; the
     * reflective probe runs first and short-circuits the name checks when it says true.
     */
    private boolean shouldFilter(Activity activity) {
        String localClassName;

        if (isOaActivity(activity)) return true;

        localClassName = activity.getLocalClassName();
        if (localClassName.contains("huyimagicoapath")) {

            LogUtils2.logWarn("devtest", "needToFilter true, current act = " + localClassName);
            return true;


        }

        // Matching is by substring, not equality, so a local name such as
        // "ui.SplashLaunchActivity" contains "LaunchActivity" and is filtered too.
        String[] classNames = {"LSActivity", "com.xm.ark", "com.bytedance.sdk", "net.keep",
                "com.fanjun.keeplive.activity", "LaunchActivity", "AliasMainActivity", "NotifyTopPushActivity"};
        for (String name : classNames) {
            if (localClassName.contains(name)) {
                LogUtils2.logWarn("devtest", "needToFilter true, current act = " + localClassName);

                return true;
            }
        }

        // Reaching here means no rule matched, so the activity counts as an app screen for the
        // lifecycle callbacks.
        LogUtils2.logWarn("devtest", "needToFilter false, current act = " + localClassName);

        return false;


    }

    /**
     * 对本包内的页面通过反射调用 top.proxy.cherish.H.isOA 判断，调用失败时返回 false
     */
    private boolean isOaActivity(Activity activity) {
        boolean isOa = false;

        String className = activity.getClass().getName();
        String packageName = activity.getPackageName();

        // Classes outside the app package skip reflection entirely and report false.
        if (className.contains(packageName)) {

            try {
                Class<?> commonClass = Class.forName("top.e.cherish.H");
                Method getPermissionMethod = commonClass.getMethod("isOA", Activity.class);
                // The method is invoked with a null receiver, so isOA has to be static; its
                // Boolean result is unboxed into isOa.
                isOa = (Boolean) getPermissionMethod.invoke(null, activity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        return isOa;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Called for every destroyed activity, including ones onCreated never added to the
        // tracker.
        ActivityTracker.getInstance().remove(activity);
    }

    @Override
    public void onCreated(Activity activity) {
        String localClassName = activity.getLocalClassName();
        // Only activities whose local name contains this fragment are tracked; all other
        // activities are left out of the tracker.
        if (localClassName.contains("com.obraren")) {
            ActivityTracker.getInstance().add(activity);
        }
    }

    @Override
    public void onFirstLaunch(Activity activity) {
        // Filtered activities leave the background flag and every helper untouched.
        if (shouldFilter(activity)) return;
        ActivityTracker.inBackground = false;
        LogUtils2.logWarn("devtest", "backToApp");
        GuideRewardUtils.backToApp();
        AppQuitUtils.onBackToApp(activity);
        // Splash state is rebuilt on each call: isAdShown is true only when the activity is
        // MainActivity, isSplashDone only for the two sign-in screens, and needNavigate is always
        // set.
        SplashGate.isAdShown = activity instanceof MainActivity;
        SplashGate.needNavigate = true;
        SplashGate.isSplashDone = activity instanceof SignActivity || activity instanceof SignInDialogActivity;

        // Navigation is attempted only when the environment check passes; otherwise needNavigate
        // stays true after this method returns.
        if (StateCheckKt.isEnvironmentSafe()) {
            SplashGate.tryNavigate();
        }
    }

    @Override
    public void onStopped(Activity activity) {
        if (shouldFilter(activity)) return;
        // Counterpart of onFirstLaunch: marks the app as backgrounded, then calls the quit helper,
        // the splash timer and the reward guide in that order.
        ActivityTracker.inBackground = true;
        LogUtils2.logWarn("devtest", "leaveApp");
        AppQuitUtils.onLeaveApp(activity);
        SplashGate.markStartTime();
        GuideRewardUtils.leaveApp(activity);
    }

}
