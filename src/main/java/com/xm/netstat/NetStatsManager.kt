/*
 * Singleton for traffic statistics. It checks and requests usage-access permission and derives the
 * current speed from the device's total byte counters between calls. Mobile and per-app queries
 * for a time range go to one TrafficStatsSource. The speed sampler keeps the previous sample in
 * fields, so a rate appears only from the second call on.
 */
package com.xm.netstat

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import unnamed.AppTraffic
import unnamed.NetworkTrafficStats
import unnamed.TrafficStatsSource

/**
 * 流量统计入口：使用情况访问权限、当前网速、移动流量与各应用流量
 */
class NetStatsManager private constructor() {
    companion object {
        /**
         * by lazy builds the instance on first access and is synchronized by default.
         */
        val instance: NetStatsManager by lazy { NetStatsManager() }
    }

    /**
     * All time-range traffic queries are forwarded to this single source.
     */
    private val trafficSource: TrafficStatsSource = NetworkTrafficStats()

    // 上次取样：总发送、总接收字节与取样时间
    private var lastTxBytes = -1L
    private var lastRxBytes = -1L
    private var lastSampleTime = 0L

    /**
     * 是否已授予“使用情况访问权限”
     */
    fun hasUsagePermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow reports this app's mode without throwing. Only MODE_ALLOWED counts, so
        // the default or ignored modes read as not granted.
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 自上次取样以来的上传、下载速度（字节/秒），首次取样为 0
     */
    @Synchronized
    fun getCurrentNetSpeed(): NetSpeed {
        // @Synchronized keeps each read and update of the three sample fields together when
        // threads call at once.
        val txBytes = TrafficStats.getTotalTxBytes()
        val rxBytes = TrafficStats.getTotalRxBytes()
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastSampleTime
        // The first call (lastTxBytes still -1) or an elapsed time of zero yields 0, 0 and only
        // records the sample.
        val speed = if (lastTxBytes < 0 || elapsed <= 0) {
            NetSpeed(0, 0)
        } else {
            // The byte difference times 1000, over elapsed milliseconds, gives bytes per second:
            // 600,000 more bytes in 2,000 ms is 300,000 B/s.
            NetSpeed((txBytes - lastTxBytes) * 1000 / elapsed, (rxBytes - lastRxBytes) * 1000 / elapsed)
        }
        // The new sample always replaces the old, the first call included, so the next call
        // measures from now.
        lastTxBytes = txBytes
        lastRxBytes = rxBytes
        lastSampleTime = now
        return speed
    }

    /**
     * 两个时间之间的移动流量（字节）
     */
    fun getMobileTraffic(context: Context, startTime: Long, endTime: Long): Long {
        return trafficSource.getTotalTraffic(context, startTime, endTime)
    }

    /**
     * 两个时间之间各应用的移动流量，按流量降序
     */
    fun getAppTraffic(context: Context, startTime: Long, endTime: Long): List<AppTraffic> {
        return trafficSource.getAppTrafficList(context, startTime, endTime)
    }

    /**
     * 未授权时打开设置页申请“使用情况访问权限”
     */
    fun requestUsagePermission() {
        // Utils.getApp supplies the application context, so neither call needs one from the
        // caller.
        if (!hasUsagePermission(Utils.getApp())) {
            openPermissionSetting()
        }
    }

    /**
     * 打开“使用情况访问权限”设置页
     */
    fun openPermissionSetting() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // NEW_TASK is required to start an activity from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }
}
