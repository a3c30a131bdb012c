/*
 * Turns both demo switches of the OPPO guide off when run, writing the activity's package-visible
 * switchBtn2 and switchBtn3 fields directly.
 */
package com.test.rommatch.activity;

/**
 * OPPO 自启动引导：一轮动画后把开关拨回，等待下一轮
 */
final class ShowCounter implements Runnable {
    private final PermissionOppoAutoStartGuideActivity activity;

    ShowCounter(PermissionOppoAutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.switchBtn2.setChecked(false);
        activity.switchBtn3.setChecked(false);
    }
}
