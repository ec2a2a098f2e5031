/*
 * Maps each Lifecycle event to its own abstract callback, so a subclass gets onCreate through
 * onDestroyed without writing a switch. On ON_DESTROY the observer removes itself from the
 * source's lifecycle, so callers never need to unregister it.
 */
package com.xm.ark.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 页面生命周期的监听，页面销毁时自行注销
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                // Removal comes first, so onDestroyed runs after the observer is detached; ON_ANY
                // and any other event go to the default branch and are ignored.
                source.getLifecycle().removeObserver(this);
                onDestroyed();
                break;
            default:
                break;
        }
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroyed();
}
