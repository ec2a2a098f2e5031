/*
 * Base event object pairing an int code with an optional data object. Subclasses only forward
 * their constructors here.
 */
package com.quavafen.stepaward.business.event;

/**
 * 事件载荷，携带事件码与附加数据
 */
public class EventPayload {
    protected int code;
    protected Object data;

    /**
     * Leaves code at 0 and data null.
     */
    public EventPayload() {
       
    }

    public Object getData() {
        return (data);
    }

    public int getCode() {
        return (code);
    }

    public EventPayload(int code) {
       
        this(code, null);
    }

    public EventPayload(int code, Object data) {
       
        this.code = code;
        this.data = data;
    }

}
