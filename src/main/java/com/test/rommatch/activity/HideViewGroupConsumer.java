/*
 * Stateless consumer that hides the ViewGroup it receives by setting it to GONE; the single shared
 * INSTANCE serves every caller.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ValueConsumer;

public final class HideViewGroupConsumer implements ValueConsumer {
    public static final HideViewGroupConsumer INSTANCE = new HideViewGroupConsumer();

    private HideViewGroupConsumer() {
    }

    /**
     * The argument must be a ViewGroup; anything else fails the cast with a ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int i = PermissionVivoGuideActivity.STATE_IDLE;
        ((ViewGroup) obj).setVisibility(View.GONE);
    }
}
