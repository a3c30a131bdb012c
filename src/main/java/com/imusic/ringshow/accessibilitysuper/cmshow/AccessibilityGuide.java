/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;

import com.imusic.ringshow.accessibilitysuper.ui.GuideCallback;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityFixHelper;

import unnamed.GuideView;

/** Joins a page to the automatic fix: the fix reports to the callback given in show(). */
public class AccessibilityGuide {
    private final int delay;
    private final int mode;
    private GuideView.Callback guideViewCallback;

    public AccessibilityGuide(int delay, int mode) {
        this.delay = delay;
        this.mode = mode;
    }

    public void setGuideViewCallback(GuideView.Callback callback) {
        this.guideViewCallback = callback;
    }

    public void show(Activity activity, GuideCallback callback) {
        AccessibilityFixHelper.getInstance().setCallback(callback, guideViewCallback);
    }

    public void dismiss() {
        AccessibilityFixHelper.getInstance().setCallback(null, null);
    }
}
