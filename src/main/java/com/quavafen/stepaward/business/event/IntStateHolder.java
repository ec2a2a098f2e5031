/*
 * Holds one int that starts at 0 and is changed only through setValue.
 */
package com.quavafen.stepaward.business.event;

/**
 * 整数状态持有者
 */
public class IntStateHolder {
    
    private int value;
    
    public void setValue(int value) {
        this.value = value;
    }

}
