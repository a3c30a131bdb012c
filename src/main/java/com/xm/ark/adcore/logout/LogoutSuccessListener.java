/*
 * Volley success callback for the ad config fetch started by the confirm-cancel button. It clears
 * the saved cancel state with a time of 0, closes the hint activity, then stops the device manager
 * and releases it with true. The response body is not read.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.deviceActivate.operation.DeviceOperationManager;

import org.json.JSONObject;

class LogoutSuccessListener implements Response.Listener<JSONObject> {
    final LogoutHintActivity activity;

    LogoutSuccessListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        DeviceOperationManager activateManager = DeviceOperationManager.getInstance();
        // This writes through saveCancelState, unlike the click handler, which called
        // setCancelState before the request.
        activateManager.saveCancelState(false, false, 0L);
        // Only the hint activity is finished here, unlike logoutAndExit, which finishes all
        // activities.
        activity.finish();
        DeviceOperationManager.getInstance().setRunning(false);
        DeviceOperationManager.getInstance().release(true);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
    }
}
