/*
 * A Runnable holding the guide activity that, when run, calls resetAndAnimate to restart the guide
 * animation.
 */
package com.test.rommatch.activity;

/**
 * 引导动画播完停留片刻后重新播放
 */
final class CheckRunnable implements Runnable {
    private final PermissionGuideActivity activity;

    CheckRunnable(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetAndAnimate();
    }
}
