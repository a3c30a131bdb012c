/*
 * Implements every IAdListener2 callback as an empty method, so a subclass overrides only the ones
 * it needs and the rest are silently ignored.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;

/**
 * An {@link IAdListener2} that does nothing: callers override what they want to hear.
 */
public abstract class AdInteractionListener implements IAdListener2 {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    /**
     * Separate from the no-argument overload above, since AdEventListener dispatches each one on
     * its own. A subclass that cares about show failures should override both.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
    }
}
