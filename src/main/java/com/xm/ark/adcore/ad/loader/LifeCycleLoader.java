/*
 * Ties an ad loader to its Activity's lifecycle: preDoShow registers one lazily built observer
 * with the Activity through LifecycleObservables, and each lifecycle event is routed through a
 * private handler to an empty protected hook that subclasses override. reInitObservable drops the
 * previous registration before adding a new one. For the listed source types, postDoShow also
 * hands removeObserver to a removal listener on the ad container. The observer is created once and
 * kept, so the instance passed to unregister is the one that was registered.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.ViewRemoveBinder;
import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.ad.lifecycle.LifecycleObservables;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 对于声明周期的自动管理
 */
public abstract class LifeCycleLoader {
    /**
     * Created once by getLifecycleObserver and reused for every registration and unregistration.
     */
    protected LifecycleObserver lifecycleObserver;
    /**
     * Handle from the last successful observe call; removeObserver unregisters through it and
     * leaves it set.
     */
    protected LifecycleObservables.LifecycleObservable observable;
    private String tag = StringDecoder.decode("");
    /**
     * Each handler forwards one lifecycle event to its overridable hook; the base hooks do
     * nothing.
     */
    private void handlerOnCreate() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onCreate();
    }
    private void handlerOnDestroy() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onDestroy();
    }
    private void handlerOnPause() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onPause();
    }
    private void handlerOnResume() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onResume();
    }
    private void handlerOnStart() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onStart();
    }
    private void handlerOnStop() {
        tag();
        String descriptString = StringDecoder.decode("");
        descriptString = this + descriptString;
        onStop();
    }
    /**
     * AdLoader instances report their AD_LOG_TAG, any other subclass the default tag field.
     */
    private String tag() {
        String logTag = tag;
        if (this instanceof AdLoader) {
            logTag = ((AdLoader) this).AD_LOG_TAG;
        }
        return logTag;
    }
    /**
     * adSourceIndex is compared with getType() of each listed type; for types 3 and 5 an index of
     * 5 binds the listener and 4 does not. An empty array or a null container binds nothing.
     */
    protected void checkAndRemoveInSpecialType(ViewGroup container, int adSourceIndex,
                                               AdSourceType[] adSourceTypes) {
        boolean isSpecialType = false;
        for (AdSourceType adSourceType : adSourceTypes) {
            if (adSourceType.getType() == adSourceIndex) {
                isSpecialType = true;
                break;
            }
        }
        if (isSpecialType) {
            if (container != null) {
                // removeObserver is the callback bound to this container, so its removal can end
                // this loader's lifecycle registration.
                ViewRemoveBinder.bindRemoveListener(container, null, this::removeObserver);
            }
        }
    }
    /**
     * Not created until first needed; later calls return the same object, which unregister needs
     * in order to match the registered one.
     */
    protected LifecycleObserver getLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new AutoUnregisterLifeObserver() {
                @Override
                public void onCreate() {
                    LifeCycleLoader.this.handlerOnCreate();
                    for (int i = 0; i < 10; i++) {}
                }
                @Override
                public void onPause() {
                    LifeCycleLoader.this.handlerOnPause();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                @Override
                public void onResume() {
                    LifeCycleLoader.this.handlerOnResume();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                @Override
                public void onStart() {
                    LifeCycleLoader.this.handlerOnStart();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                @Override
                public void onStop() {
                    LifeCycleLoader.this.handlerOnStop();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                @Override
                public void onDestroy() {
                    LifeCycleLoader.this.handlerOnDestroy();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

            };
        }
        return lifecycleObserver;
    }
    protected void onCreate(){}
    protected void onResume(){}
    protected void onPause(){}
    protected void onStop(){}
    protected void onStart(){}
    protected void onDestroy(){}
    protected void postDoShow(ViewGroup pConvertView, int adType, AdSourceType[] adSourceTypes) {
        checkAndRemoveInSpecialType(pConvertView, adType, adSourceTypes);
    }
    protected void preDoShow(Activity activity) {
        reInitObservable(activity);
    }
    /**
     * Unregisters first so a loader shown again is not registered twice; a null or destroyed
     * Activity gets no new registration.
     */
    protected void reInitObservable(Activity activity) {
        removeObserver();
        if (activity != null && !activity.isDestroyed()) {
            observable = LifecycleObservables.observe(activity, getLifecycleObserver());
        }
    }
    /**
     * Does nothing before the first registration; afterwards it unregisters the shared observer
     * from the last observable.
     */
    protected void removeObserver() {
        if (observable != null) {
            StringDecoder.decode("");
            observable.unregister(getLifecycleObserver());
        }
    }
}
