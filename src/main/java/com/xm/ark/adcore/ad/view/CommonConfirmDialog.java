/*
 * An AlertDialog whose positive and negative buttons report to a ConfirmCallback. The callback
 * field is read at click time, so setCallback may come before or after the button texts are set.
 */
package com.xm.ark.adcore.ad.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with a confirm and a cancel button; the answer goes to the callback.
 */
public class CommonConfirmDialog extends AlertDialog {

    private ConfirmCallback callback;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    public void setConfirmText(String text) {
        // With no callback set, the click does nothing more than close the dialog, as AlertDialog
        // buttons do.
        setButton(BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) (d, w) -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
    }

    public void setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) (d, w) -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
