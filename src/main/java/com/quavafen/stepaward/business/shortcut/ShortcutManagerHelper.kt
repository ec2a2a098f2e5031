/*
 * Pins launcher shortcuts through ShortcutManagerCompat. requestPinShortcut builds the shortcut
 * together with a broadcast callback, hasShortcut checks what is already pinned, and
 * updatePinShortcut reports use of the pinned shortcuts. The shortcut id is what links these
 * calls.
 */
package com.quavafen.stepaward.business.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * 描述：向桌面申请固定快捷方式，添加成功后由 [PinShortcutCallBackReceiver] 收到回调
 */
object ShortcutManagerHelper {

    /**
     * 桌面上是否已固定 id 对应的快捷方式
     */
    @JvmStatic
    fun hasShortcut(context: Context, id: String): Boolean {
        // Only pinned shortcuts are looked at, and they are matched by exact id.
        return ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).any { it.id == id }
    }

    /**
     * 申请固定快捷方式，点击时打开 [ShortcutIntents] 为该类型生成的 intent
     *
     * @return 是否已向桌面发起申请
     */
    @JvmStatic
    fun requestPinShortcut(context: Context, id: String, type: ShortcutType, icon: Int, name: String): Boolean {
        // A launcher that can't pin gives false before anything is built.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return false
        // When there is no intent for the type, no request is made.
        val intent = ShortcutIntents.createExtrasIntent(context, ShortcutParcel(type, name)) ?: return false
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(name)
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(intent)
            .build()
        val callbackIntent = Intent(context, PinShortcutCallBackReceiver::class.java)
            .setAction(PinShortcutCallBackReceiver.PIN_SHORTCUT_ACTION)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across requests;
        // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        val callback = PendingIntent.getBroadcast(context, 0, callbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // true means the request reached the launcher, not that the user accepted it; acceptance
        // arrives through the callback broadcast.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, callback.intentSender)
    }

    /**
     * 快捷方式被点击后，向系统报告已固定的快捷方式被使用
     */
    @JvmStatic
    fun updatePinShortcut(context: Context, used: Boolean) {
        if (!used) return
        // Every pinned shortcut is reported, not only the one that was clicked.
        ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).forEach {
            ShortcutManagerCompat.reportShortcutUsed(context, it.id)
        }
    }
}
