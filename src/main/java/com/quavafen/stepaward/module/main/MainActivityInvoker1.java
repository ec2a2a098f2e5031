package com.quavafen.stepaward.module.main;

import unnamed.Action;

public final class MainActivityInvoker1 implements Action {
    public final MainActivity activity;

    public MainActivityInvoker1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runStartupAction();
        return null;
    }
}
