/*
 * Receives the result of a device activation request.
 */
package com.xm.ark.deviceActivate;

/**
 * 设备激活的回调
 */
public interface ActivateCallback {

    void onResult(DeviceActivateBean bean);
}
