/*
 * Fields are set only through the constructor and there are no setters, so an event cannot change
 * after it is built.
 */
package com.xm.ark.base.common;

/**
 * EventBus 事件的基类：what 表示类型，data 为附带的数据
 */
public class BaseEvent<T> {

    private int what;
    private T data;

    /**
     * The no-argument form leaves what at 0 and data null.
     */
    public BaseEvent() {
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
