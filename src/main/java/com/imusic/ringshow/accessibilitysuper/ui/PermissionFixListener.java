/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.ui;

import android.view.View;

import unnamed.PermissionInfo;

/** Receives each permission of an automatic fix and its result. */
public interface PermissionFixListener extends GuideCallback {

    void onPermissionStart(PermissionInfo info);

    void showGuideView(View view);

    void onRelease();

    void setStopListener(StopListener listener);

    void onPermissionResult(PermissionInfo info, boolean hasPermission, int autoPermissionId);

    interface StopListener {
        void onStop();
    }

    /** The page that shows the fix. */
    interface UiCallback {
    }
}
