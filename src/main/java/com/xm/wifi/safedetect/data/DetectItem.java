/*
 * Mutable row model for the safety-detection list. The name is fixed, while the status moves from
 * STATUS_WAITING to STATUS_DONE as DetectListAdapter finishes each item.
 */
package com.xm.wifi.safedetect.data;

/**
 * 安全检测项：名称与状态（0 待检测，1 已检测）
 */
public class DetectItem {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DONE = 1;

    private final String name;
    private int status;

    public DetectItem(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
