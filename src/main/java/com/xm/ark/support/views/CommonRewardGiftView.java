/*
 * A full-screen overlay that plays a gift-opening animation over a translucent dark backdrop and
 * then hides itself. The constructor adds the gift content centred at 228dp square and leaves the
 * overlay hidden. openGiftAnimation starts five view animations together and makes the overlay
 * visible. When the left-top coin animation ends, it notifies the caller and hides the overlay
 * again. The views are found by id in the inflated layout, so the constructor must have run before
 * openGiftAnimation is called.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.views.others.SimpleAnimationListener;

/**
 * 礼物领取动画弹层
 */

public class CommonRewardGiftView extends RelativeLayout {

    public CommonRewardGiftView(Context context) {
        this(context, null);
    }

    public CommonRewardGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts GONE so it takes no space and draws nothing until openGiftAnimation shows it.
        setVisibility(View.GONE);

        // Inflated without attaching, so the layout params built below take effect through
        // addView.
        View giftContentView = LayoutInflater.from(context).inflate(R.layout.scenesdk_common_get_gift_layout, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both sizes replace the WRAP_CONTENT values, which fixes the content at 228dp by 228dp.
        layoutParams.width = PxUtils.dip2px(228f);
        layoutParams.height = PxUtils.dip2px(228f);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(giftContentView, layoutParams);
        // 0x88000000 is black with alpha 0x88, about 53% opaque, which dims whatever lies behind.
        setBackgroundColor(0x88000000);

    }

    public void openGiftAnimation(final IAnimationListener animationListener) {
        // 背景闪动动画
        ((ImageView) findViewById(R.id.scene_ad_sdk_gift_anim_bg)).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_bg));

        // 礼物动画
        ((ImageView) findViewById(R.id.scene_ad_sdk_gift_anim_gift)).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_gift));

        // 大金币
        ((ImageView) findViewById(R.id.scene_ad_sdk_gift_anim_big_coin)).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_big_coin));

        // 左上金币
        ImageView leftTopImageView = (ImageView) findViewById(R.id.scene_ad_sdk_gift_anim_left_top_coin);
        // Only this animation's end drives the callback and the hiding, whatever state the other
        // four animations are in.
        Animation leftTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_left_top_coin);
        leftTopImageView.startAnimation(leftTopAnimation);
        leftTopAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != animationListener) {
                    animationListener.onEnd();
                }
                // The listener is called before the overlay hides, so it runs while the overlay is
                // still visible.
                setVisibility(View.GONE);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        // 右上金币
        ((ImageView) findViewById(R.id.scene_ad_sdk_gift_anim_right_top_coin)).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_right_top_coin));

        // Shown only after all animations have been started.
        setVisibility(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public interface IAnimationListener {
        void onEnd();
    }
}
