/*
 * The kinds of entry point; a value travels inside ShortcutParcel, so ShortcutIntents can build
 * the intent for that kind.
 */
package com.quavafen.stepaward.business.shortcut

/**
 * 描述：桌面快捷入口的类型（通知、桌面 Widget、桌面快捷方式）
 */
enum class ShortcutType {
    NOTIFY_IMAGE,
    WIDGET_SCANNER,
    WIDGET_WIFI,
    WIDGET_SCANNER_RED_PACKET,
    WIDGET_TRAFFIC_RED_PACKET,
    WIDGET_WIFI_LINK,
    SHORTCUT_SCANNER,
    SHORTCUT_WIFI,
    SHORTCUT_RED_PACKET,
    PIN_SHORT_WIFI
}
