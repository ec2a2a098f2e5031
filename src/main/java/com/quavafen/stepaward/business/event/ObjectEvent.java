/*
 * EventPayload subclass that forwards both constructors; the one-argument form leaves data null.
 */
package com.quavafen.stepaward.business.event;

/**
 * 对象事件
 */
public class ObjectEvent extends EventPayload {

    public ObjectEvent(int code) {
        super(code);
    }

    public ObjectEvent(int code, Object data) {
        super(code, data);
    }

}
