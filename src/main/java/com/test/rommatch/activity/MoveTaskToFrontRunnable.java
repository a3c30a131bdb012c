/*
 * Runnable that brings the task with the stored id to the front through the activity's
 * ActivityManager; the guide activities in this package post it with a 500 ms delay for their own
 * task.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;

import com.quavafen.callshow.StringDecoder;

public final class MoveTaskToFrontRunnable implements Runnable {
    public final Activity activity;
    public final int taskId;

    public MoveTaskToFrontRunnable(Activity permissionOppoAutoStartGuideActivity, int i) {
        this.activity = permissionOppoAutoStartGuideActivity;
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exceptions from the service lookup or the move are swallowed, so the delayed callback
        // does not crash the app and the task just stays where it is.
        try {
            ((ActivityManager) this.activity.getSystemService(StringDecoder.decode("")))
                    .moveTaskToFront(this.taskId, 0);
        } catch (Exception e) {
        }
    }
}
