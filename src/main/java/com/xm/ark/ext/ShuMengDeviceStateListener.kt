/*
 * A callback with the device state result after risk SDK setup. Being a fun interface, it can be
 * passed as a lambda.
 */
package com.xm.ark.ext

/**
 * 风控 SDK 初始化后的设备状态回调
 */
fun interface ShuMengDeviceStateListener {

    fun onDeviceStateResult(isSuccess: Boolean, deviceType: Int, cheatType: String?)
}
