/*
 * Runnable that DeviceOperationManager posts to the UI thread to open AppStopOperationActivity
 * from the application context.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class StartStopActivityTask implements Runnable {
    public final Context context;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        int initCode = AppStopOperationActivity.INIT_CODE;
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context, such as the Application that launchStopActivity passes in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public StartStopActivityTask(Context context) {
        this.context = context;
    }
}
