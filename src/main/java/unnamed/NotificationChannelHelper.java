/*
 * Creates one notification channel on demand, on Android 8.0 and later, when the app also targets
 * 8.0 or higher. The channel uses a fixed decoded id that also serves as its name. It is created
 * only if the manager has no channel with that id yet, and any failure is swallowed, so the method
 * can run before each notification.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 通知渠道初始化工具类
 */
public final class NotificationChannelHelper {
    @NotNull
    public static final NotificationChannelHelper INSTANCE = new NotificationChannelHelper();
    @NotNull
    public static final String channelId = ByteDecoder.decodeXor(new byte[]{}, new byte[]{});

    public final void ensureNotificationChannel(Context context, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            try {
                String id = channelId;
                // An existing channel is left unchanged, so the settings below reach only devices
                // that do not have the channel yet.
                if (nm.getNotificationChannel(id) == null) {
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
                    NotificationChannel channel = new NotificationChannel(id, id, 4);
                    // Visibility 1 is Notification.VISIBILITY_PUBLIC, so the full content shows on
                    // the lock screen.
                    channel.setLockscreenVisibility(1);
                    channel.setDescription(ByteDecoder.decodeXor(new byte[]{}, new byte[]{}));
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setShowBadge(false);
                    channel.setSound(null, null);
                    channel.setBypassDnd(true);
                    nm.createNotificationChannel(channel);
                }
            } catch (Throwable e) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
