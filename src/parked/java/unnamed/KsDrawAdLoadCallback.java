/*
 * Receives the draw-ad load result from the ad SDK's KsLoadManager and reports it through the
 * loader that owns it. On success it keeps the first ad in the owner, registers a listener that
 * forwards show and click events to the owner's listener, and sets the owner's own interaction
 * listener on the ad before announcing the load. An empty result or an SDK error takes the same
 * failure path: the owner is asked to load next, then told the load failed. Video play events are
 * received but forward nothing.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

/**
 * 描述：快手信息流广告加载回调
 */
class KsDrawAdLoadCallback implements KsLoadManager.DrawAdListener {

    /**
     * All state lives in the loader; this callback keeps only this reference.
     */
    final DrawAdLoader owner;

    KsDrawAdLoadCallback(DrawAdLoader loader) {
        owner = loader;
    }


    //*******************************************************************************
    //*********************************快手广告相关回调*********************************
    //*******************************************************************************

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        StringDecoder.decode("");
        // Only the first ad is used; a null or empty list, or a null first element, counts as a
        // failed load.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            // Must run before getMAd() below, which reads the ad set here.
            owner.setMAd(list.get(0));
            // Only show and click are forwarded; each checks the owner's listener for null since
            // none may be set.
            owner.registerInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdShow() {
                    StringDecoder.decode("");
                    if (owner.getMListener() != null) {
                        owner.getMListener().onAdShowed();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                //点击，打开广告详情
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    if (owner.getMListener() != null) {
                        owner.getMListener().onAdClicked();
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    StringDecoder.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayError() {
                    StringDecoder.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecoder.decode("");
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
            // The ad itself gets the owner's onKsAdInteractionListener, separate from the listener
            // registered just above.
            owner.getMAd().setAdInteractionListener(owner.onKsAdInteractionListener);
            if (owner.getMListener() != null) {
                // Announced only after the ad and both listeners are in place.
                owner.getMListener().onAdLoaded();
            }
        } else {
            // loadNext runs before the failure is reported, in both failure paths.
            owner.loadNext();
            owner.onAdLoadFailed(StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onError(int i, String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        owner.loadNext();
        // The failure text joins the SDK's error code, converted to a string, with its message.
        owner.onAdLoadFailed(MessageFormatter.concat("", MessageFormatter.intToString(i), s));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
