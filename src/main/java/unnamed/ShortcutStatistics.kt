/*
 * Forwards a shortcut event to StatisticsUtils, with action as its name property.
 */
package unnamed

/**
 * 桌面快捷方式的埋点：[event] 为事件名，[action] 为点击或添加的动作
 */
object ShortcutStatistics {

    @JvmStatic
    fun track(event: String, action: String) {
        StatisticsUtils.track(action, event)
    }
}
