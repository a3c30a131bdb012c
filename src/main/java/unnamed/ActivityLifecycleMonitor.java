/*
 * When registered with the application, it counts activities that are started and not yet stopped
 * to detect the app's move between foreground and background. Each resume and each destroy is
 * passed on to every listener. Listeners are kept in the order addListener received them, and each
 * callback walks that list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听应用内 Activity 的切换、进入前台和退到后台
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface LifecycleListener {
        void onActivityChanged(Activity activity);

        void onBackground(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onForeground(Activity activity);
    }

    private final List<LifecycleListener> listeners = new ArrayList<>();
    /**
     * Example: A starts (0 to 1, onForeground). B starts (2). A stops (1, no call). B stops (0,
     * onBackground).
     */
    private int startedCount;

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the first start out of zero counts as
        // entering the foreground.
        if (startedCount++ == 0) {
            for (LifecycleListener listener : listeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs on every resume, including a return to the same activity.
        for (LifecycleListener listener : listeners) {
            listener.onActivityChanged(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The greater-than-zero guard keeps a stop with no counted start, such as one for an
        // activity started before registration, from pushing the count below zero.
        if (startedCount > 0 && --startedCount == 0) {
            for (LifecycleListener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
