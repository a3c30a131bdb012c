/*
 * Counts the system features reported by PackageManager once and keeps the count in a static field
 * for later calls.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

public class FeatureCountCache {
    private static int featureCount;

    public static int getFeatureCount(Context context) {
        // Zero means not yet computed, so a null context, or a device reporting no features, is
        // checked again on every call and returns 0.
        if (featureCount == 0 && context != null) {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            featureCount = features.length;
        }
        return featureCount;
    }
}
