/*
 * Fans each ad callback out to a replaceable delegate and a fixed list of extra listeners. Every
 * override wraps its call in an Event and passes it to dispatch, which sends it first to the
 * delegate and then to each list entry in order. Callbacks that carry ErrorInfo or ExtraRewardInfo
 * reach only targets that also implement IAdListener2.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

/**
 * Hands each event of an ad on to the caller's listener (the delegate, dropped on destroy) and to the listeners added
 * beside it.
 */
public class AdEventListener implements IAdListener2 {

    /**
     * Not final, because setDelegate can swap it or set it to null; after that, events go only to
     * the list.
     */
    private IAdListener delegate;
    /**
     * Kept as passed rather than copied, so entries added to that list later also receive events.
     * A null list is allowed and simply skipped.
     */
    private final List<IAdListener> listeners;

    public AdEventListener(IAdListener delegate, List<IAdListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    public void setDelegate(IAdListener delegate) {
        this.delegate = delegate;
    }

    private interface Event {
        void send(IAdListener listener);
    }

    private void dispatch(Event event) {
        if (delegate != null) {
            event.send(delegate);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                event.send(listener);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        dispatch(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        dispatch(listener -> listener.onAdFailed(msg));
    }

    @Override
    public void onAdClicked() {
        dispatch(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        dispatch(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        dispatch(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // Plain IAdListener targets receive nothing for this overload, and the no-argument
        // onAdShowFailed is not sent to them in its place.
        dispatch(listener -> {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            }
        });
    }

    @Override
    public void onAdClosed() {
        dispatch(IAdListener::onAdClosed);
    }

    @Override
    public void onVideoFinish() {
        dispatch(IAdListener::onVideoFinish);
    }

    @Override
    public void onRewardFinish() {
        dispatch(IAdListener::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        dispatch(IAdListener::onSkippedVideo);
    }

    @Override
    public void onStimulateSuccess() {
        dispatch(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
        dispatch(listener -> {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraRewardInfo);
            }
        });
    }
}
