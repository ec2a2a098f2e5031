package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityInvoker4 implements Action {
    public final SignActivity activity;

    public SignActivityInvoker4(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runCloseAction();
        return null;
    }
}
