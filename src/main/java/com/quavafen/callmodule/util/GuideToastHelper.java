/*
 * Shows two kinds of toast. One is a throttled HTML guide toast that reuses a single Toast holding
 * a GuideToastView, built once in the static initialiser. The other is a centred message toast
 * built from the toast_mine_sync layout on every call. Each method prints and swallows any
 * exception, so a failure to show never reaches the caller.
 */
package com.quavafen.callmodule.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.GuideToastView;
import com.quavafen.callshow.StringDecoder;

import unnamed.AdLoaderFactory;

public class GuideToastHelper {
    /**
     * Starts at 0, so the first call is never throttled.
     */
    private static long lastToastTime;
    /**
     * Stays null if the static initialiser fails. showHtmlToast then throws inside its try and
     * shows nothing.
     */
    private static Toast toast;

    static {
        try {
            toast = new Toast(Utils.getApp());
            toast.setView(new GuideToastView(Utils.getApp()));
            // 1 is Toast.LENGTH_LONG.
            toast.setDuration(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty text is ignored. Otherwise the text is shown only if more than 5000 ms have
     * passed since the last shown guide toast; calls rejected by the throttle do not move
     * lastToastTime.
     */
    public static void showHtmlToast(String s) {
        if (TextUtils.isEmpty(s)) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        try {
            long now = System.currentTimeMillis();
            // at most one guide toast every five seconds
            if (now - lastToastTime > 5000L) {
                lastToastTime = now;
                // The cast holds because the static initialiser set a GuideToastView as this
                // toast's view.
                GuideToastView guideToastView = (GuideToastView) toast.getView();
                guideToastView.setHtmlContent(s);
                // Placed at the top of the screen, moved down by dp2px applied to 140.
                toast.setGravity(Gravity.TOP, 0, AdLoaderFactory.dp2px(Utils.getApp(), 140));
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Not throttled; each call inflates a new view and creates a new Toast, so rapid calls queue
     * several toasts.
     */
    public static void showCenterToast(CharSequence sequence) {
        try {
            View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_mine_sync, (ViewGroup) null);
            TextView messageView = (TextView) view.findViewById(R.id.tv_message);
            messageView.setText(sequence);
            Toast centerToast = new Toast(Utils.getApp());
            ((WindowManager) Utils.getApp().getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getHeight();
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.setDuration(1);
            centerToast.setView(view);
            centerToast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {
        }

        if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logBrandCheck() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
