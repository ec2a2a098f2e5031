/*
 * Base AppWidgetProvider for the tool widgets. Each subclass supplies its shortcut type, its name
 * and icon resources, and a getState text. On every update, one RemoteViews is built with the
 * icon, name and state, plus a click PendingIntent from ShortcutIntents that carries the type and
 * name. That same view set is applied to all the given widget ids.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.quavafen.stepaward.business.shortcut.ShortcutIntents
import com.quavafen.stepaward.business.shortcut.ShortcutParcel
import com.quavafen.stepaward.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R

/**
 * 桌面工具 Widget：绘制图标、名称和当前状态，点击时打开该 Widget 类型的快捷入口
 */
abstract class ToolWidget(
    private val type: ShortcutType,
    private val nameRes: Int,
    private val iconRes: Int
) : AppWidgetProvider() {

    /**
     * Widget 显示的当前状态
     */
    protected abstract fun getState(context: Context): String

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val name = context.getString(nameRes)
        val views = RemoteViews(context.packageName, R.layout.widget_tool)
        views.setImageViewResource(R.id.iv_widget_icon, iconRes)
        views.setTextViewText(R.id.tv_widget_name, name)
        // The state is read once per update, so the text changes only when onUpdate runs again.
        views.setTextViewText(R.id.tv_widget_state, getState(context))
        views.setOnClickPendingIntent(R.id.widget_root, ShortcutIntents.createPendingIntent(context, ShortcutParcel(type, name)))
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}
