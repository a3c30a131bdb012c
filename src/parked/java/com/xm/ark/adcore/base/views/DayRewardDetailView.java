/*
 * Floating view that counts two numbers, an extra reward and a total coin balance, up from start
 * values to final values over 700 ms. showRewardCoins stores both ranges and starts one
 * ValueAnimator, created lazily and reused. Each frame interpolates both numbers with the same
 * fraction. At the end the registered AnimListener is notified through a cast to
 * DayRewardFloatView, and setFlipped mirrors the view about its vertical axis.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

public class DayRewardDetailView extends RelativeLayout {

    /**
     * evaluate truncates start + fraction*(end-start) to int, e.g. fraction 0.5 from 10 to 25
     * gives 17.5, shown as 17.
     */
    private IntEvaluator evaluator = new IntEvaluator();

    private TextView extraRewardText;
    private TextView totalCoinText;
    private View detailTextLayout;

    private ValueAnimator animator;

    /**
     * Target values shown when the animation ends. The start fields hold where counting begins.
     */
    private int curRewardCoin;
    private int startRewardCoin;
    private int curTotalCoin;
    private int startTotalCoin;

    private AnimListener animListener;

    public DayRewardDetailView(Context context) {
        this(context, null);
    }

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the views found below are children of this view.
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        extraRewardText = findViewById(R.id.extra_reward);
        totalCoinText = findViewById(R.id.total_coin);
        detailTextLayout = findViewById(R.id.detail_text_layout);
    }

    private void startAnimation() {
        if (animator == null) {
            // Animates 0 to 1 only to get a fraction. Values are read from the fields on each
            // frame, so a range changed mid-animation shows on the next frame.
            animator = ObjectAnimator.ofInt(0, 1);
            animator.setDuration(700);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(valueAnimator -> {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                int rewardValue = evaluator.evaluate(animatedFraction, startRewardCoin, curRewardCoin);
                extraRewardText.setText(String.valueOf(rewardValue));
                int totalCoinValue = evaluator.evaluate(animatedFraction, startTotalCoin, curTotalCoin);
                totalCoinText.setText(String.valueOf(totalCoinValue));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener must be a DayRewardFloatView, because any other AnimListener
                    // implementation fails the cast here.
                    if (animListener != null) {
                        ((DayRewardFloatView)animListener).onRewardAnimationEnd();
                    }
                    for (int i=0; i<10; i++) {}
                }
            });
        }
        // A call while running does not restart; the animation continues from its current fraction
        // toward the new values.
        if (!animator.isRunning()) {
            animator.start();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getCurRewardCoin() {
        int rewardCoin = curRewardCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardCoin;
    }

    /**
     * Has no methods; the end notification goes through the cast above.
     */
    public interface AnimListener {
    }

    public int getCurTotalCoin() {
        int totalCoin = curTotalCoin;
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return totalCoin;
    }

    /**
     * true resets both rotations to 0. false turns this view and the text layout 180 degrees about
     * Y each, so the text, turned twice, reads unmirrored on the flipped background.
     */
    public void setFlipped(boolean b) {
        if (b) {
            setRotationY(0);
            detailTextLayout.setRotationY(0);
        } else {
            setRotationY(180);
            detailTextLayout.setRotationY(180);
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets both ranges before starting, because the animator reads the fields on each frame.
     */
    public void showRewardCoins(int startRewardCoin, int finalRewardCoin, int startTotalCoin, int finalTotalCoin) {
        this.curRewardCoin = finalRewardCoin;
        this.curTotalCoin = finalTotalCoin;
        this.startRewardCoin = startRewardCoin;
        this.startTotalCoin = startTotalCoin;
        startAnimation();
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAnimListener(AnimListener listener) {
        this.animListener = listener;
        for (int i=0; i<10; i++) {}
    }

    /**
     * Changes only the target total, which appears only on the next frame of a running animation.
     */
    public void setCurTotalCoin(int curTotalCoin) {
        this.curTotalCoin = curTotalCoin;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
