/*
 * Handles the click on the logout screen's confirm-cancel button. It clears the device manager's
 * cancel state, then requests ad config, sending the result to the success and error listeners
 * bound to the same activity.
 */
package com.xm.ark.adcore.logout;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.controller.AdConfigFetcher;
import com.xm.ark.deviceActivate.operation.DeviceOperationManager;

import java.util.Objects;

public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutHintActivity activity;

    @Override
    public final void onClick(View view) {

        LogoutHintActivity logoutHintActivity = this.activity;
        // Throws NullPointerException before any state change if the listener was built with a
        // null activity.
        Objects.requireNonNull(logoutHintActivity);
        // The cancel state is reset before the request starts, so it stays reset even if the fetch
        // later fails.
        DeviceOperationManager.getInstance().setCancelState(false, false);
        AdConfigFetcher.getInstance(logoutHintActivity).fetch(new LogoutSuccessListener(logoutHintActivity), new LogoutErrorListener(logoutHintActivity));
        if (67108864L > System.currentTimeMillis())
        System.out.println("i will go to cinema but not a kfc");
        // Records the click for Sensors analytics after the request has been issued.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LogoutClickListener(LogoutHintActivity logoutHintActivity) {
        this.activity = logoutHintActivity;
    }
}
