package com.xm.ark.deviceActivate;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;

/**
 * The two members the ad pipeline calls (isNatureUser, reportCustomizeCode), until the full class (step 09, still in
 * src/parked) is in the build: no attribution has been kept, so the user counts as a nature user, as the full class's
 * cache answers on a first start.
 */
public class DeviceActivateManager {

    private static volatile DeviceActivateManager sInstance;

    public Boolean natureOverride;
    private boolean isNatureChannel = true;

    public static DeviceActivateManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceActivateManager.class) {
                if (sInstance == null) {
                    sInstance = new DeviceActivateManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isNatureUser() {
        if (natureOverride != null) {
            return natureOverride;
        }
        return isNatureChannel;
    }

    public void reportCustomizeCode(int prejudgeCode, String customizeCode) {
        Application application = AdSdkCore.getApplication();
        if (application == null) {
            return;
        }
        new DevicePrejudgeNetController(application).reportPrejudge(prejudgeCode, customizeCode);
    }

    /**
     * The SDK account's sign-in outcome (coin.controller.UserBindManager). The full class requests the activation
     * that waits for it; this copy requests none, so nothing waits.
     */
    public void onLoginStateChanged(boolean loggedIn) {
    }
}
