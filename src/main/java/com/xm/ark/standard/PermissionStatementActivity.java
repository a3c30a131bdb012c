/*
 * Shows a full-width strip at the top of the screen with the explanation text from the launch
 * intent. It closes itself when PermissionScheduler.cancelPending posts a PermissionEvent, or when
 * an outside touch reaches it. It is subscribed to the event bus only from onCreate to onDestroy,
 * so events posted after it is destroyed do not reach it.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 权限说明弹窗
 */
public class PermissionStatementActivity extends Activity {
    public static final String extraText;

    static {
        StringDecoder.decode("");
        extraText = StringDecoder.decode("");
    }

    public static class PermissionEvent  extends BaseEvent{};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NOT_TOUCHABLE and NOT_TOUCH_MODAL let touches pass to the windows underneath, such as
        // the system permission prompt. WATCH_OUTSIDE_TOUCH requests ACTION_OUTSIDE events, which
        // dispatchTouchEvent uses to close the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setContentView(R.layout.sceneadsdk_permission_statement);

        Intent data = getIntent();
        // A missing or empty extra keeps the layout's default text.
        String content = data.getStringExtra(extraText);
        if (!TextUtils.isEmpty(content)) {
            TextView textView = findViewById(R.id.text);
            textView.setText(content);
        }
        EventBusUtil.register(this);

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * MAIN thread mode makes finish run on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        finish();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Finishes the activity but still passes the event on to the default dispatch below.
        if (action == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        boolean result = super.dispatchTouchEvent(ev);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
