/*
 * A shared, stateless consumer that cancels the Lottie animation of whichever view it receives;
 * INSTANCE serves every caller.
 */
package com.test.rommatch.activity;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ValueConsumer;

/**
 * 页面销毁时停掉 Lottie 引导动画
 */
final class BiddingStratifyGroup implements ValueConsumer<LottieAnimationView> {
    static final BiddingStratifyGroup INSTANCE = new BiddingStratifyGroup();

    @Override
    public void accept(LottieAnimationView view) {
        view.cancelAnimation();
    }
}
