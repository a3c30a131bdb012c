/*
 * Switches the status bar text between dark and light by setting or clearing only the
 * light-status-bar flag on the window's decor view, keeping its other system UI flags.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarFontHelper {

    /**
     * 设置状态栏文字为深色（dark 为 true）或浅色
     */
    public static void setDarkFont(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
