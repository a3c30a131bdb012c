/*
 * Wraps the list activity's showListFragment call in a Runnable so it can be posted or delayed.
 */
package com.test.rommatch.activity;

/**
 * 重新修复开始后回到权限列表
 */
final class PermissionRefreshTask implements Runnable {
    private final PermissionListActivity activity;

    PermissionRefreshTask(PermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showListFragment();
    }
}
