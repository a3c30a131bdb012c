package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/**
 * An empty view put into a container to hear when the container leaves the window.
 */
public class ObservableRemoveView extends View {

    /** Told when the view is taken off the window. */
    public interface RemoveCallback {
        void onRemoved();
    }

    private RemoveCallback removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveCallback removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemoved();
        }
    }
}
