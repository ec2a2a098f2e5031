/*
 * EventPayload subclass that passes the code and optional data straight to the parent
 * constructors.
 */
package com.quavafen.stepaward.business.event;

/**
 * 值变更事件
 */
public class ValueEvent extends EventPayload {

    public ValueEvent(int code) {
        super(code);
    }

    public ValueEvent(int code, Object data) {
        super(code, data);
    }
}
