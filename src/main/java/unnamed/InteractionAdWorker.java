/*
 * Loads and shows a ByteDance open ad SDK interstitial (TTInteractionAd) as a bidding loader.
 * onLoadStart requests the ad for the built slot and keeps the ad and its listener in fields;
 * doShow later presents it on an activity. A load failure hands off to the next source and records
 * a failure stat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 插屏广告加载器
 */
public class InteractionAdWorker extends BiddingAdLoader {


    private TTInteractionAd interactionAd;

    public InteractionAdWorker(Context context, AdSource info,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener,
                        AdWorkerParams adWorkerParams, String requestId) {
        super(context, info, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing does nothing until a load has succeeded and an activity is given. The listener
        // is set again before the ad is shown.
        if (interactionAd != null && activity != null) {
            interactionAd.setAdInteractionListener(adInteractionListener);
            interactionAd.showInteractionAd(activity);
        }
    }

    @Override
    protected String getBiddingToken2() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    /**
     * Created in onInteractionAdLoad and reused by doShow; it stays null until a load succeeds.
     */
    private TTInteractionAd.AdInteractionListener adInteractionListener;

    @Override
    protected void onLoadStart() {
        createTtAdNative().loadInteractionAd(buildAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // The next source is tried first; the failure stat then combines the error code
                // and the message.
                loadNext();
                loadFailStat(StringHelper.format("AA==", StringHelper.valueOf(code), message));

            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                interactionAd = ad;
                // Request ids are taken from the ad's media extra info before the listeners are
                // attached and onAdLoaded is reported. Each listener callback forwards only when
                // adListener is non-null.
                setRequestIds(interactionAd.getMediaExtraInfo());
                //设置下载监听
                ad.setDownloadListener(new AdDownloadListener(InteractionAdWorker.this));
                adInteractionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                };
                ad.setAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

}
