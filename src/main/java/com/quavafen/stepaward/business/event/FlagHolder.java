/*
 * Mutable boolean flag, read through isEnabled and written through setEnabled. It starts false.
 */
package com.quavafen.stepaward.business.event;

/**
 * 布尔标志持有者
 */
public class FlagHolder {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
