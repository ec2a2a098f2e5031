/*
 * Widget whose state line shows the mobile data received plus sent, as reported by TrafficStats,
 * formatted as a short file size.
 */
package com.zensaza.toolwidgets.widgets

import android.content.Context
import android.net.TrafficStats
import android.text.format.Formatter
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R

/**
 * 流量红包 Widget：显示开机以来用掉的移动流量，点击领取流量红包
 */
class TrafficRedPacketWidget :
    ToolWidget(ShortcutType.WIDGET_TRAFFIC_RED_PACKET, R.string.widget_traffic_red_packet_name, R.drawable.icon_widget_traffic) {

    override fun getState(context: Context): String {
        val used = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()
        // TrafficStats returns -1 for a counter it doesn't support, so the sum can be negative; it
        // is clamped to 0 before formatting.
        return context.getString(R.string.widget_traffic_used, Formatter.formatShortFileSize(context, used.coerceAtLeast(0)))
    }
}
