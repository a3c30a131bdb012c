package com.xm.ark.deviceActivate;

import unnamed.PrejudgeListener;

/**
 * Handed to the app's custom attribution with the activation that follows the login.
 */
final class LoginActivateCallback implements PrejudgeListener.Callback {
    final DeviceActivateManager manager;
    final DeviceActivateBean bean;

    LoginActivateCallback(DeviceActivateManager manager, DeviceActivateBean bean) {
        this.manager = manager;
        this.bean = bean;
    }
}
