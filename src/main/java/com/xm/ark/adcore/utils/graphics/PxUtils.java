package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/**
 * 像素与 dp 互换（按系统屏幕密度）
 */
public final class PxUtils {

    private PxUtils() {
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
