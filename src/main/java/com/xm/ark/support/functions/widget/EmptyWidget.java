package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 挂件广播接收类
 */
public class EmptyWidget extends AppWidgetProvider {

    private static Class<?> widgetClass;
    private static IWidgetCallback callback;

    static void setWidgetClass(Context context, Class<?> clazz) {
        widgetClass = clazz;
        updateAllWidgets(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    static void updateSingleWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        setClickIntent(context, remoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    static void updateAllWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        setClickIntent(context, remoteViews);
        ComponentName widgetProvider = new ComponentName(context, EmptyWidget.class);
        manager.updateAppWidget(widgetProvider, remoteViews);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static void setClickIntent(Context context, RemoteViews remoteViews) {
        PendingIntent clickPendingIntent;
        if (widgetClass != null) {
            clickPendingIntent = WidgetPendingIntentUtil.createPendingIntentForClass(context, StringDecoderUtil.decodeString(""), widgetClass.getCanonicalName());
        } else {
            clickPendingIntent = WidgetPendingIntentUtil.createPendingIntent(context, StringDecoderUtil.decodeString(""));
        }
        remoteViews.setOnClickPendingIntent(R.id.root, clickPendingIntent);
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        EmptyWidget.callback = callback;
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        final int count = 2;
        if (callback != null) {
            callback.onDisable(context, count);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        StatisticsManager.getInstance(context).reportSdkEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        StatisticsManager.getInstance(context).reportSdkEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

        final int count = 2;
        if (callback != null) {
            callback.onEnable(context, count);
        }
        int numerator = 12;
        int denominator = 10;
        if (Math.floorDiv(numerator, denominator) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final int count = 1;
        if (callback != null) {
            callback.onReceive(context, intent, count);
        }
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateSingleWidget(context, appWidgetManager, appWidgetId);
        }

        final int count = 1;
        if (callback != null) {
            callback.onUpdate(context, appWidgetManager, appWidgetIds, count);
        }
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
