/*
 * Turns AppBarLayout offset changes into fully-expanded and fully-collapsed flags for the refresh
 * layout's content wrapper.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CoordinatorLayoutListener listener;

    AppBarOffsetListener(CoordinatorLayoutListener listener) {
        this.listener = listener;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The stored listener must be a RefreshContentWrapper, or the cast below throws
        // ClassCastException.
        CoordinatorLayoutListener boundaryListener = this.listener;
        boolean atTop = offset >= 0;
        // Offset is 0 when fully expanded and goes negative while collapsing; with a scroll range
        // of 300, an offset of -300 gives 300 + -300 = 0, so atBottom is true.
        boolean atBottom = appBarLayout.getTotalScrollRange() + offset <= 0;
        ((com.scwang.smartrefresh.layout.impl.RefreshContentWrapper) boundaryListener).onCoordinatorUpdate(atTop, atBottom);
    }
}
