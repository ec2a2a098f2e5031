package com.xm.ark.support.functions.widget;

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
 * 桌面小部件
 */
public class NewAppWidget extends AppWidgetProvider {
    public static final String TAG = NewAppWidget.class.getSimpleName();
    /**
     * 需要更新所有widget时，appWidgetId的值
     */
    public static final int NULL_ID = -999;
    /**
     * Widget更新后的回调
     */
    private static IWidgetUpdateListener listener = null;

    /**
     * 显示空Widget
     */
    private void showEmptyWidgetIfNeeded(Context context) {
        //尝试显示桌面小部件
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        if (spUtil.hasAddedWidget() && spUtil.isEmptyWidgetEnabled()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatisticsManager.getInstance(context).reportSdkEvent(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
        } else if (!spUtil.hasAddedWidget()) {
            Logger.logTrace(TAG, StringDecoderUtil.decode(""));
        } else if (!spUtil.isEmptyWidgetEnabled()){
            Logger.logTrace(TAG, StringDecoderUtil.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 更新某一个窗口小部件.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {
        performWidgetUpdate(context, appWidgetManager, appWidgetId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    private static void performWidgetUpdate(Context context,
                                            AppWidgetManager appWidgetManager, int appWidgetId) {
        if (null == appWidgetManager) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        RemoteViews views;
        if (listener != null) {
            views = listener.onWidgetUpdate(context);
        } else {
            Logger.logTrace(TAG, StringDecoderUtil.decode(""));
            views = new RemoteViews(context.getPackageName(), getLayoutId(context));
        }

        Logger.logEvent(TAG, StringDecoderUtil.decode("") + appWidgetId);
        // NULL_ID时更新全部小部件
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, NewAppWidget.class), views);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * 刷新所有小部件
     *
     * @param context context
     */
    static void refreshAllWidgets(Context context) {
        performWidgetUpdate(context, null, NULL_ID);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * 获取布局文件id
     *
     * @param context context
     * @return 布局布局id
     */
    private static int getLayoutId(Context context) {
        int layoutId = context.getResources().getIdentifier(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""), context.getPackageName());
        if (layoutId <= 0) {
            layoutId = R.layout.new_app_widget;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layoutId;
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener callback) {
        NewAppWidget.listener = callback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 当该窗口小部件第一次添加到桌面时调用该方法，可添加多次但只第一次调用
     */
    @Override
    public void onEnabled(Context context) {
        StringDecoderUtil.decode("");
        WidgetSpUtil.getInstance(context).recordWidgetEnabled();
        StatisticsManager.getInstance(context).reportSdkEvent(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
        showEmptyWidgetIfNeeded(context);
        if(listener != null){
            listener.onEnable(context, 1);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringDecoderUtil.decode("");
        WidgetSpUtil.getInstance(context).recordWidgetDisabled();
        if(listener != null){
            listener.onDisable(context, 1);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (listener != null) {
            listener.onReceive(context, intent, 1);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 每次窗口小部件被更新都调用一次该方法
     *
     * @param context          context
     * @param appWidgetManager appWidgetManager
     * @param appWidgetIds     appWidgetIds
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StringDecoderUtil.decode("");
        // 更新桌面小部件
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        if (listener != null) {
            listener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public interface IWidgetUpdateListener extends IWidgetCallback {
        /**
         * Widget更新的回调
         *
         * @return 新的RemoteViews，用于显示小部件
         */
        RemoteViews onWidgetUpdate(Context context);
    }


}
