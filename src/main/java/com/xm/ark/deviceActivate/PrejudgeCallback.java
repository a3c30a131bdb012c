package com.xm.ark.deviceActivate;

/**
 * Hears the attribution of DeviceActivateManager.requestAttribution.
 */
public interface PrejudgeCallback {
    void onPrejudge(PrejudgeNatureBean bean);
}
