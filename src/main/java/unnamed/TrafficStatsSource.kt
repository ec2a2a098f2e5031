/*
 * Contract for traffic data: the total and a per-app list over a start-end time window, and a
 * summary for a given calendar.
 */
package unnamed

import android.content.Context
import com.xm.netstat.NetTrafficSummary
import java.util.Calendar

/**
 * 流量数据来源
 */
interface TrafficStatsSource {
    fun getTotalTraffic(context: Context, startTime: Long, endTime: Long): Long

    fun getAppTrafficList(context: Context, startTime: Long, endTime: Long): List<AppTraffic>

    fun getCalendarStats(context: Context, calendar: Calendar): NetTrafficSummary
}
