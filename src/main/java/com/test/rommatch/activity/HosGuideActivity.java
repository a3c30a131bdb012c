/*
 * A guide screen that opens over the system settings. start launches it in a new task with the
 * type extra, and taps on its root go to HosGuideClickListener.
 */
package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

/**
 * 鸿蒙系统的权限引导页：盖在系统设置上，点一下关闭
 */
public class HosGuideActivity extends AppCompatActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HosGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Reuses HosAutoStartGuideActivity's key, so both guides carry the type under one name.
        intent.putExtra(HosAutoStartGuideActivity.EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_guide);
        findViewById(R.id.root).setOnClickListener(new HosGuideClickListener(this));
    }
}
