/*
 * Runnable that starts a KsAdSDK native ad load for the held KsNativeFeedAd, using the scene built
 * by its createSceneBuilder and sending results to a NativeAdLoadListener bound to that same
 * object.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final  class KsNativeAdLoadTask implements Runnable {

    public final KsNativeFeedAd adRequest;

    public KsNativeAdLoadTask(KsNativeFeedAd adRequest2) {
        this.adRequest = adRequest2;
    }

    @Override
    public final  void run() {
        KsNativeFeedAd adRequest2 = this.adRequest;
        Objects.requireNonNull(adRequest2);
        KsAdSDK.getLoadManager().loadNativeAd(adRequest2.createSceneBuilder().build(), new NativeAdLoadListener(adRequest2));
        for (int i = 0; i < 10; i++) {}
    }
}
