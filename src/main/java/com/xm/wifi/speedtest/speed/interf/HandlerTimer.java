/*
 * Timer built on Handler messages. schedule queues an empty message with the given what after the
 * delay, and cancel removes all pending messages with that what.
 */
package com.xm.wifi.speedtest.speed.interf;

import android.os.Handler;

/**
 * 用 Handler 的延时消息计时
 */
public class HandlerTimer {

    /**
     * intervalMs 后向 handler 发出消息 what
     */
    public static void schedule(Handler handler, int what, long intervalMs) {
        handler.sendEmptyMessageDelayed(what, intervalMs);
    }

    public static void cancel(Handler handler, int what) {
        handler.removeMessages(what);
    }
}
