/*
 * Stateless singleton Runnable that starts PermissionGuideActivity's flow with the fixed
 * PermissionExtras.GUIDE_TEXT, using the helper's shared context rather than any fragment or
 * activity.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.PermissionExtras;
import com.test.rommatch.util.AutoPermissionHelper;

public final class PermissionGuideLaunchTask implements Runnable {
    public static final PermissionGuideLaunchTask INSTANCE = new PermissionGuideLaunchTask();

    @Override
    public final void run() {
        int guideType = PermissionListFragment.guideType;
        PermissionGuideActivity.startWithFlow(AutoPermissionHelper.getInstance().getContext(), PermissionExtras.GUIDE_TEXT);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private PermissionGuideLaunchTask() {
    }
}
