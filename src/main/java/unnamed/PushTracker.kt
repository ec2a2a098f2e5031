/*
 * Sends a push event to StatisticsUtils, with the config id as its name property.
 */
package unnamed

/**
 * 推送通知的埋点：[event] 为事件名，[configId] 为推送配置的 id
 */
object PushTracker {

    @JvmStatic
    fun trackEvent(event: String, configId: String) {
        StatisticsUtils.track(configId, event)
    }
}
