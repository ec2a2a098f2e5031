package com.quavafen.stepaward.module.main;

import unnamed.Action;

public final class MainActivityInvoker3 implements Action {
    public final MainActivity activity;

    public MainActivityInvoker3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runDeferredAction();
        return null;
    }
}
