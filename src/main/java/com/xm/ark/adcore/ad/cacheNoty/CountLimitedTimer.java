package com.xm.ark.adcore.ad.cacheNoty;

public abstract class CountLimitedTimer extends CountdownTimer {

    private int remainingCount;

    private boolean started = false;

    public CountLimitedTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, Integer.MAX_VALUE);
    }

    public CountLimitedTimer(long millisInFuture, long countDownInterval, int limit) {
        super(millisInFuture, countDownInterval);
        this.remainingCount = limit;
    }

    protected void onRemainingChanged(int reCount) {
        throw null;
    }

    private void restartTimer(){
        reset();
        start();
    }

    @Override
    public final synchronized void reset() {
        super.reset();
        started = false;
    }

    @Override
    public final synchronized CountdownTimer start() {
        if (started) {
            return this;
        }
        started = true;
        return super.start();
    }

    @Override
    public final void onFinish(long millisUntilFinished) {
        if (remainingCount == Integer.MAX_VALUE) {
            restartTimer();
            onRemainingChanged(remainingCount);
        } else {
            remainingCount--;
            if (remainingCount > 0) {
                restartTimer();
                onRemainingChanged(remainingCount);
            } else {
                onRemainingChanged(0);
                onFinish();
            }
        }
    }

    @Override
    public final synchronized CountdownTimer pause() {
        started = false;
        return super.pause();
    }

    protected void onFinish() {
        started = false;
    }

    public void stopTimer() {
        pause();
    }
}
