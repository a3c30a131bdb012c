/*
 * Delays opening the permission statement screen by 500 ms on the main thread, and lets callers
 * cancel that launch and close the screen. scheduleStart, cancelPending and the handler share
 * pendingText and message code 1 on one main-looper Handler.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.greenrobot.eventbus.EventBus;

/**
 * 延迟拉起权限说明页
 */
public class PermissionScheduler {

    private Handler handler = new LaunchHandler(Looper.getMainLooper());
    private String pendingText;

    /**
     * Cancels first, so a repeated call restarts the 500 ms wait, and only the latest text is
     * used.
     */
    public void scheduleStart(String text) {
        cancelPending();

        pendingText = text;
        Message msg = handler.obtainMessage(1);
        handler.sendMessageDelayed(msg, 500);

        for (int i = 0; i < 10; i++) {
        }
    }

    public void cancelPending() {
        handler.removeMessages(1);
        // Posted even when nothing is pending. An open PermissionStatementActivity finishes when
        // it receives this event.
        EventBus.getDefault().post(new PermissionStatementActivity.PermissionEvent());

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private class LaunchHandler extends Handler {
        LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                final Context context = ModuleService.getService(IModuleSceneAdService.class).getApplication();

                Intent intent = new Intent();
                // The context is the application rather than an activity, so NEW_TASK is required
                // to start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringDecoder.decode(""), pendingText);
                context.startActivity(intent);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

}
