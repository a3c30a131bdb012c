/*
 * Receives native ad load results for a KsNativeFeedAd and writes them into that owner's fields.
 * An error or an unusable result calls owner.onNext and then loadFailStat. On success only the
 * first ad is kept; it is wrapped with the owner's position config and adListener is told the ad
 * loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.KuaishouNativeAd;

import java.util.List;

class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    final KsNativeFeedAd owner;

    NativeAdLoadListener(KsNativeFeedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        StringDecoder.decode("");
        owner.onNext();
        owner.loadFailStat(StringUtils.concat("", StringUtils.valueOf(code), message));
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null list, an empty list or a null first element all count as failure. Any ads after
        // the first are ignored.
        if (null == list || list.isEmpty() || null == list.get(0)) {
            owner.onNext();
            owner.loadFailStat(StringDecoder.decode(""));
            return;
        }
        KsNativeAd ksNativeAd = list.get(0);
        // Both the raw ad and its wrapper are stored before onAdLoaded fires, so the owner holds
        // them when the listener runs.
        owner.ksNativeAd = ksNativeAd;
        owner.ad = new KuaishouNativeAd(ksNativeAd, owner.positionConfigItem);
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
