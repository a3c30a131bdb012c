/*
 * Plays one round of the Huawei auto-start guide after the first animation ends. Each step is
 * chained through a nested end listener, so it waits for the step before it. Every step sets the
 * switches to match where the finger is, and the last one resets them and restarts the activity's
 * animatorSet. Each animator goes to the activity's runAfterDelay together with the listener for
 * the following step.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 华为自启动引导：手指关掉“自动管理”，再逐个打开下面三个开关，然后从头再来
 */
final class HwGuideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Only these five moves are kept, and the chain below runs them in this order.
     */
    private final PermissionHwGuideActivity activity;
    private final ObjectAnimator moveRight;
    private final ObjectAnimator moveDown1;
    private final ObjectAnimator moveDown2;
    private final ObjectAnimator moveDown3;
    private final ObjectAnimator moveUpAndReset;

    HwGuideAnimatorListener(PermissionHwGuideActivity activity, ObjectAnimator moveRight, ObjectAnimator moveDown1,
                            ObjectAnimator moveDown2, ObjectAnimator moveDown3, ObjectAnimator moveUpAndReset,
                            ObjectAnimator moveRight1, ObjectAnimator moveLeftAndReset) {
        this.activity = activity;
        this.moveRight = moveRight;
        this.moveDown1 = moveDown1;
        this.moveDown2 = moveDown2;
        this.moveDown3 = moveDown3;
        this.moveUpAndReset = moveUpAndReset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The first switch shows off at once, as the finger has just reached it.
        activity.switch1.setChecked(false);
        // Order of the chain: moveRight, moveDown1, moveDown2, moveDown3, moveUpAndReset; a step
        // cannot start before the previous listener fires.
        PermissionHwGuideActivity.runAfterDelay(activity, moveRight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                PermissionHwGuideActivity.runAfterDelay(activity, moveDown1, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        // After the first move down the second switch turns on; the next two moves
                        // turn on the third and fourth the same way.
                        activity.switch2.setChecked(true);
                        PermissionHwGuideActivity.runAfterDelay(activity, moveDown2, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator a) {
                                activity.switch3.setChecked(true);
                                PermissionHwGuideActivity.runAfterDelay(activity, moveDown3, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator a) {
                                        activity.switch4.setChecked(true);
                                        PermissionHwGuideActivity.runAfterDelay(activity, moveUpAndReset, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator a) {
                                                // Back to the starting state, first on and the rest
                                                // off, so the next round shows the same change from
                                                // the same picture.
                                                activity.switch1.setChecked(true);
                                                activity.switch2.setChecked(false);
                                                activity.switch3.setChecked(false);
                                                activity.switch4.setChecked(false);
                                                // Starting animatorSet again begins the next round
                                                // of the guide.
                                                activity.animatorSet.start();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
