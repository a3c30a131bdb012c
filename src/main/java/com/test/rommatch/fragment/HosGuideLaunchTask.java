/*
 * Stateless singleton Runnable that opens HosGuideActivity with the helper's shared context and a
 * fixed argument of 1, without needing any fragment reference.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.HosGuideActivity;
import com.test.rommatch.util.AutoPermissionHelper;

public final class HosGuideLaunchTask implements Runnable {
    public static final HosGuideLaunchTask INSTANCE = new HosGuideLaunchTask();

    @Override
    public final void run() {
        int guideType = PermissionListFragment.guideType;
        HosGuideActivity.start(AutoPermissionHelper.getInstance().getContext(), 1);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private HosGuideLaunchTask() {
    }
}
