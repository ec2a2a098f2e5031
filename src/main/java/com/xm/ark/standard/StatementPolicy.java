/*
 * A process-wide flag that ActivityResumeHandler reads and sets.
 */
package com.xm.ark.standard;

/**
 * 接入检查结果的展示状态：0 表示尚未展示（设备设置检查时重置），展示后为 1
 */
public final class StatementPolicy {

    /**
     * Volatile, so a write from one thread is seen by activities resuming on another.
     */
    private static volatile int status;

    public static void setStatus(int value) {
        status = value;
    }

    public static int getStatus() {
        return status;
    }
}
