package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar: its height, and screens and dialogs drawn under it.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Draws the activity under a see-through status bar, unless {@code keepStatusBar} is set. */
    public static void setTranslate(Activity activity, boolean keepStatusBar) {
        if (keepStatusBar) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Lets a full-screen dialog draw under the status bar. */
    public static void translateDialog(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Gives the view that stands in for the status bar the status bar's height. */
    public static void setFadeStatusBarHeight(Context context, View fadeStatusView) {
        if (fadeStatusView == null) {
            return;
        }
        ViewGroup.LayoutParams params = fadeStatusView.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(context.getResources());
            fadeStatusView.setLayoutParams(params);
        }
    }

    /** Colours the status bar (dark icons on a light bar when asked) and the navigation bar (-1: left as it is). */
    public static void setStatusBar(Activity activity, boolean darkIcons, int navigationBarColor, int statusBarColor) {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != -1) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (darkIcons) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
