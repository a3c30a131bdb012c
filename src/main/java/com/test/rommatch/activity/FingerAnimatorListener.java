/*
 * Advances the vivo permission guide when the finger animation it listens to ends, by calling the
 * activity's showNextStep.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * vivo 引导：手指动画结束后进入下一步
 */
final class FingerAnimatorListener extends AnimatorListenerAdapter {
    private final PermissionVivoGuideActivity activity;

    FingerAnimatorListener(PermissionVivoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.showNextStep();
    }
}
