package com.xm.ark.adcore.core;

import com.xm.ark.statistics.StatisticsManager;

/**
 * Reports the status that the device activation's answer carries (DeviceActivateManager) to the SDK's statistics.
 */
public class AdStatusReporter {

    private static final AdStatusReporter INSTANCE = new AdStatusReporter();

    public static AdStatusReporter getInstance() {
        return INSTANCE;
    }

    public void reportStatus(int status) {
        StatisticsManager.getInstance(AdSdkCore.getApplication()).reportSimpleEvent(String.valueOf(status));
    }
}
