/*
 * Turns the sign-in dialog's three requests into EventBus events, so the dialog can listen for
 * them instead of holding callbacks. Each request goes through one SignInDialogNetController built
 * on the application context, and each outcome posts an event whose code tells success from
 * failure, with the parsed bean or raw JSON attached on success.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.support.functions.signInDialog.data.CloseAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;

/** The sign-in dialog's requests; each answer goes to the dialog as an event. */
public class SignInDialogController {
    private static volatile SignInDialogController instance;
    private final Context appContext;
    private final SignInDialogNetController netController;

    /**
     * Only the first caller's context is used, and it is reduced to the application context.
     */
    public static SignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        return instance;
    }

    private SignInDialogController(Context context) {
        appContext = context.getApplicationContext();
        netController = new SignInDialogNetController(appContext);
    }

    /** Asks whether the dialog shows its ad on closing. */
    public void hasShowCloseAd(int type) {
        // Code 1 carries the parsed CloseAdBean, and code 2 covers any failure, with no further
        // error handling.
        netController.requestCloseAd(type,
                response -> EventBus.getDefault().post(new SignInShowAdEvent(1, JSON.parseObject(String.valueOf(response), CloseAdBean.class))),
                error -> EventBus.getDefault().post(new SignInShowAdEvent(2)));
    }

    /** Doubles the reward of today's sign-in after its video. */
    public void postDouble() {
        netController.requestDouble(response -> EventBus.getDefault().post(new SignInDataEvent(1, response)), error -> {
            // Only this request runs the shared network error handling, before posting its failure
            // event.
            NetErrorHandler.handleNetError(appContext, error);
            EventBus.getDefault().post(new SignInDataEvent(2));
        });
    }

    /** Asks the three-day sign-in's award after its video. */
    public void postJddSignInThreeTimesAward() {
        // Code 1 is posted before the request is sent; the answer later posts 2 with the award, or
        // 3 on failure.
        EventBus.getDefault().post(new SignInJddDataEvent(1));
        netController.requestJddThreeTimesAward(
                response -> EventBus.getDefault().post(new SignInJddDataEvent(2, JSON.parseObject(String.valueOf(response), SignInJddAwardBean.class))),
                error -> EventBus.getDefault().post(new SignInJddDataEvent(3)));
    }
}
