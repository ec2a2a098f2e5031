package com.quavafen.stepaward.business.ab

import com.quavafen.stepaward.base.utils.ktx.retryWithDelay
import com.obraren.step_obraren.StringDecoderUtil
import kotlinx.coroutines.oOooO0o0
import kotlin.jvm.JvmStatic
import unnamed.ChannelProvider

object DelayedAbRunner {

    @JvmField
    val primaryKey: String = StringDecoderUtil.decode("")
    @JvmField
    val secondaryKey: String = StringDecoderUtil.decode("")
    private val storageKey: String = StringDecoderUtil.decode("")

    /**
     * 渠道不匹配时立即执行任务，并交给 retryWithDelay 继续处理
     *
     * @param action 执行任务
     * @param callback 监听任务结果
     * @param onTimeout 超时之后的处理
     */
    @JvmStatic
    fun runWithDelay(
            action: () -> Unit,
            callback: (Int) -> Unit,
            onTimeout: () -> Unit,
            scope: oOooO0o0
    ) {
        ChannelProvider.getChannel()
        if (StringDecoderUtil.decode("") != ChannelProvider.getChannel()) {
            action.invoke()
            retryWithDelay(5, callback, onTimeout, scope)
        }
    }
}
