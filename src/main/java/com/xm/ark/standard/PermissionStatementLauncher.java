package com.xm.ark.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm.ark.adcore.core.AdSdkManager;

public class PermissionStatementLauncher {

    private final int MESSAGE_WHAT = 1;

    private String statementText;

    private Handler handler;

    public PermissionStatementLauncher() {
        handler = new LaunchHandler(Looper.getMainLooper());
    }

    public void scheduleLaunch(String text) {
        cancelLaunch();

        statementText = text;

        Message message = handler.obtainMessage(MESSAGE_WHAT);
        handler.sendMessageDelayed(message, 500);
    }

    public void cancelLaunch() {
        handler.removeMessages(MESSAGE_WHAT);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PermissionStatementActivity.PermissionEvent());
    }

    private class LaunchHandler extends Handler {

        LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {

            if(message.what == MESSAGE_WHAT) {
                Context context = AdSdkManager.getApp();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(PermissionStatementActivity.EXTRA_TEXT, statementText);
                context.startActivity(intent);
            }
        }
    }
}
