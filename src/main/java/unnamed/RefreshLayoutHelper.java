/*
 * When the view is a CoordinatorLayout, turns off nested scrolling on the SmartRefreshLayout
 * reached through the kernel and registers an AppBarOffsetListener wrapping the given listener on
 * each direct AppBarLayout child. Any other view is left unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class RefreshLayoutHelper {

    public static void attachOffsetListener(View view, RefreshKernel target, CoordinatorLayoutListener listener) {
        // Any Throwable, such as a failed cast when the kernel is not a RefreshKernelImpl, is
        // swallowed, so the call may end having registered nothing.
        try {
            if (view instanceof CoordinatorLayout) {
                ((SmartRefreshLayout) ((SmartRefreshLayout.RefreshKernelImpl) target).getRefreshLayout()).setNestedScrollingEnabled(false);
                ViewGroup cl = (ViewGroup) view;
                int i = cl.getChildCount();
                // Children are visited from last to first; with 3 children, i takes the values 2,
                // 1 and 0.
                while (--i >= 0) {
                    view = cl.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarOffsetListener(listener));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
