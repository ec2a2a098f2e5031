/*
 * A stateless singleton Action whose invoke runs a static hook on LaunchAdActivity and always
 * returns null.
 */
package com.quavafen.stepaward.module.lauch;

import unnamed.Action;

public final class LaunchAdCloseAction implements Action {
    public static final LaunchAdCloseAction INSTANCE = new LaunchAdCloseAction();

    private LaunchAdCloseAction() {
    }

    @Override
    public final Object invoke() {
        LaunchAdActivity.access$5700();
        return null;
    }
}
