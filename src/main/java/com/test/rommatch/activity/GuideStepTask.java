/*
 * A Runnable that turns the OPPO guide's second and third switches back off, restoring their
 * starting state for the next round.
 */
package com.test.rommatch.activity;

/**
 * OPPO Android 10 自启动引导：一轮动画后把开关拨回，等待下一轮
 */
final class GuideStepTask implements Runnable {
    private final PermissionOppoA10AutoStartGuideActivity activity;

    GuideStepTask(PermissionOppoA10AutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.switch2.setChecked(false);
        activity.switch3.setChecked(false);
    }
}
