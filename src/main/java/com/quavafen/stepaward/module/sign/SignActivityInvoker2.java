package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityInvoker2 implements Action {
    public final SignActivity activity;

    public SignActivityInvoker2(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runRewardAction();
        return null;
    }
}
