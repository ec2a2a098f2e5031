/*
 * Holds one int fixed at construction, with no setter to change it.
 */
package com.quavafen.stepaward.business.event;

/**
 * 整数结果封装
 */
public class IntWrapper {

    private int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
