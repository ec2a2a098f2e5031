package com.quavafen.stepaward.module.main;

import unnamed.Action;

public final class MainActivityInvoker2 implements Action {
    public final MainActivity activity;

    public MainActivityInvoker2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runPendingAction();
        return null;
    }
}
