/*
 * Clickable text span for the user agreement link in a PrivacyAgreementAgainDialog. A click logs a
 * link event with the dialog's variant and code 1, then opens the agreement page through the
 * ISupportService found via ModuleService using the dialog's context, then reports the click to
 * Sensors Data. Drawing keeps the default underline and changes the colour.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.AdLoaderFactory;

class UserAgreementLinkSpan extends ClickableSpan {
    final PrivacyAgreementAgainDialog dialog;

    UserAgreementLinkSpan(PrivacyAgreementAgainDialog privacyAgreementAgainDialog) {
        dialog = privacyAgreementAgainDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        // Code 1 marks the agreement link, and the policy span sends 2 to the same tracking call.
        AdLoaderFactory.trackLinkClick(PrivacyAgreementAgainDialog.getVariant(dialog), 1);
        ModuleService.getService(ISupportService.class).launchAgreementPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override // android.text.style.ClickableSpan
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Set after super, so it overrides the paint's link colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, which would fail the draw.
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
