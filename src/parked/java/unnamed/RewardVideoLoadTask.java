/*
 * Runnable that starts a KsAdSDK reward video load for one request, building the scene from it and
 * sending results to a RewardVideoCallback.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

/**
 * 直接通过 loadManager 加载激励视频
 */
public final class RewardVideoLoadTask implements Runnable {
    public final RewardRequest worker;

    public RewardVideoLoadTask(RewardRequest worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        RewardRequest request = this.worker;
        // Fails at once if no request was given.
        Objects.requireNonNull(request);
        KsAdSDK.getLoadManager().loadRewardVideoAd(request.createSceneBuilder().build(), new RewardVideoCallback(request));
    }
}
