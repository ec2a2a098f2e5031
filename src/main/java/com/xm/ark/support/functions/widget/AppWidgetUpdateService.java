package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

public class AppWidgetUpdateService extends Service{
    public static final String EXTRA_TYPE = StringDecoderUtil.decodeString("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoderUtil.decodeString("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoderUtil.decodeString("");
    public static final String TYPE_3X1_CLICK = StringDecoderUtil.decodeString("");
    public static final String TYPE_1X1_CLICK = StringDecoderUtil.decodeString("");

    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1) {
                AppWidgetUpdateService context = AppWidgetUpdateService.this;
                NewAppWidget.refreshAllWidgets(context);
                sendEmptyMessageDelayed(1, 3000L);
            }
            for (int i = 0; i < 10; i++) {}
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String tag = NewAppWidget.TAG;
        StringDecoderUtil.decodeString("");
        updateHandler.removeMessages(1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        String tag = NewAppWidget.TAG;
        StringDecoderUtil.decodeString("");
        // A sticky service may be restarted with a null intent
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String type = extras.getString(EXTRA_TYPE);
            String targetActivityName = extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            boolean startDefaultLaunchActivity = extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            if (TYPE_1X1_CLICK.equals(type)) {
                handleOneByOneClick(targetActivityName, startDefaultLaunchActivity);
            } else if (TYPE_3X1_CLICK.equals(type)) {
                handleThreeByOneClick(targetActivityName, startDefaultLaunchActivity);
            }
        }
        int result = super.onStartCommand(intent, flags, startId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }


    private void  handleOneByOneClick(String targetActivityName, boolean startDefaultLaunchActivity) {
        StatisticsManager.getInstance(this).reportSdkEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decodeString(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void  handleThreeByOneClick(String targetActivityName, boolean startDefaultLaunchActivity) {
        StatisticsManager.getInstance(this).reportSdkEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decodeString(""));
        for (int i = 0; i < 10; i++) {}
    }
}
