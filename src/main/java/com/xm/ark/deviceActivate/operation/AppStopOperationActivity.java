/*
 * Shows a full-screen stop-of-service notice and keeps the user on it by ignoring the back key, so
 * the exit button is the only way out. That button uses ExitAppClickListener, which closes every
 * activity. The title and detail text come from shared preferences that
 * DeviceOperationManager.handleActivateBean fills. When the screen is destroyed, it clears the
 * manager's running flag, which launchStopActivity set before opening it.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.view.FakeBoldTextView;
import com.quavafen.callshow.StringDecoder;

/**
 * 停止服务页面
 */
public class AppStopOperationActivity extends BaseActivity {
    public static final int INIT_CODE;
    private String titleText;
    private String detailContent;

    static {
        INIT_CODE = 0;
    }

    /**
     * Back is swallowed by not calling super, so the notice cannot be dismissed with the back key.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);
        // 退出应用
        findViewById(R.id.operation_exit_app).setOnClickListener(ExitAppClickListener.INSTANCE);

        // The text is read from preferences rather than from Intent extras, because
        // StartStopActivityTask starts this screen with a bare Intent.
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        titleText = prefenceUtils.getString(StringDecoder.decode(""));
        detailContent = prefenceUtils.getString(StringDecoder.decode(""));
        FakeBoldTextView titleView = findViewById(R.id.operation_title);
        titleView.setText(titleText);
        WebView detailView = findViewById(R.id.operation_detail);
        String mimeType = StringDecoder.decode("");
        String encoding = StringDecoder.decode("");
        // A null base URL and null history URL make the WebView render the stored content as
        // standalone data; the analytics helper on the next line receives the same arguments.
        detailView.loadDataWithBaseURL(null, detailContent, mimeType, encoding, null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(detailView, null, detailContent, mimeType, encoding, null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the flag that launchStopActivity set, so isRunning reports false once the notice
        // screen is gone.
        DeviceOperationManager.getInstance().setRunning(false);
        super.onDestroy();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
