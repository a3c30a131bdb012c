/*
 * Click handler for a close control of GeneralWinningDialog2. It clicks the first child of a
 * container taken from the outer dialog, then finishes that dialog and reports the click to the
 * Sensors Data auto-tracker.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class WinningDialogCloseListener implements View.OnClickListener {
    /**
     * Gives access to the outer dialog through its outerDialog field.
     */
    public final GeneralWinningDialog2$3 host;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        GeneralWinningDialog2$3 host = this.host;
        // Trigger the first child's click before closing the dialog
        if(GeneralWinningDialog2.access$6200(host.outerDialog).getChildCount() > 0) {
            GeneralWinningDialog2.access$6200(host.outerDialog).getChildAt(0).performClick();
        }
        // finish() runs only after the child's click, so that click's handler still runs while the
        // dialog is open.
        host.outerDialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public WinningDialogCloseListener(GeneralWinningDialog2$3 host) {
        this.host = host;
    }
}
