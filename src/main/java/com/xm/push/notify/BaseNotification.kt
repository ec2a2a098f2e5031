/*
 * Gives each push notification a shared way to be built and posted: subclasses supply the id, the
 * ongoing flag, the shortcut type and title, and the RemoteViews layout, and showNotification
 * combines them with the PushConfig. The click target is a ShortcutParcel built from the config,
 * which ShortcutIntents turns into a PendingIntent. createPendingIntent is a helper that
 * subclasses can call to build a broadcast to NotificationCloseReceiver carrying the notification
 * id and the config id.
 */
package com.xm.push.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.ext.withExtras
import com.quavafen.stepaward.business.shortcut.ShortcutIntents
import com.quavafen.stepaward.business.shortcut.ShortcutParcel
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.xm.push.R
import com.xm.push.bean.PushConfig

/**
 * 通知基类 - 定义公共属性和方法
 */
abstract class BaseNotification(protected val config: PushConfig) {

    /**
     * 通知ID
     */
    abstract val notifyId: Int

    /**
     * 是否为常驻通知（不可关闭）
     */
    abstract val isOngoing: Boolean

    /**
     * 快捷方式类型
     */
    abstract val shortcutType: ShortcutType

    /**
     * 快捷方式标题
     */
    abstract val shortcutTitle: String


    /**
     * 创建自定义布局视图
     */
    abstract fun createRemoteViews(context: Context): RemoteViews

    /**
     * 内部方法：创建通知构建器（统一配置）
     */
    private fun createBuilder(context: Context): NotificationCompat.Builder {
        // On Android 8.0+ the channel "8888" must already exist, or the system will not show the
        // notification. Empty text, no sound and an empty vibration pattern keep it silent, so
        // everything the user sees comes from the RemoteViews alone.
        return NotificationCompat.Builder(context, "8888")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
            .setOngoing(isOngoing)
            .setVibrate(null)
            .setGroup("静默通知")
            .setAutoCancel(!isOngoing)
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(longArrayOf())
    }

    /**
     * 显示通知 - 子类调用此方法完成通知展示
     */
    fun showNotification(context: Context) {
        val builder = createBuilder(context)
        // A null jump or tab config becomes an empty string, so the parcel always gets non-null
        // paths.
        val parcel = ShortcutParcel(
            type = shortcutType,
            name = shortcutTitle,
            jumpPath = config.jumpConfig ?: "",
            tabPath = config.tab ?: "",
            configId = config.id
        )

        // 设置点击通知时的 Intent
        builder.setContentIntent(ShortcutIntents.createPendingIntent(context, parcel))

        // 创建自定义布局
        val remoteViews = createRemoteViews(context)

        // 设置自定义布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(remoteViews)
        } else {
            builder.setContent(remoteViews)
        }
        // Outside Xiaomi ROMs the notification is also marked as the summary of its group.
        if (!RomUtils.isXiaomi()) {
            builder.setGroupSummary(true)
        }

        // 发送通知
        with(NotificationManagerCompat.from(context)) {
            notify(notifyId, builder.build())
        }
    }

    /**
     * 创建手动关闭通知的 PendingIntent
     */
    protected fun createPendingIntent(context: Context): PendingIntent? {
        val closeIntent = Intent(context, NotificationCloseReceiver::class.java).apply {
            action = "com.xm.notify.CLOSE_NOTIFY"
            withExtras(
                "notify_id" to notifyId,
                "from" to config.id.toString()
            )
        }

        // The request code is offset from the id (6666 gives 7900), so each notification id gets
        // its own close PendingIntent; FLAG_CANCEL_CURRENT replaces any earlier one with the same
        // code.
        val requestCode = notifyId + 1234
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        val pi = PendingIntent.getBroadcast(context, requestCode, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, requestCode, closeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT)
        return pi
    }
}
