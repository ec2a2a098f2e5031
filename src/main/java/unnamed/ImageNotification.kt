/*
 * Builds the remote views for an image push notification. It picks one of three layouts by
 * config.style, attaches a close action, and fills the image with a bitmap that Glide downloads
 * from config.imageUrl. The notification reports itself as ongoing.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.notify.BaseNotification

class ImageNotification(config: PushConfig) : BaseNotification(config) {

    override val shortcutTitle: String get() {
        return "图片"
    }

    override val shortcutType: ShortcutType get() {
        return ShortcutType.NOTIFY_IMAGE
    }

    override val notifyId: Int get() {
        return 6666
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        // A style containing "104" wins over "88". For example, "88_104" gets the 104 layout,
        // while a null style, or one with neither string, falls back to the 96 layout.
        val remoteViews: RemoteViews =
            if (config.style != null && config.style.contains("104")) {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height104)
            } else if (config.style != null && config.style.contains("88")) {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height88)
            } else {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height96)
            }

        // Clicks on the close view fire the intent from createPendingIntent, which comes from
        // BaseNotification.
        remoteViews.setOnClickPendingIntent(R.id.iv_close, createPendingIntent(context))

        try {
            val loadImageFuture = com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(config.imageUrl)
                .submit()
            // get() blocks the calling thread until Glide finishes the load. Any exception is
            // dropped, and the views are returned without the downloaded bitmap.
            val bitmap = loadImageFuture.get()
            remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
        }

        return remoteViews
    }

    override val isOngoing: Boolean get() {
        return true
    }

}
