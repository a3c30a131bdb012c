/*
 * Wraps an activity's Lifecycle, if it has one, in a LifecycleObservable and adds an observer to
 * it in one call. An activity that is not a LifecycleOwner gets a wrapper with a null Lifecycle,
 * on which register and unregister do nothing, so callers can use the same calls either way.
 */
package com.xm.ark.adcore.ad.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 观察一个页面的生命周期：页面是 LifecycleOwner 时注册到它的 Lifecycle，页面销毁时自动注销
 */
public final class LifecycleObservables {

    private LifecycleObservables() {
    }

    public static LifecycleObservable observe(Activity activity, LifecycleObserver observer) {
        LifecycleObservable observable = new LifecycleObservable(
                activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null);
        observable.register(observer);
        return observable;
    }

    public static final class LifecycleObservable {
        private final Lifecycle lifecycle;

        LifecycleObservable(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void register(LifecycleObserver observer) {
            // A destroyed Lifecycle gets no new observer, so observing a finished activity has no
            // effect.
            if (lifecycle != null && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                lifecycle.addObserver(observer);
            }
        }

        public void unregister(LifecycleObserver observer) {
            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
        }
    }
}
