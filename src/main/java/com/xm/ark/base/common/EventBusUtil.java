/*
 * Wraps the default EventBus so that a second registration of the same subscriber is skipped.
 */
package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册与注销 EventBus 的订阅者
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
