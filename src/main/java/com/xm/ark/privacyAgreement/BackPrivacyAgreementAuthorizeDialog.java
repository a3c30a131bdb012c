/*
 * Shows a consent dialog, which the back key cannot cancel, after the static showDialog factory
 * attaches the agree and disagree callbacks. Tapping agree logs a click under screen code 5 and
 * opens PrivacyAgreementAgainDialog with variant 6. Only that second dialog's agree closes this
 * one and runs the stored agree callback. Its disagree runs the stored disagree callback without
 * this class dismissing itself. Tapping disagree here closes this dialog without animation and
 * runs the disagree callback directly. Either callback may be null and is then skipped.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.AdLoaderFactory;

/**
 * 返回时的隐私政策授权确认弹窗
 *
 */
public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {

    /**
     * Set only by showDialog, so a dialog built directly through the constructor has no callbacks
     * and its buttons just track and close.
     */
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The callbacks are assigned before show() so the listeners set up in init find them at click
     * time; the show is tracked with code 5, the same screen code the click events use.
     */
    public static void showDialog(Activity activity, Runnable agreeCallback, Runnable disagreeCallback) {
        BackPrivacyAgreementAuthorizeDialog dialog = new BackPrivacyAgreementAuthorizeDialog(activity);
        dialog.agreeCallback = agreeCallback;
        dialog.disagreeCallback = disagreeCallback;
        dialog.show();
        AdLoaderFactory.trackPrivacyDialogShow(5);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the layout whose agree and disagree views init looks up; if either id is missing,
     * findViewById returns null and setting its listener throws.
     */
    @Override
    protected int getLayoutResource() {
        int dialog_back_privacy_agreement_authorize_layout = R.layout.dialog_back_privacy_agreement_authorize_layout;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    protected void init() {
        // 不允许回退键关闭弹窗
        setCancelable(false);

        // UI 点击
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Action 1 marks agree under screen code 5; the disagree handler below logs action
                // 2.
                AdLoaderFactory.trackPrivacyDialogClick(5, 1);
                // 再次弹出隐私确认弹窗
                new PrivacyAgreementAgainDialog(v.getContext(), 6).showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        // This dialog closes only after the second confirmation, so closing that
                        // dialog with its close button leaves this one showing with no callback
                        // run.
                        dismissNoAnimation();

                        // 执行同意后的逻辑
                        if (agreeCallback != null) {
                            agreeCallback.run();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // 执行不同意后的逻辑
                        if (disagreeCallback != null) {
                            disagreeCallback.run();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {
                }
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(final View v) {
                AdLoaderFactory.trackPrivacyDialogClick(5, 2);
                // The dialog is dismissed before the callback, so the callback runs with this
                // dialog already gone.
                dismissNoAnimation();

                // 执行不同意后的回调
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
    }
}
