package com.xm.ark.debug.check;

public final class DebugCheckTask implements Runnable {
    public final String message;

    public DebugCheckTask(String str) {
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdVersionChecker.runTask(this.message);
    }
}
