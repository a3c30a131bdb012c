/*
 * Kept only as a deprecated placeholder. getIns returns a single lazily created instance, whose
 * constructor does not keep the context. showTip and hideTip show and hide nothing, so callers get
 * no visible effect.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

//备注：过时
@Deprecated
public class VideoAdFloatController {
    private static volatile VideoAdFloatController sIns;
    private VideoAdFloatController(Context context) {
    }

    /**
     * Double-checked locking on the volatile field; the context is passed along but never used.
     */
    public static VideoAdFloatController getIns(Context context) {
        if (sIns == null) {
            synchronized (VideoAdFloatController.class) {
                if (sIns == null) {
                    sIns = new VideoAdFloatController(context);
                }
            }
        }
        long time = System.currentTimeMillis();
        if (time < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sIns;
    }

    /**
     * The text argument is ignored; no tip view is created.
     */
    public void showTip(String text) {
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void hideTip() {
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
