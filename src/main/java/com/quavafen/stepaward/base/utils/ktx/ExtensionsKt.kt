package com.quavafen.stepaward.base.utils.ktx

/**
 * 配置项是否开启
 */
inline val AbConfig.isEnabled: Boolean
    get() = objectProperty(AbPrefs.AbConfig.IS_ENABLED) ?: false

/**
 * 延迟执行的毫秒数
 * 默认5000
 */
inline val AbConfig.delayMillis: Long
    get() = objectProperty(AbPrefs.AbConfig.DELAY_MILLIS) ?: 5_000L

/**
 * 超时毫秒数
 * 默认10000
 */
inline val AbConfig.timeoutMillis: Long
    get() = objectProperty(AbPrefs.AbConfig.TIMEOUT_MILLIS) ?: 10_000L

/**
 * 重试次数
 * 默认1
 */
inline val AbConfig.retryCount: Int
    get() = objectProperty(AbPrefs.AbConfig.RETRY_COUNT) ?: 1

/**
 * 设置自定义标签
 */
inline fun AbConfig.setTag(value: String) {
    objectProperty(AbPrefs.AbConfig.TAG, value)
}

/**
 * 任务启动之前的监听器
 */
inline val AbConfig.startListener: () -> Unit
    get() = objectProperty(AbPrefs.AbConfig.START_LISTENER) ?: {}

/**
 * 任务最终完成的监听器
 */
inline val AbConfig.finishedListener: () -> Unit
    get() = objectProperty(AbPrefs.AbConfig.FINISHED_LISTENER) ?: {}

/**
 * 最终任务响应的通知
 */
inline val AbConfig.callback: () -> Unit
    get() = objectProperty(AbPrefs.AbConfig.CALLBACK) ?: {}
