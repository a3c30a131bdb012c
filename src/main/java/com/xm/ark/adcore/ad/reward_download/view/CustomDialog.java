/*
 * Dialog with a translucent, title-less theme that, once created, sets its content from the layout
 * id it was given. An id of 0 leaves the content to the subclass.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The SDK's base dialog: a borderless dialog showing the layout its subclass names.
 */
public class CustomDialog extends Dialog {

    private final int layoutId;

    public CustomDialog(Context context) {
        // Layout id 0 means onCreate sets no content view.
        this(context, 0);
    }

    public CustomDialog(Context context, int layoutId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }
}
