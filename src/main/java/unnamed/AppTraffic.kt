package unnamed

/**
 * 单个应用的流量：名称、包名、图标（Base64 PNG）、收发字节数
 */
data class AppTraffic(
    val appName: String,
    val packageName: String,
    val icon: String,
    val totalBytes: Long
)
