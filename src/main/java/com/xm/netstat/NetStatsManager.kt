package com.xm.netstat

import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.Utils

/**
 * 流量统计入口：使用情况访问权限
 */
class NetStatsManager private constructor() {
    companion object {
        val instance: NetStatsManager by lazy { NetStatsManager() }
    }

    /**
     * 打开“使用情况访问权限”设置页
     */
    fun openPermissionSetting() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }
}
