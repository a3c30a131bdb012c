/*
 * An adapter that implements all three Animation.AnimationListener callbacks, so subclasses
 * override only the ones they need.
 */
package com.xm.ark.support.views.others;

import android.os.Build;
import android.view.animation.Animation;

/**
 * 动画监听的适配器
 */

public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * CommonRewardGiftView overrides only this callback, to notify its own listener and hide
     * itself.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
