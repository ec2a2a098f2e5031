package com.quavafen.stepaward.business.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.step_obraren.StringDecoderUtil
import unnamed.StatisticsUtils

/**
 * desc   : 快捷方式添加成功回调广播
 */
class PinShortcutCallBackReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val PIN_SHORTCUT_ACTION: String = StringDecoderUtil.decode("")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null && PIN_SHORTCUT_ACTION == intent.action) {
            // 数据上报
            StatisticsUtils.track(StringDecoderUtil.decode(""), event = StringDecoderUtil.decode(""))
            // 解码出的文案未被使用
            StringDecoderUtil.decode("")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
