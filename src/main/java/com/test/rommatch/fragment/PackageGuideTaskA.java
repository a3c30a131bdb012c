/*
 * Runnable bound to one PermissionListFragment that starts PermissionGuideActivity's flow, using
 * the helper's shared context. The guide text comes from a decoded format template filled with the
 * app label, which AppInfoUtils looks up from the fragment's host activity and its package name.
 */
package com.test.rommatch.fragment;

import androidx.fragment.app.Fragment;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.AutoPermissionHelper;

import java.util.Objects;

import unnamed.AppInfoUtils;

public final class PackageGuideTaskA implements Runnable {
    public final PermissionListFragment fragment;

    @Override
    public final void run() {
        Fragment permissionListFragment = this.fragment;
        // Fails with NullPointerException when the task was built with a null fragment, before any
        // activity is started.
        Objects.requireNonNull(permissionListFragment);
        // When the fragment has no host activity, the package name falls back to an empty string.
        PermissionGuideActivity.startWithFlow(AutoPermissionHelper.getInstance().getContext(), String.format(StringDecoder.decode(""), AppInfoUtils.getAppLabel(permissionListFragment.getActivity(), permissionListFragment.getActivity() == null ? "" : permissionListFragment.getActivity().getPackageName())));
    }

    public PackageGuideTaskA(PermissionListFragment permissionListFragment) {
        this.fragment = permissionListFragment;
    }
}
