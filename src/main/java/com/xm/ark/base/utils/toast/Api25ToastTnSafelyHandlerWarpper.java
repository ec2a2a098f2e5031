/*
 * Wraps a toast's handler so that dispatch runs through this Handler and a BadTokenException is
 * caught and printed. handleMessage forwards each message to the wrapped handler.
 */
package com.xm.ark.base.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Takes the place of a toast's own handler on Android 7.1, where showing a toast whose window
 * token is gone throws: the message goes to the toast's handler, and that error is swallowed.
 */
class Api25ToastTnSafelyHandlerWarpper extends Handler {

    private final Handler impl;

    Api25ToastTnSafelyHandlerWarpper(Handler impl) {
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // super.dispatchMessage runs a message's own callback if it has one, or else calls
            // handleMessage below. Both paths are therefore inside the catch.
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
