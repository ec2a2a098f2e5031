/*
 * A stateless singleton Action whose invoke runs a static hook on LaunchActivity and always
 * returns null.
 */
package com.quavafen.stepaward.module.lauch;

import unnamed.Action;

public final class LaunchResumeAction implements Action {
    public static final LaunchResumeAction INSTANCE = new LaunchResumeAction();

    private LaunchResumeAction() {
    }

    @Override
    public final Object invoke() {
        LaunchActivity.access$6000();
        return null;
    }
}
