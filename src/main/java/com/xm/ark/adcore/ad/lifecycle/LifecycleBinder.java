/*
 * Attaches an observer to an Activity's lifecycle and returns a handle that can detach it later.
 * An Activity that is not a LifecycleOwner gets a handle with a null owner, so both register and
 * unregister do nothing for it.
 */
package com.xm.ark.adcore.ad.lifecycle;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把监听挂到页面的生命周期上（页面须是 LifecycleOwner，如 AppCompatActivity）
 */
public class LifecycleBinder {

    public static LifecycleObservable bind(Activity activity, LifecycleObserver observer) {
        // The instanceof check lets a plain Activity be passed in without a ClassCastException.
        LifecycleObservable observable = new LifecycleObservable(
                activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null);
        observable.register(observer);
        return observable;
    }

    public static final class LifecycleObservable {

        private final LifecycleOwner owner;

        LifecycleObservable(LifecycleOwner owner) {
            this.owner = owner;
        }

        void register(LifecycleObserver observer) {
            if (owner != null) {
                owner.getLifecycle().addObserver(observer);
            }
        }

        public void unregister(LifecycleObserver observer) {
            if (owner != null) {
                owner.getLifecycle().removeObserver(observer);
            }
        }
    }
}
