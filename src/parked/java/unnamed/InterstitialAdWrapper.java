/*
 * Wraps a KsInterstitialAd in the bidding loader. Loading is handed to a task that runs through
 * runIfSdkReady. Showing attaches the stored interaction listener and applies the mute setting.
 * eCPM support relies on reading the ad's first AdInfo by reflection. doShow does nothing until
 * interstitialAd is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;

public class InterstitialAdWrapper extends KsBiddingAdLoader {
    /**
     * Nothing in this class assigns it. doShow returns early while it is null, and
     * getAdvertisersInformation throws NullPointerException.
     */
    KsInterstitialAd interstitialAd;
    /**
     * Reattached on every doShow call, just before the ad is shown.
     */
    KsInterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdvertId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkAdvertId);
    }

    @Override
    protected void doShow(final Activity activity) {

        // A missing ad or activity makes show a silent no-op, with no failure callback.
        if (interstitialAd == null || activity == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig
                .Builder()
                .build();

        interstitialAd.setAdInteractionListener(interactionListener);
        // mutedConfig 0 keeps the SDK default sound, 1 disables sound, and any other value enables
        // it.
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(mutedConfig != 1);
        }
        interstitialAd.showInterstitialAd(activity, config);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.INTERACTION;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The private field name is decoded at runtime. If the ad class has no such field,
        // NoSuchFieldException propagates through the declared Throwable.
        Field adTemplage = interstitialAd.getClass().getDeclaredField(StringDecoder.decode("Tw=="));
        adTemplage.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplage.get(interstitialAd);
        AdInfo adInfo = null;
        // Only the first AdInfo is used; a null template or an empty list yields null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    protected void onLoadStart() {
        // The load task gets this wrapper and runs only through runIfSdkReady, so loading waits on
        // the base class's readiness check.
        runIfSdkReady(new InterstitialLoadTask(this));

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
