/*
 * A guide screen for the HarmonyOS auto-start settings. start opens it from any context with a
 * type extra. onCreate fills the tips text with the app's label through HosStartTextConsumer, and
 * any tap on the root closes it.
 */
package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.RequestResult;

/**
 * 鸿蒙系统的自启动引导页：说明要在“应用启动管理”中为本应用打开的开关，点一下关闭
 */
public class HosAutoStartGuideActivity extends AppCompatActivity {
    /**
     * Extra key also used by HosGuideActivity's start.
     */
    static final String EXTRA_TYPE = "type";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HosAutoStartGuideActivity.class);
        // A new-task flag lets a non-activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_autostart_guide);
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        RequestResult.of((TextView) findViewById(R.id.tips_tv1)).consume(new HosStartTextConsumer(this, appName));
        // A tap anywhere on the root dismisses the guide.
        findViewById(R.id.root).setOnClickListener(v -> finish());
    }
}
