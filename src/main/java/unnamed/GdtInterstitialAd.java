/*
 * Adapts an UnifiedInterstitialAD to the activity-bound bidding loader. onLoadStart builds the SDK
 * object with a callback listener, an optional bid id and an optional mute setting, then starts a
 * full-screen load. The SDK callbacks feed the shared adListener: loaded, shown, clicked, video
 * finished, and reward finished then closed. A load failure calls loadNext and then loadFailStat.
 * The interstitialAd field is set in onLoadStart and read by every other method, and all but
 * getAdvertisersInformation do nothing while it is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 优量汇插屏广告
 */
public class GdtInterstitialAd extends ActivityBiddingAdLoader {

    /**
     * Created on each onLoadStart that has an activity. It stays null if no load was started.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Reports the loss with the given eCPM in cents and the winner name. The second argument is
     * always the fixed 1. It does nothing when no ad object exists.
     */
    @Override
    protected void notifyBidLoss(String winnerSDK, int ecpmCents) {
        if (interstitialAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            interstitialAd.sendLossNotification(ecpmCents, 1, winnerSDK);
        }
    }

    /**
     * The base cleanup runs first, then the SDK object is released. This is safe to call before
     * any load because of the null check.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Shows on the activity passed in here, which may differ from the activity used to load. It
     * does nothing if no ad object was created.
     */
    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The first field is read from the grandparent class of the SDK object's runtime class,
        // and the last from the superclass of obj4's class. If interstitialAd or any hop is null,
        // the next getClass() call throws NullPointerException, and it reaches the caller through
        // the throws Throwable.
        Object obj1 = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(""));
        Object obj2 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decode("")
        );
        Object obj3 = FieldHelp.getField(obj2, obj2.getClass(), StringDecoder.decode(""));
        Object obj4 = FieldHelp.getField(obj3, obj3.getClass(), StringDecoder.decode(""));
        JSONObject adJsonObject = (JSONObject) FieldHelp.getField(obj4, obj4.getClass().getSuperclass(),
                StringDecoder.decode("")
        );
        return adJsonObject;
    }

    /**
     * Returns true, which matches onADReceive passing the SDK's eCPM and eCPM level to
     * applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    /**
     * Sends the inherited winEcpmCents value as the winning price. Nothing is sent if no ad object
     * exists.
     */
    @Override
    protected void notifyBidWin() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpmCents);
        }
    }

    /**
     * The SDK constructors need an Activity. With no activity, the loader moves on to the next
     * source, records the failure, shows a toast only in debug mode, and never creates an ad
     * object.
     */
    @Override
    protected void onLoadStart() {
        if (activity == null) {
            String errorMsg = StringDecoder.decode("");
            loadNext();
            loadFailStat(errorMsg);
            if (AdSdkCore.getSceneParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The callbacks read the interstitialAd field. It is assigned below before
        // loadFullScreenAD runs, so it is set by the time the SDK calls back.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The price is applied and loadSucceed is set before onAdLoaded fires, so the
                // listener already sees the bid price and the success flag.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received, so no video events
                // are reported before that. Of these video callbacks, only completion reaches
                // adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                    }

                    // Video completion is forwarded as onVideoFinish.
                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecoder.decode("");
                        if (adError != null) {
                            String msg = StringDecoder.decode("") + adError.getErrorMsg()
                                    + StringDecoder.decode("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                    }
                });
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");
            }

            // Closing reports onRewardFinish before onAdClosed, so a listener that waits for the
            // reward gets it before the close.
            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            // The failure is reported first, then the loader moves to the next source, then the
            // failure is recorded with the error code and message joined by a separator. The
            // adError argument is used without a null check.
            @Override
            public void onNoAD(AdError adError) {
                requestReport("", 0, 3);
                StringDecoder.decode("");
                adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
            }
        };
        // When a bid id is present, the bidding constructor is used with null as its fourth
        // argument. Otherwise the plain constructor is used.
        if (!TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidId);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        }
        // A mutedConfig of 0 keeps the SDK defaults, and 1 mutes both autoplay and the detail
        // page. Any other nonzero value, for example 2, gives isMuted false and so sets both to
        // unmuted.
        if(null != interstitialAd && mutedConfig != 0){
            boolean isMuted = (mutedConfig == 1);
            VideoOption vo = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAd.setVideoOption(vo);
        }
        // Starts the load. Results arrive only through the listener above.
        interstitialAd.loadFullScreenAD();
    }
}
