/*
 * A Callback2 adapter that casts its argument to Boolean, hands it to the held activity's
 * onAdResult, and returns null.
 */
package com.quavafen.stepaward.module.lauch;

import unnamed.Callback2;

public final class LaunchAdResultCallback implements Callback2 {
    public final LaunchAdActivity activity;

    public LaunchAdResultCallback(LaunchAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.onAdResult((Boolean) obj);
        return null;
    }
}
