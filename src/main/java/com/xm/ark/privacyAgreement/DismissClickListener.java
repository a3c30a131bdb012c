/*
 * Click listener that closes the PrivacyAgreementVChangeDialog it was built with, then reports the
 * click to the Sensors Data auto-tracking helper.
 */
package com.xm.ark.privacyAgreement;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final PrivacyAgreementVChangeDialog dialog;

    public DismissClickListener(PrivacyAgreementVChangeDialog privacyAgreementVChangeDialog) {
        this.dialog = privacyAgreementVChangeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is fixed at construction, so every click dismisses that same instance.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
