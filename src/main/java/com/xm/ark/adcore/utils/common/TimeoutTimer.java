package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import unnamed.IntCallback;

/**
 * 5秒内每500毫秒回调一次指定的回调
 */
public class TimeoutTimer {

    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private TimeoutTimer(IntCallback callback) {
        timer = new CountDownTimer(TIMEOUT_MS, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.call(0);
                if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            }

            @Override
            public void onFinish() {
                if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
            }
        };
        timer.start();
    }

    public static TimeoutTimer start(IntCallback callback) {
        TimeoutTimer timeoutTimer = new TimeoutTimer(callback);
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return timeoutTimer;
    }
}
