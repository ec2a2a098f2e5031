/*
 * Keeps one instance for the whole process, made on the first getInstance call by double-checked
 * locking; the volatile field lets other threads see it fully built. The context argument is not
 * kept.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

/**
 * Knows whether the main screen shows its sign tab (MainPresenter.onTabSelected tells it).
 */
public class SignTimerController {
    private static volatile SignTimerController instance;
    /**
     * false until the first setSignTabVisible call.
     */
    private boolean signTabVisible;

    private SignTimerController() {
    }

    public static SignTimerController getInstance(Context context) {
        if (instance == null) {
            synchronized (SignTimerController.class) {
                if (instance == null) {
                    instance = new SignTimerController();
                }
            }
        }
        return instance;
    }

    public void setSignTabVisible(boolean visible) {
        signTabVisible = visible;
    }
}
