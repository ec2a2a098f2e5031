package com.quavafen.stepaward.module.main.dialog;

import unnamed.Action;

public final class PermissionAwardDialogInvoker implements Action {
    public final PermissionAwardDialogActivity activity;

    public PermissionAwardDialogInvoker(PermissionAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.runPermissionAwardAction();
        return null;
    }
}
