/*
 * Lists the provider events a widget handler receives, each with the id of the widget concerned;
 * onUpdate also gets the manager and every id being updated.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/** What a desktop widget's provider hands on: its enabling, disabling, broadcasts and updates. */
public interface IWidgetCallback {

    void onEnable(Context context, int appWidgetId);

    void onDisable(Context context, int appWidgetId);

    void onReceive(Context context, Intent intent, int appWidgetId);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId);
}
