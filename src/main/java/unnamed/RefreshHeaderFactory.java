/*
 * Shared stateless instance that makes a new CallShowRefreshHeader on each call, using only the
 * context.
 */
package unnamed;

import android.content.Context;

import com.quavafen.callmodule.ui.view.CallShowRefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * The header that a SmartRefreshLayout given none shows (set in AppHolder.attach).
 */
public final class RefreshHeaderFactory implements DefaultRefreshHeaderCreator {
    public static final RefreshHeaderFactory INSTANCE = new RefreshHeaderFactory();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A fresh header per call means no header view is attached to two layouts, and the layout
        // argument is not used.
        return new CallShowRefreshHeader(context);
    }
}
