/*
 * Autostart guide screen that fills three tip lines from HTML string resources; the third line is
 * formatted with this app's label. Half a second after creation it posts a MoveTaskToFrontRunnable
 * for its own task through MainThreadPoster. A click closes the screen and then reports the view
 * to the Sensors Data tracker.
 */
package com.test.rommatch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoUtils;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    private final List<String> permissions2 = new ArrayList<>(10);

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label comes from the application context and this package name, and only the third
        // tip's format string uses it.
        final String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);
        TextView tipsTv1 = findViewById(R.id.tips_tv1);
        tipsTv1.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        TextView tipsTv2 = findViewById(R.id.tips_tv2);
        tipsTv2.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        TextView tipsTv3 = findViewById(R.id.tips_tv3);
        tipsTv3.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, appName), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The id is read now, so the runnable that runs 500 ms later moves this activity's own
        // task.
        final int taskId = getTaskId();
        MainThreadPoster.postDelayed(new MoveTaskToFrontRunnable(this, taskId), 500L);
    }
}
