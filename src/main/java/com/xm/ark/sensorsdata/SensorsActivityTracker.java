/*
 * Sends a start event for an Activity only when the app has been paused for longer than
 * intervalTimer's expire interval. Moving between screens in quick succession does not count as a
 * new start. onActivityPaused saves the pause time, and onActivityStarted checks it. An event also
 * resets sessionState, makes sure a date is stored, and carries whether a start had been reported
 * before in this tracker's life.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DailyStore;
import unnamed.DateFormatUtils;
import unnamed.FlagPreference;
import unnamed.ThrottleStore;

/**
 * 页面流转跟踪器，负责 Activity 生命周期管理，统计页面启动
 */
public class SensorsActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoderUtil.decodeString("");
    /**
     * 是否已经上报过一次启动事件
     */
    private boolean startReported = false;

    /**
     * Holds the date of the first recorded start. It is written only while empty.
     */
    private DailyStore dateStore = new DailyStore();
    /**
     * An on/off flag that each reported start turns off.
     */
    private FlagPreference sessionState = new FlagPreference();
    /**
     * Keeps the last pause time and the expire interval that isIntervalElapsed compares against.
     */
    private ThrottleStore intervalTimer = new ThrottleStore();

    /**
     * 日期尚未记录时，写入当前日期
     */
    private void ensureDateRecorded() {
        // Once a date is stored it is never overwritten, so it stays the first recorded date.
        if (TextUtils.isEmpty(dateStore.getDate())) {
            dateStore.setDate(
                    DateFormatUtils.formatMillis(System.currentTimeMillis(),
                            StringDecoderUtil.decodeString("")));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private boolean isIntervalElapsed() {
        // Uses the absolute difference, so a clock moved backwards still counts by distance. For
        // example, with a 30000 ms interval, a start 10000 ms after a pause is not reported, while
        // a start 40000 ms after one is.
        boolean ret = (Math.abs(Math.max(System.currentTimeMillis(), 946656000000L)
                - intervalTimer.getLastTime()) > intervalTimer.getExpireInterval());
        String message = StringDecoderUtil.decodeString("") + ret;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause resets the timer, so only the gap since the latest pause matters.
        intervalTimer.setLastTime(System.currentTimeMillis());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Decides whether this start counts as a new visit.
            if (isIntervalElapsed()) {
                ensureDateRecorded();
                // The flag is cleared on each reported start.
                if (sessionState.isEnabled()) {
                    sessionState.setEnabled(false);
                }
                JSONObject properties = new JSONObject();
                // Written before startReported is set, so the first event carries false and every
                // later one carries true.
                properties.put(StringDecoderUtil.decodeString(""), startReported);
                try {
                    // A failure to add the class name is ignored, and the event is still sent
                    // without it.
                    properties.put(StringDecoderUtil.decodeString(""), activity.getClass().getName());
                } catch (Exception e) {
                    // ignore
                }
                EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), properties);
                // Set only after track returns. If a put fails earlier, the flag keeps its old
                // value.
                startReported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (int i = 0; i < 10; i++) {
        }
    }

}
