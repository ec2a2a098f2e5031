/*
 * Exposes ThreadUtils2's background execution both as an Executor and as a direct run call.
 */
package com.xm.ark.base.utils.thread;

import com.obraren.tool.utils.ThreadUtils2;

import java.util.concurrent.Executor;

/**
 * The shared pool for background work; it is the pool of {@link ThreadUtils2}.
 */
public final class CommonCachedExecutors {

    /**
     * The method reference adapts executeInBackground to Executor. Code that needs an Executor
     * then submits to the same background pool as runInThread.
     */
    private static final Executor INSTANCE = ThreadUtils2::executeInBackground;

    public static Executor getInstance() {
        return INSTANCE;
    }

    public static void runInThread(Runnable runnable) {
        ThreadUtils2.executeInBackground(runnable);
    }
}
