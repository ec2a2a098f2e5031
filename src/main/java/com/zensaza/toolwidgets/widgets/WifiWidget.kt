/*
 * Widget whose state tells whether the Wi-Fi radio is switched on, whether or not a network is
 * joined.
 */
package com.zensaza.toolwidgets.widgets

import android.content.Context
import android.net.wifi.WifiManager
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R

/**
 * Wi-Fi Widget：显示 Wi-Fi 是否开启
 */
class WifiWidget : ToolWidget(ShortcutType.WIDGET_WIFI, R.string.widget_wifi_name, R.drawable.icon_widget_wifi) {

    override fun getState(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return context.getString(if (wifiManager.isWifiEnabled) R.string.widget_wifi_on else R.string.widget_wifi_off)
    }
}
