/*
 * Stand-in for SensorsAnalyticsProxy, a class of older SensorsData SDK builds that no served SensorsAnalyticsSDK
 * version carries. Written from the project's one call: it wraps the SDK instance it is handed.
 */
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {
    private final SensorsDataAPI sensorsDataAPI;

    public SensorsAnalyticsProxy(SensorsDataAPI sensorsDataAPI) {
        this.sensorsDataAPI = sensorsDataAPI;
    }
}
