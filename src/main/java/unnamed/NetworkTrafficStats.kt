/*
 * Measures sent plus received bytes from NetworkStatsManager, for the whole device or per
 * installed non-system app, over a caller-given time range. The system managers are fetched from
 * the Context passed to the first public call and then cached, so each public method sets up what
 * its helpers need before querying. getTotalTraffic and getAppTrafficList count mobile traffic
 * only. getCalendarStats gathers Wi‑Fi and mobile totals for the day and the month of a calendar.
 * A RemoteException from the service becomes 0 bytes rather than an error.
 */
package unnamed

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.RemoteException
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import com.xm.netstat.NetTrafficSummary
import java.util.ArrayList
import java.util.Calendar

/**
 * NetworkStatsManager exists only from API 23, hence the M requirement.
 */
@RequiresApi(Build.VERSION_CODES.M)
class NetworkTrafficStats : TrafficStatsSource {
    /**
     * Null until initStatsManager runs; while it is null, both query helpers report 0 bytes.
     */
    private var statsManager: NetworkStatsManager? = null

    /**
     * Set by initPackageManager; collectAppTraffic dereferences it with !! for labels and icons,
     * so getAppTrafficList must initialise it first.
     */
    private var packageManager: PackageManager? = null

    /**
     * Casts both elements to AppTraffic on each compare, so sorting any other type throws
     * ClassCastException. Swapping the arguments to Long.compare puts 900 bytes before 300 without
     * the overflow risk of subtraction.
     */
    class TrafficComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // 按流量大小降序排列
            return java.lang.Long.compare((o2 as AppTraffic).totalBytes, (o1 as AppTraffic).totalBytes)
        }
    }

    private fun queryDeviceBytes(networkType: Int, startTime: Long, endTime: Long): Long {
        return try {
            // 使用NetworkStatsManager查询网络流量数据
            val bucket = if (statsManager != null) {
                statsManager!!.querySummaryForDevice(networkType, null, startTime, endTime)
            } else {
                null
            }
            if (bucket == null) {
                0L
            } else {
                // The device total is transmit plus receive: tx 1000 and rx 4000 give 5000.
                bucket.txBytes + bucket.rxBytes
            }
        } catch (e: RemoteException) {
            0L
        }
    }

    private fun collectAppTraffic(networkType: Int, startTime: Long, endTime: Long): List<AppTraffic> {
        // 获取所有已安装的应用
        val packageInfoList = packageManager?.getInstalledPackages(0)
        val appTrafficList: MutableList<AppTraffic> = ArrayList<AppTraffic>()

        packageInfoList?.forEach { packageInfo ->
            val uid = packageInfo.applicationInfo.uid

            // Bytes are looked up by uid, so packages that share a uid each report that uid's full
            // total.
            var totalBytes: Long = queryUidBytes(networkType, startTime, endTime, uid)

            // Label and icon are loaded only for packages that pass both the zero-traffic and the
            // system-app filters.
            if (totalBytes == 0L) {
                return@forEach
            }

            // 获取应用信息
            val appInfo = packageInfo.applicationInfo

            if (!isNotSystemApp(packageInfo)) {
                return@forEach
            }

            val packageName = packageInfo.packageName

            // 获取应用名称
            val appName = appInfo.loadLabel(packageManager!!).toString()

            // 获取应用图标
            val icon = TrafficUtils.encodeIcon(packageInfo.applicationInfo.loadIcon(packageManager!!))

            // 添加到列表
            appTrafficList.add(AppTraffic(appName, packageName, icon, totalBytes))
        }

        // 按流量大小降序排序
        return appTrafficList.sortedWith(TrafficComparator())
    }

    /**
     * Both init methods run only while the field is null, so a later Context argument is ignored
     * once a manager is cached.
     */
    private fun initPackageManager(context: Context) {
        if (this.packageManager == null) {
            this.packageManager = context.getPackageManager()
        }
    }

    private fun initStatsManager(context: Context) {
        if (statsManager == null) {
            statsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        }
    }

    private fun isNotSystemApp(packageInfo: PackageInfo): Boolean {
        // 排除系统应用
        return (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0
    }

    private fun queryUidBytes(networkType: Int, startTime: Long, endTime: Long, uid: Int): Long {
        var totalBytes = 0L
        try {
            // 使用NetworkStatsManager查询应用级网络流量数据
            val networkStatsDetailBucket = if (statsManager != null) statsManager!!.queryDetailsForUid(
                networkType,
                null,
                startTime,
                endTime,
                uid
            ) else null


            if (networkStatsDetailBucket != null) {
                // 使用 use 确保资源被关闭
                networkStatsDetailBucket.use { details ->
                    do {
                        // Uses a fresh Bucket on each pass and adds its transmit and receive bytes
                        // to the running sum; use closes the NetworkStats afterwards.
                        val bucket = NetworkStats.Bucket()
                        details.getNextBucket(bucket)
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    } while (details.hasNextBucket())
                }

            }
        } catch (e: RemoteException) {
            // A RemoteException discards any partial sum and reports 0 for this uid.
            return 0L
        }
        return totalBytes
    }

    override fun getTotalTraffic(context: Context, startTime: Long, endTime: Long): Long {
        initStatsManager(context)
        return queryDeviceBytes(ConnectivityManager.TYPE_MOBILE, startTime, endTime)
    }

    override fun getAppTrafficList(context: Context, startTime: Long, endTime: Long): List<AppTraffic> {
        initStatsManager(context)
        initPackageManager(context)
        return collectAppTraffic(ConnectivityManager.TYPE_MOBILE, startTime, endTime)
    }

    /**
     * Builds the summary from four totals in this order: Wi‑Fi for the calendar's day, mobile for
     * that day, Wi‑Fi for its month, mobile for that month. Each range comes from TrafficUtils
     * applied to the same calendar.
     */
    @WorkerThread
    override fun getCalendarStats(context: Context, calendar: Calendar): NetTrafficSummary {
        // Initialize the stats manager on first use
        this.initStatsManager(context)
        return NetTrafficSummary(
            this.queryDeviceBytes(
                ConnectivityManager.TYPE_WIFI,
                TrafficUtils.startOfDay(calendar),
                TrafficUtils.endOfDay(calendar)
            ),
            this.queryDeviceBytes(
                ConnectivityManager.TYPE_MOBILE,
                TrafficUtils.startOfDay(calendar),
                TrafficUtils.endOfDay(calendar)
            ),
            this.queryDeviceBytes(
                ConnectivityManager.TYPE_WIFI,
                TrafficUtils.startOfMonth(calendar),
                TrafficUtils.endOfMonth(calendar)
            ),
            this.queryDeviceBytes(
                ConnectivityManager.TYPE_MOBILE,
                TrafficUtils.startOfMonth(calendar),
                TrafficUtils.endOfMonth(calendar)
            )
        )
    }
}
