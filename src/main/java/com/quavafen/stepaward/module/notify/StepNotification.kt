/*
 * Gives callers one entry point that redraws the app's notification by handing the context to
 * PushNotifyManager.
 */
package com.quavafen.stepaward.module.notify

import android.content.Context
import unnamed.PushNotifyManager

/**
 * 刷新应用的通知栏通知（推送配置的图片通知）
 */
object StepNotification {

    @JvmStatic
    fun refreshNotification(context: Context) {
        PushNotifyManager.showPushNotification(context)
    }
}
