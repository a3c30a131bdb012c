package com.xm.ark.adcore.core;

/**
 * What an {@link AdWorker} tells its caller about one ad: loaded or failed, shown, clicked, closed and, for videos,
 * finished, skipped and rewarded.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
