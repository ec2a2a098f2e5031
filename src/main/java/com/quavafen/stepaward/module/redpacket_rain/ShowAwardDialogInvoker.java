package com.quavafen.stepaward.module.redpacket_rain;

import unnamed.Action;

public final class ShowAwardDialogInvoker implements Action {
    public final ShowAwardDialogActivity activity;

    public ShowAwardDialogInvoker(ShowAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runShowAwardAction();
        return null;
    }
}
