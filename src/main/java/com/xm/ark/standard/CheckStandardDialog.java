/*
 * Shows a fixed-width modal dialog with a self-check result message, which the user can close only
 * with its OK or close button. showWithText stores the message before calling show, so onCreate
 * can copy it into the result text view. A Dialog runs onCreate only on its first show, so calling
 * showWithText again on the same instance stores the new message but does not refresh the text
 * already shown.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;
import com.xm.ark.adcore.utils.graphics.PxUtils;

/**
 * 自检结果弹窗
 */
public class CheckStandardDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Read only in onCreate; null keeps the layout's own result text.
     */
    private String message;

    public CheckStandardDialog(Context context) {
        super(context, R.layout.scenesdk_standard_auto_check_dialog);
    }

    /**
     * Not calling super means the back key never dismisses the dialog, which matches
     * setCancelable(false) in onCreate.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ok_btn) {
            dismiss();

        } else if (i == R.id.close_btn) {
            dismiss();
        }
        // Runs after the dismiss branches, so every click is reported to the analytics tracker,
        // including clicks on views other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 305 dp is converted to pixels for the current screen density, and dimAmount 0.8 darkens
        // the content behind the dialog.
        params.width = PxUtils.dip2px(305);
        params.dimAmount = 0.8f;
        window.setAttributes(params);

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);

        if (message != null) {
            TextView textView = findViewById(R.id.result);
            textView.setText(message);
        }

        setCancelable(false);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void showWithText(String message) {
        this.message = message;
        super.show();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
