/*
 * Wraps a PermissionListFragment as a PermissionFixListener.UiCallback, so PermissionStateListener
 * can cast the callback back to this type and reach the fragment's fields.
 */
package com.test.rommatch.fragment;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionFixListener;

class FragmentBridge implements PermissionFixListener.UiCallback {
    final PermissionListFragment fragment;

    FragmentBridge(PermissionListFragment simplePermissionListFragment) {
        this.fragment = simplePermissionListFragment;
    }
}
