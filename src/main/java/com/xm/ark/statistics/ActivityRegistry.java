package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

class ActivityRegistry {

    private static ActivityRegistry instance;
    private final Set<String> activities = new HashSet<>();

    private ActivityRegistry() {
    }

    static ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return (instance);
    }

    // 注册活动ID
    void addActivity(String activityId) {
        activities.add(activityId);

        for (int i = 0; i < 10; i++) {
        }
    }

    // 显示非法活动
    void showInvalidActivity(String activityId) {
        Context context = BaseApplicationProxy.getContext();

        if (!containsActivity(activityId)) {
            logCinemaNote(context.getResources()
                    .getString(R.string.activity_show_invalid_activity, activityId));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // 判断活动ID是否已注册
    private boolean containsActivity(String activityId) {
        if (TextUtils.isEmpty(activityId)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return (false);
        }

        final boolean containsActivity = activities.contains(activityId);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return (containsActivity);
    }

    // 传入的消息不会被输出
    private void logCinemaNote(String msg) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
