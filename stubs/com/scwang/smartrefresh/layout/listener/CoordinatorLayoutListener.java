/*
 * Stand-in for SmartRefreshLayout 1.x's CoordinatorLayoutListener (com.scwang.smartrefresh.layout.listener); 1.x is
 * not on Maven Central (2.x moved to other packages). Written from the project's calls: told whether a
 * CoordinatorLayout content's app bar lets the content be pulled down (at its top) or up (fully collapsed).
 */
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
