/*
 * Keep-annotated bean holding one millisecond wait; it returns the value as stored and is 0 until
 * set.
 */
package com.xm.push.bean;

import androidx.annotation.Keep;

/**
 * 推送间隔：通知被关闭后再次展示前等待的毫秒数
 */
@Keep
public class PushInterval {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
