package com.xm.ark.common;

import android.os.Build;

import com.xm.ark.sensorsdata.EventTracker;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件上报任务
 */
public class DelayedEventReporter implements Runnable {
    private final long duration;
    private final int index;

    public DelayedEventReporter(long duration, int index) {
        this.duration = duration;
        this.index = index;
    }

    @Override
    public void run() {
        if (duration >= 0) {
            reportEvent();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void reportEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoderUtil.decodeString(""), duration);
            jsonObject.put(StringDecoderUtil.decodeString(""), index);
            StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + duration + StringDecoderUtil.decodeString("") + index;
            EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
