/*
 * Clickable span used inside a PrivacyAgreementAgainDialog's text. A click records a link-click
 * event tagged with that dialog's variant and opens the policy page through the support service.
 * When drawn, the span replaces the default link color with its own.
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
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.AdLoaderFactory;

class AgainPolicySpan extends ClickableSpan {

    /**
     * Supplies both the variant used for tracking and the Context used to launch the page.
     */
    final PrivacyAgreementAgainDialog dialog;

    AgainPolicySpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        AdLoaderFactory.trackLinkClick(PrivacyAgreementAgainDialog.getVariant(dialog), 2);
        // Uses the dialog's Context, so the page opens from the dialog's window context.
        ModuleService.getService(ISupportService.class).launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the standard link color and underline; only the color is replaced below,
        // so the underline stays.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(com.quavafen.callshow.StringDecoder.decode("")));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
