/*
 * Shared stateless instance that makes a new CallShowRefreshFooter on each call, using only the
 * context.
 */
package unnamed;

import android.content.Context;

import com.quavafen.callmodule.ui.view.CallShowRefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * The footer that a SmartRefreshLayout given none shows (set in AppHolder.attach).
 */
public final class RefreshFooterFactory implements DefaultRefreshFooterCreator {
    public static final RefreshFooterFactory INSTANCE = new RefreshFooterFactory();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A fresh footer per call means no footer view is attached to two layouts, and the layout
        // argument is not used.
        return new CallShowRefreshFooter(context);
    }
}
