/*
 * Runnable that makes the dialog's sceneAdSd_more_btn view visible through ViewUtils.show, so the
 * reveal can be posted to run later.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.support.R;

import java.util.Objects;

public final class WinningDialogShowRunnable implements Runnable {
    public final GeneralWinningDialog2 dialog;

    @Override
    public final void run() {
        // A null dialog fails here with a NullPointerException, before any view lookup.
        Objects.requireNonNull(this.dialog);
        ViewUtils.show(this.dialog.findViewById(R.id.sceneAdSd_more_btn));
        for (int i = 0; i < 10; i++) {}
    }

    public WinningDialogShowRunnable(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }
}
