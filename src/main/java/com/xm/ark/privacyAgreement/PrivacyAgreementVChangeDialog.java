/*
 * Non-cancelable notice dialog with one fixed layout. It shows a decoded title and a description
 * that ends in a single clickable link to the policy page, and its close icon is wired to a
 * DismissClickListener. The link reports a link click with (3, 2) before launching the page, and
 * show() reports a dialog-show event with 3 after the superclass call.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.AdLoaderFactory;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {


    /**
     * Protected, so only this package or subclasses can create instances.
     */
    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }

    @Override
    protected int getLayoutResource() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }

    @Override
    protected void init() {
        // Back press cannot cancel this dialog, so the close icon is the exit wired in init.
        setCancelable(false);

        final TextView tvDesc = findViewById(R.id.tv_desc);

        String title = com.quavafen.callshow.StringDecoder.decode("");
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        String content = null;
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.tv_detail)).setText(Html.fromHtml(content));
        }

        // The lead-in is plain text built without a view. The link is built against tvDesc, the
        // same view that receives the whole text below.
        SpannableStringBuilder builder = SpanUtils.with(null).append(com.quavafen.callshow.StringDecoder.decode("")).create();
        builder.append(SpanUtils.with(tvDesc)
                .append(com.quavafen.callshow.StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        AdLoaderFactory.trackLinkClick(3, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // A fixed decoded color replaces the link color that super applied; the
                        // underline from super is kept.
                        ds.setColor(Color.parseColor(com.quavafen.callshow.StringDecoder.decode("")));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .create());
        tvDesc.setText(builder);

        // The listener receives this dialog instance, so the close icon acts on this dialog.
        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void show() {
        // The event is recorded only after super.show() returns, so it follows the actual show
        // call.
        super.show();
        AdLoaderFactory.trackPrivacyDialogShow(3);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
