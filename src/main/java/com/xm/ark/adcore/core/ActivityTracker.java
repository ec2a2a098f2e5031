package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.xm.ark.deviceActivate.ActivateManager;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.standard.ActivityResumeHandler;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityUsageTracker;

/**
 * 当前Activity跟踪器
 *
 */
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static WeakReference<Activity> currentActivity;

    static Activity getCurrentActivity() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activity;
    }

    private void setCurrentActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private int startedCount = 0;

    private final ActivityUsageTracker usageTracker;
    private boolean isFirstCreate = true;

    ActivityTracker(SceneAdParams sceneAdParams) {
        String activityName = sceneAdParams == null ? null : sceneAdParams.getListenUsageTimeActivityFullName();
        usageTracker = TextUtils.isEmpty(activityName) ? null : new ActivityUsageTracker(activityName);
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // 日志内容只拼接, 不输出
        StringDecoderUtil.decode("");
        String message = StringDecoderUtil.decode("") + activity.getLocalClassName();

        setCurrentActivity(activity);

        if (usageTracker != null) {
            usageTracker.onActivityCreated(activity);
        }

        if (isFirstCreate) {
            isFirstCreate = false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecoderUtil.decode("");
        String message = StringDecoderUtil.decode("") + activity.getLocalClassName();

        setCurrentActivity(activity);

        if (++startedCount == 1) {
            ActivateManager.getInstance().scheduleActivate();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        }

        if (usageTracker != null) {
            usageTracker.onActivityStarted(activity, startedCount);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoderUtil.decode("");
        String message = StringDecoderUtil.decode("") + activity.getLocalClassName();
        setCurrentActivity(activity);
        ActivityResumeHandler.handle(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            // 从前台切换到后台
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }

        if (usageTracker != null) {
            usageTracker.onActivityStopped(activity, startedCount);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
