package com.xm.ark.deviceActivate;

import unnamed.PrejudgeListener;

/**
 * Handed to the app's custom attribution with the daily refresh of the activation.
 */
final class RefreshActivateCallback implements PrejudgeListener.Callback {
    final DeviceActivateManager manager;

    RefreshActivateCallback(DeviceActivateManager manager) {
        this.manager = manager;
    }
}
