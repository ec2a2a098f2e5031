package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityInvoker1 implements Action {
    public final SignActivity activity;

    public SignActivityInvoker1(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runSignAction();
        return null;
    }
}
