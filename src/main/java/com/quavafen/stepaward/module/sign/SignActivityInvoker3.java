package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityInvoker3 implements Action {
    public final SignActivity activity;

    public SignActivityInvoker3(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runRefreshAction();
        return null;
    }
}
