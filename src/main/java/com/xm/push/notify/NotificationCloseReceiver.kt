/*
 * Handles the close broadcast built by BaseNotification: it cancels the notification with the
 * given id. For id 6666 it also tracks the close event, stores the close time, and shows the push
 * notification again after the push interval.
 */
package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PushHelper
import unnamed.PushNotifyManager
import unnamed.PushTracker

/**
 * 通知关闭接收器 - 负责监听关闭事件
 */
class NotificationCloseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action == "com.xm.notify.CLOSE_NOTIFY") {
            // A missing extra yields -1, which closeNotify treats as nothing to cancel.
            val notifyId = intent.getIntExtra("notify_id", -1)
            intent.getStringExtra("from")
            if (notifyId == 6666) {
                PushTracker.trackEvent("通知栏关闭", PushNotifyManager.getCurrentConfig()?.id?.toString() ?: "")
            }
            closeNotify(context, notifyId)
        }
    }

    private fun closeNotify(context: Context, notifyId: Int) {
        if (notifyId != -1) {
            NotificationManagerCompat.from(context).cancel(notifyId)
        }
        if (notifyId == 6666) {
            PushHelper.saveLastCloseNotifyTime(notifyId.toString())
            // delay takes milliseconds, so getPushInterval is used as a millisecond value;
            // GlobalScope keeps the coroutine running after onReceive returns.
            GlobalScope.launch(Dispatchers.IO) {
                delay(PushHelper.getPushInterval())
                PushNotifyManager.showPushNotification(context)
            }
        }
    }

    companion object
}
