/*
 * Device checks used when reporting the runtime environment: SIM readiness from PhoneUtils and USB
 * debugging from Machine.
 */
package com.xm.ark.ext

import android.content.Context
import com.blankj.utilcode.util.PhoneUtils
import com.xm.ark.base.utils.device.Machine

/**
 * 上报运行环境用到的设备状态
 */
object WCUtils {

    fun isSimCardReady(): Boolean = PhoneUtils.isSimCardReady()

    fun isUSBDebugSetting(context: Context): Boolean = Machine.isOpenUsbDebug(context)
}
