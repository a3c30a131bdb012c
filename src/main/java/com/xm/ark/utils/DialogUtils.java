package com.xm.ark.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A loading dialog: a spinning progress bar that can't be cancelled.
     */
    public static AlertDialog createProcessDialog(Context context) {
        return new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
    }
}
