/*
 * EventPayload subclass built from a code alone, so it starts with null data.
 */
package com.quavafen.stepaward.business.event;

/**
 * 整数事件
 */
public class IntEvent extends EventPayload {

    public IntEvent(int code) {
        super(code);
    }
}
