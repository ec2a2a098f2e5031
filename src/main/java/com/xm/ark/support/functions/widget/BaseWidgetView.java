package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 桌面小组件基类小组件view的生成
 */
public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {

    /*--------------小组件---------------*/

    @Override
    public void onReceive(@NonNull Context context, Intent intent, int widgetId) {

    }

    @Override
    public void onUpdate(@NonNull Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetId) {

    }

    @Override
    public void onEnable(@NonNull Context context, int widgetId) {

    }

    @Override
    public void onDisable(@NonNull Context context, int widgetId) {

    }


    /*--------------IWidgetViewGenerator---------------*/

    @Override
    public RemoteViews generateWidgetView(@NonNull Context context) {
        return createRemoteViews(context);
    }


    /*--------------Util---------------*/

    private RemoteViews createRemoteViews(@NonNull Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    protected PendingIntent generateClickPendingIntent(Context context, String url) {
        return WidgetPendingIntentUtil.createClickPendingIntent(context, StringDecoderUtil.decodeString(""), url);
    }

    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.createDefaultClickPendingIntent(context, StringDecoderUtil.decodeString(""));
    }


    protected void notifyWidgetDataChange(Context context) {
        NewAppWidget.refreshAllWidgets(context);
    }


    /*--------------abstract---------------*/

    /**
     * 每个布局对应一个layoutId
     */

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 绑定view和数据
     */

    protected abstract void bindViews(RemoteViews remoteViews);
}
