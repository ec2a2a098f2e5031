package com.quavafen.stepaward.module.main;

import unnamed.Action;

public final class MainActivityStaticInvoker implements Action {
    public static final MainActivityStaticInvoker INSTANCE = new MainActivityStaticInvoker();

    private MainActivityStaticInvoker() {
    }

    @Override
    public final Object invoke() {
        MainActivity.access$10800();
        return null;
    }
}
