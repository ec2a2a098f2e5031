package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long elapsedTime = 0;
    private boolean paused = true;
    private long lastTickTime;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized void reset() {
        elapsedTime = 0;
        paused = false;
    }

    public synchronized CountdownTimer start() {
        paused = false;
        if(millisInFuture > elapsedTime) {
            lastTickTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(1));
        } else {
            onFinish(elapsedTime);
        }
        return this;
    }

    public synchronized CountdownTimer pause() {
        if (paused) {
            return this;
        }
        paused = true;
        handler.removeMessages(1);
        final long currentTime = SystemClock.elapsedRealtime();
        elapsedTime += currentTime - lastTickTime;
        lastTickTime = currentTime;
        onTick(elapsedTime); // Call onTick on pause
        return this;
    }

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                synchronized (CountdownTimer.this) {
                    if(paused) {
                        return;
                    }

                    final long previousTickTime = lastTickTime;
                    lastTickTime = SystemClock.elapsedRealtime();
                    elapsedTime += lastTickTime - previousTickTime;

                    if (millisInFuture <= elapsedTime) {
                        onFinish(elapsedTime);
                    } else {
                        onTick(elapsedTime);
                        long delay = millisInFuture - elapsedTime;
                        if (delay > countDownInterval) {
                            delay = lastTickTime + countDownInterval - SystemClock.elapsedRealtime() - elapsedTime % countDownInterval;
                        }
                        while (delay < 0) delay += countDownInterval;
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            } finally {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
    };
}
