/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshContentWrapper (com.scwang.smartrefresh.layout.impl); 1.x is not on
 * Maven Central (2.x moved to other packages). Written from the project's calls: the layout's content view: whether it
 * can still scroll up or down, and what a CoordinatorLayout's app bar allows.
 */
package com.scwang.smartrefresh.layout.impl;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class RefreshContentWrapper implements CoordinatorLayoutListener {
    final View content;
    private boolean coordinatorAllowsRefresh = true;
    private boolean coordinatorAllowsLoadMore = true;

    public RefreshContentWrapper(View content) {
        this.content = content;
    }

    @Override
    public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
        coordinatorAllowsRefresh = enableRefresh;
        coordinatorAllowsLoadMore = enableLoadMore;
    }

    public View getView() {
        return content;
    }

    /** True when the content is at its top, so pulling down refreshes. */
    public boolean canRefresh() {
        return coordinatorAllowsRefresh && !canScroll(content, -1);
    }

    /** True when the content is at its end, so pulling up loads more. */
    public boolean canLoadMore() {
        return coordinatorAllowsLoadMore && !canScroll(content, 1);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
