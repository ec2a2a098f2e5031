/*
 * Static LiveData bus with two parts: keyed channels made on first use and filtered by type for
 * each subscriber, plus one Integer stream fed by post and heard through register.
 */
package com.obraren.tool.core.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字分发事件的总线：订阅者随自己的生命周期收到该名字下的事件
 */
public class EventBus {

    /**
     * One LiveData per key, kept for the life of the process; the synchronized channel() stops two
     * first calls for one key from creating two.
     */
    private static final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    /** 按编号分发的事件（如升级弹窗的事件3） */
    private static final MutableLiveData<Integer> numberedEvents = new MutableLiveData<>();

    private static synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public static <T> void subscribe(String key, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        channel(key).observe(owner, event -> {
            // A value of another type on the same key is skipped; e.g. an Integer reaches no
            // String.class subscriber.
            if (type.isInstance(event)) {
                observer.onChanged(type.cast(event));
            }
        });
    }

    /** 收编号事件：owner 为空时一直收，否则随 owner 的生命周期 */
    public static void register(LifecycleOwner owner, Observer<Integer> observer) {
        if (owner == null) {
            numberedEvents.observeForever(observer);
        } else {
            numberedEvents.observe(owner, observer);
        }
    }

    public static void post(int event) {
        // postValue hands off to the main thread and keeps only the latest pending value, so
        // post(1) then post(3) before dispatch may deliver only 3.
        numberedEvents.postValue(event);
    }
}
