/*
 * A Runnable for posting an animator's start. When run, it drops the animator's earlier listeners,
 * attaches the given one and starts it.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * 引导动画的下一段：挂上监听后开始
 */
final class DelayedAnimatorStart implements Runnable {
    private final ObjectAnimator animator;
    private final Animator.AnimatorListener listener;

    DelayedAnimatorStart(ObjectAnimator animator, Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clearing first keeps listeners from earlier rounds from firing again on this run.
        animator.removeAllListeners();
        animator.addListener(listener);
        animator.start();
    }
}
