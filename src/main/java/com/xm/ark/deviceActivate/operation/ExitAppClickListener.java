/*
 * Exit-button handler for the stop-of-service page: it finishes every activity through the utility
 * library's ActivityUtils, then reports the click to the analytics helper.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ExitAppClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every click.
     */
    public static final ExitAppClickListener INSTANCE = new ExitAppClickListener();

    private ExitAppClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initCode = AppStopOperationActivity.INIT_CODE;
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
