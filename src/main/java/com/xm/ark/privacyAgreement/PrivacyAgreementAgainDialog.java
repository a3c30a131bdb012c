/*
 * Shows a confirmation dialog, which the back key cannot cancel, whose layout and text view depend
 * on the consent manager's dialog style; the text holds two click spans built from this dialog.
 * Callers construct it with a variant code and call showWithCallbacks, which stores the callbacks,
 * shows the dialog and logs the show under that variant. Agree dismisses and runs the agree
 * callback. Disagree runs its callback, then either dismisses or finishes every activity. The
 * close button only dismisses. Each click is logged with the variant and an action code of 1, 2 or
 * 3.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.deviceActivate.PrivacyConsentManager;

import unnamed.AdLoaderFactory;

/**
 * 隐私政策弹窗（再次弹提示窗）
 *
 */
public class PrivacyAgreementAgainDialog extends AnimationDialog {

    /**
     * Screen code passed to every show and click tracking call; the value 2 also selects the
     * disagree wording and behavior.
     */
    int variant;
    private Runnable agreeCallback;
    private Runnable disagreeCallback;


    public PrivacyAgreementAgainDialog(@NonNull Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    /**
     * Package-level static read of an instance's variant field.
     */
    static int getVariant(PrivacyAgreementAgainDialog dialog) {
        return dialog.variant;
    }


    @Override
    protected void init() {
        // 不允许回退键关闭弹窗
        setCancelable(false);
        // Style 0 writes into tv_desc and any other style into tv_detail. This must match the
        // layout getLayoutResource chose from the same style, or findViewById returns null.
        if (PrivacyConsentManager.getInstance().getPrivacyDialogStyle() == 0) {
            // UI 文字描述
            TextView tvDesc = findViewById(R.id.tv_desc);

            // The text is assembled as a plain lead, the clickable user agreement span, a plain
            // joiner, the clickable privacy span and a plain tail; only the span segments are
            // built against tvDesc.
            SpannableStringBuilder info = SpanUtils.with(null)
                    .append(StringDecoder.decode(""))
                    .create();
            info.append(SpanUtils.with(tvDesc)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new UserAgreementSpan(this))
                    .create());
            info.append(StringDecoder.decode(""));
            info.append(SpanUtils.with(tvDesc)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyPolicySpan(this))
                    .create()
            );
            info.append(StringDecoder.decode(""));
            tvDesc.setText(info);
        } else {
            // UI 文字描述
            TextView tvDesc = findViewById(R.id.tv_detail);

            SpannableStringBuilder info = SpanUtils.with(null)
                    .append(StringDecoder.decode(""))
                    .create();
            info.append(SpanUtils.with(tvDesc)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new UserAgreementSpan(this))
                    .create());
            info.append(StringDecoder.decode(""));
            info.append(SpanUtils.with(tvDesc)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyPolicySpan(this))
                    .create()
            );
            info.append(StringDecoder.decode(""));
            tvDesc.setText(info);
        }

        // 执行按钮点击
        TextView disagree = findViewById(R.id.disagree);
        // 隐私弹窗不同意按钮文案样式
        if (variant == 2 && !TextUtils.isEmpty(AdSdkCore.getSceneParams().getPrivacyCategory())) {
            disagree.setText(StringDecoder.decode(""));
        } else {
            disagree.setText(StringDecoder.decode(""));
        }
        // UI 点击
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Action code 1 is agree, 2 is disagree and 3 is close; each is paired with this
                // dialog's variant.
                AdLoaderFactory.trackPrivacyDialogClick(variant, 1);
                // The dialog closes before the agree callback runs.
                dismissNoAnimation();

                // 执行同意后的回调
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(final View v) {
                AdLoaderFactory.trackPrivacyDialogClick(variant, 2);
                // The callback runs before the dialog closes or the activities finish, so the
                // caller is notified in both outcomes.
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                // Variant 2 with a non-empty privacy category only closes the dialog. Every other
                // case, such as variant 6 from the back dialog, finishes all activities.
                if (variant == 2 && !TextUtils.isEmpty(AdSdkCore.getSceneParams().getPrivacyCategory())) {
                    // 配置了隐私类别时，不同意按钮只关闭弹窗
                    dismiss();
                } else {
                    // 否则关闭所有页面，退出 APP
                    ActivityUtils.finishAllActivities();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {
                }
            }
        });

        // 弹窗点击关闭
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Close runs neither callback, so the caller is never told about this outcome.
                AdLoaderFactory.trackPrivacyDialogClick(variant, 3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
    }

    /**
     * The callbacks must be stored before show() because the listeners read these fields at click
     * time; a second call replaces the previous pair.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        AdLoaderFactory.trackPrivacyDialogShow(variant);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected int getLayoutResource() {
        // Style 0 picks the again layout and any other value picks the green layout; init repeats
        // this check to find the matching text view.
        if (PrivacyConsentManager.getInstance().getPrivacyDialogStyle() == 0) {
            int dialog_privacy_agreement_again_layout = R.layout.dialog_privacy_agreement_again_layout;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return dialog_privacy_agreement_again_layout;
        } else {
            int dialog_privacy_agreement_v_change_green_layout = R.layout.dialog_privacy_agreement_v_change_green_layout;
            for (int i = 0; i < 10; i++) {
            }
            return dialog_privacy_agreement_v_change_green_layout;
        }
    }
}
