/*
 * Loads push configs through PushHelper, takes the first one, and shows it as an image
 * notification only when that notification's interval has elapsed. The chosen config is kept in
 * currentConfig for getCurrentConfig. Building and posting run off the main thread, after the
 * notification channel is ensured.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.obraren.tool.utils.ThreadUtils2
import com.xm.push.bean.PushConfig

/**
 * 推送通知的管理：加载推送配置，通知关闭后已过推送间隔时再展示图片通知
 */
object PushNotifyManager {

    /**
     * 正在展示的推送配置
     */
    private var currentConfig: PushConfig? = null

    @JvmStatic
    fun getCurrentConfig(): PushConfig? {
        return currentConfig
    }

    /**
     * 展示第一条推送配置的图片通知；加载图片会阻塞，所以在后台线程构建和发送
     */
    @JvmStatic
    fun showPushNotification(context: Context) {
        PushHelper.loadPushConfig { list ->
            val config = list.firstOrNull() ?: return@loadPushConfig
            val notification = ImageNotification(config)
            // The notification's id, as a string, is the key for the interval check.
            if (PushHelper.isIntervalElapsed(notification.notifyId.toString())) {
                // Set before the background work runs, so getCurrentConfig reports this config
                // even before the notification is posted.
                currentConfig = config
                ThreadUtils2.runOffMainThread(Runnable {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The channel has to exist before posting on Android 8 and later, so it is
                    // ensured first.
                    NotificationChannelHelper.INSTANCE.ensureNotificationChannel(context, notificationManager)
                    notification.showNotification(context)
                })
            }
        }
    }
}
