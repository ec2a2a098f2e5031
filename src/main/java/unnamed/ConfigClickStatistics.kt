/*
 * Forwards a push-config click to StatisticsUtils.
 */
package unnamed

/**
 * 推送配置被点击的埋点：[event] 为事件名，[configId] 为推送配置的 id
 */
object ConfigClickStatistics {

    @JvmStatic
    fun track(event: String, configId: String) {
        // The arguments go in reverse: configId first, then the event name.
        StatisticsUtils.track(configId, event)
    }
}
