/*
 * Widget whose state tells whether the active network uses Wi-Fi transport, judged from
 * ConnectivityManager capabilities.
 */
package com.zensaza.toolwidgets.widgets

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R

/**
 * Wi-Fi 联网 Widget：显示当前是否连着 Wi-Fi
 */
class WifiLinkWidget : ToolWidget(ShortcutType.WIDGET_WIFI_LINK, R.string.widget_wifi_link_name, R.drawable.icon_widget_wifi) {

    override fun getState(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network, or no capabilities for it, counts as unlinked. A network counts as
        // linked when its transports include Wi-Fi, even if it has others too.
        val linked = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        return context.getString(if (linked) R.string.widget_wifi_linked else R.string.widget_wifi_unlinked)
    }
}
