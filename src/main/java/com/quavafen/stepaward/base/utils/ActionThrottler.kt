package com.quavafen.stepaward.base.utils

import com.blankj.utilcode.util.TimeUtils
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvUtils
import unnamed.Action
import unnamed.AppPrefs
import unnamed.FailureHandler

/**
 * 通用 Action 限流器
 *
 * 根据上次记录的时间决定直接回调失败，或记录时间并重新发起请求。
 */
object ActionThrottler {

    /**
     * 记录当前时间并发起请求，成功/失败通过 callback 通知调用方
     */
    private fun loginAndNotify(
        timeKey: String,
        onSuccess: Action<Unit>?,
        onFailure: Action<Unit>?
    ) {
        MmkvUtils.putLong(timeKey, TimeUtils.getNowMills())
        FailureHandler.getInstance().register(object : IResponse<Boolean> {
            override fun onSuccess(isLogin: Boolean) {
                AppPrefs.setLoggedIn(isLogin)
                if (isLogin) {
                    onSuccess?.invoke()
                } else {
                    onFailure?.invoke()
                }
            }

            override fun onFailure(errorCode: String?, errorMessage: String?) {
                onFailure?.invoke()
                val failureMessage = StringDecoder.decodeString("") +
                    errorCode + StringDecoder.decodeString("") + errorMessage
            }
        })
    }

    /**
     * 限流检查：上次记录时间与参考时间为同一天且未登录时直接回调失败，否则记录时间并发起请求
     *
     * @param onFailure      失败回调
     * @param onSuccess      成功回调
     * @param loginMessage   当前未使用
     * @param timeKey        时间戳存储 key
     * @param referenceTime  用于比较的参考时间（毫秒）
     */
    fun runThrottled(
        onFailure: Action<Unit>?,
        onSuccess: Action<Unit>?,
        loginMessage: String,
        timeKey: String,
        referenceTime: Long
    ) {
        val lastTimestamp = MmkvUtils.getLong(timeKey)
        if (DateHelper.isSameDay(lastTimestamp, referenceTime)) {
            if (!AppPrefs.isLoggedIn()) {
                onFailure?.invoke()
                StringDecoder.decodeString("")
            } else {
                StringDecoder.decodeString("")
                loginAndNotify(timeKey, onSuccess, onFailure)
            }
        } else {
            StringDecoder.decodeString("")
            loginAndNotify(timeKey, onSuccess, onFailure)
        }
    }
}
