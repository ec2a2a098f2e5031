/*
 * Lazily built singleton that sends the close-ad and double-reward requests through
 * SignInDialogNetController. It turns each answer into an EventBus event for the dialog to
 * subscribe to. Success events carry what 1 with their data, and failures carry what 2 with none.
 * Nothing is returned to the caller, so results are seen only by EventBus subscribers.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogNetController;
import com.xm.ark.support.functions.signInDialog.data.CloseAdBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;

/** The Zjtx sign-in dialog's requests (the sign-in dialog's); each answer goes to the dialog as an event. */
public class ZjtxSignInDialogController {
    private static volatile ZjtxSignInDialogController instance;
    private final Context appContext;
    private final SignInDialogNetController netController;

    /**
     * Double-checked locking on the volatile field builds the instance once. The context passed on
     * any later call is ignored.
     */
    public static ZjtxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (ZjtxSignInDialogController.class) {
                if (instance == null) {
                    instance = new ZjtxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    private ZjtxSignInDialogController(Context context) {
        // Keeping the application context rather than the caller's lets the singleton outlive any
        // activity that first asked for it.
        appContext = context.getApplicationContext();
        netController = new SignInDialogNetController(appContext);
    }

    public void hasShowCloseAd(int type) {
        // The response is turned into a string and parsed by fastjson into a CloseAdBean for the
        // what 1 event. On failure, a what 2 event reports it with no data.
        netController.requestCloseAd(type,
                response -> EventBus.getDefault().post(new ZjtxSignInShowAdEvent(1, JSON.parseObject(String.valueOf(response), CloseAdBean.class))),
                error -> EventBus.getDefault().post(new ZjtxSignInShowAdEvent(2)));
    }

    public void postDouble() {
        // On failure the error goes first to NetErrorHandler with the application context, and
        // only then does the what 2 event tell the dialog.
        netController.requestDouble(response -> EventBus.getDefault().post(new ZjtxSignInDataEvent(1, response)), error -> {
            NetErrorHandler.handleNetError(appContext, error);
            EventBus.getDefault().post(new ZjtxSignInDataEvent(2));
        });
    }
}
