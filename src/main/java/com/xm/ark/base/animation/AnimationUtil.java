/*
 * Builds a scale-plus-fade set pivoted on the view's centre. Going in, the view grows from 60% to
 * full size while fading from clear to opaque; going out does the reverse. Both take 200 ms.
 */
package com.xm.ark.base.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Dialog animations: grow in from the centre, shrink out to it.
 */
public final class AnimationUtil {

    private static final long DURATION = 200L;

    private AnimationUtil() {
    }

    public static AnimationSet getCenterScaleInAnimation(Context context) {
        return centerScale(0.6f, 1f, 0f, 1f);
    }

    public static AnimationSet getCenterScaleOutAnimation(Context context) {
        return centerScale(1f, 0.6f, 1f, 0f);
    }

    private static AnimationSet centerScale(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true makes the scale and the fade share one interpolator, so they move in step.
        AnimationSet set = new AnimationSet(true);
        // A pivot of 0.5/0.5 relative to the view itself keeps its centre fixed while it scales.
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        return set;
    }
}
