/*
 * Mutable box around one int, kept in a public field that callers may change directly.
 */
package com.quavafen.stepaward.business.event;

/**
 * 整数数值持有者
 */
public class IntHolder {

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
