package unnamed;

import com.google.android.material.appbar.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ScrollBoundaryListener listener;

    AppBarOffsetListener(ScrollBoundaryListener listener) {
        this.listener = listener;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ScrollBoundaryListener boundaryListener = this.listener;
        boolean atTop = offset >= 0;
        boolean atBottom = appBarLayout.getTotalScrollRange() + offset <= 0;
        ((com.scwang.smartrefresh.layout.impl.RefreshContentWrapper) boundaryListener).onCoordinatorUpdate(atTop, atBottom);
    }
}
