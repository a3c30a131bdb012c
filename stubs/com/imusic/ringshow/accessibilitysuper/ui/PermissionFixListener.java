/* Stand-in for the imusic accessibility permission fixer (com.imusic.ringshow.accessibilitysuper), written from the project's calls; no accessibility service drives the settings screens here. */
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
