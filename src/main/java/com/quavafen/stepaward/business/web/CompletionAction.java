package com.quavafen.stepaward.business.web;

import unnamed.Action;

import wendu.dsbridge.CompletionHandler;

public final class CompletionAction implements Action {
    public final CompletionHandler handler;

    public CompletionAction(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.complete();
        AdEventHub.instance.reset();
        return null;
    }
}
