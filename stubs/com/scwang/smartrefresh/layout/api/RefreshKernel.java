/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh.layout.api); 1.x is not on Maven
 * Central (2.x moved to other packages). Written from the project's calls: what the layout hands to its header and
 * footer.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
