/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.util;

import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.ui.GuideCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.GuideView;

/**
 * Runs the automatic fix for the page that shows it. With no accessibility service here a started fix is
 * interrupted at once and its result handed to the page, which goes on with its manual guides.
 */
public class AccessibilityFixHelper {
    private static final AccessibilityFixHelper INSTANCE = new AccessibilityFixHelper();

    private WeakReference<? extends Fragment> fragment;
    private GuideCallback callback;
    private GuideView.Callback resultCallback;
    private final Map<Integer, Integer> states = new HashMap<>();
    private boolean running;

    public static AccessibilityFixHelper getInstance() {
        return INSTANCE;
    }

    public void reset() {
        states.clear();
        running = false;
    }

    public void setFragment(WeakReference<? extends Fragment> fragment) {
        this.fragment = fragment;
    }

    public void setCallback(GuideCallback callback, GuideView.Callback resultCallback) {
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    public void start() {
        running = true;
        if (callback != null) {
            callback.onFixStart(0);
            running = false;
            callback.onFixInterrupted(0);
        }
        if (resultCallback != null) {
            resultCallback.onResult(0);
        }
    }

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
        callback = null;
        resultCallback = null;
        fragment = null;
    }

    public void updatePermissionState(int type, int state) {
        states.put(type, state);
    }

    public boolean isRunning() {
        return running;
    }
}
