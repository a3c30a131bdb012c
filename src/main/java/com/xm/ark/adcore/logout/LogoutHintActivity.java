/*
 * Shows the screen for an account logout that is either still pending or already completed.
 * onCreate picks between a logging-out panel and a logged-out panel from a saved flag and fills
 * that panel's description with a saved timestamp formatted as a date. From the logging-out panel
 * the user can exit, or ask to cancel, which swaps in a confirmation panel. That panel's OK button
 * hands off to LogoutClickListener, which finishes this activity once the request succeeds. The
 * InfoClear UI style swaps several texts for alternate wording, and the back key does not close
 * the screen.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.operation.DeviceOperationManager;

import unnamed.DateFormatter;

/**
 * 注销
 */
public class LogoutHintActivity extends BaseActivity {

    /**
     * onCreate makes only one of the first two panels visible. The cancel panel is shown and
     * hidden in exchange with loggingOutView.
     */
    private View loggingOutView;
    private View loggedOutView;
    private View cancelConfirmView;

    /**
     * Evaluates to 0: 100 / 5 is 20, and 20 shifted right by 18 bits is 0.
     */
    public static final int DEFAULT_VALUE = 100 / 5 >> 18;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);

        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);
        TextView tvLoggingOutTitle = findViewById(R.id.tv_logouting_title);
        TextView tvLoggedOutTitle = findViewById(R.id.tv_logouted_title);
        LogoutUiStyle uiStyle = AdSdkCore.getLogoutUiStyle();

        // Only the InfoClear style replaces these titles and the cancel description. Other styles
        // keep the layout's own text.
        if (uiStyle == LogoutUiStyle.InfoClear) {
            tvLoggingOutTitle.setText(StringDecoder.decode(""));

            tvLoggedOutTitle.setText(StringDecoder.decode(""));

            TextView tvCancelDesc = findViewById(R.id.tv_cancel_desc);
            tvCancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(tvCancelDesc);
        }

        // Medium text weight is applied whatever the style.
        TextViewUtils.setTextMedium(tvLoggingOutTitle);
        TextViewUtils.setTextMedium(tvLoggedOutTitle);
        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));
        // Exit stops the device manager and closes all of the app's activities through
        // logoutAndExit.
        findViewById(R.id.btn_logouting_exit).setOnClickListener(v -> {
            logoutAndExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvLogoutingCancel = findViewById(R.id.btn_logouting_cancel);
        if (AdSdkCore.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tvLogoutingCancel.setText(StringDecoder.decode(""));
        }
        // This button does not cancel yet; it only swaps to the confirmation panel. INVISIBLE
        // keeps the hidden panel's layout space.
        tvLogoutingCancel.setOnClickListener(v -> {

            loggingOutView.setVisibility(View.INVISIBLE);
            cancelConfirmView.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Backing out of the confirmation panel restores the logging-out panel.
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(v -> {

            loggingOutView.setVisibility(View.VISIBLE);
            cancelConfirmView.setVisibility(View.INVISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only this OK button actually starts the cancellation, through LogoutClickListener.
        findViewById(R.id.btn_cancel_ok).setOnClickListener(new LogoutClickListener(this));

        findViewById(R.id.btn_logouted_exit).setOnClickListener(v -> {

            logoutAndExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The flag and the timestamp are read from the same preference file. The flag defaults to
        // false, so a missing key leads to the logged-out panel.
        SharePrefenceUtils preferenceModel = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        boolean loggingOut = preferenceModel.getBoolean(StringDecoder.decode(""), false);
        long loggingOutTime = preferenceModel.getLong(StringDecoder.decode(""));
        // Both branches build the description as a prefix, then the formatted timestamp, then a
        // style-dependent suffix. The logging-out branch adds a second line after a newline.
        if (loggingOut) {
            loggingOutView.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(DateFormatter.format(loggingOutTime, StringDecoder.decode("")));
            if (AdSdkCore.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append("\n");
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append("\n");
                stringBuffer.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouting_desc)).setText(stringBuffer);
        } else {
            loggedOutView.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(DateFormatter.format(loggingOutTime, StringDecoder.decode("")));
            if (AdSdkCore.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouted_desc)).setText(stringBuffer);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * super.onBackPressed is not called, so pressing back leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
    /**
     * The device manager is stopped and released with false before all activities are finished
     * through ActivityUtils. The success listener releases with true instead.
     */
    private void logoutAndExit() {
        DeviceOperationManager.getInstance().setRunning(false);
        DeviceOperationManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
    /**
     * Sets the pending-logout flag on AdSdkCore. LogoutLauncher calls this before it starts the
     * activity.
     */
    public static void markLogoutPending() {
        AdSdkCore.setLogoutPending(true);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
