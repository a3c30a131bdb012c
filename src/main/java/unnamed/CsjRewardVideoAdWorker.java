/*
 * Loads and shows a rewarded video ad through the ByteDance open ad SDK as one BiddingAdLoader.
 * onLoadStart requests the ad with the inherited buildAdSlot. When the ad arrives, it and its
 * interaction listener are kept in fields, and doShow attaches that listener and plays the ad in
 * the given activity. A load failure passes to the next loader with a failure stat. A playback
 * error hides the tip and reports a show failure. A reward reaches adListener only when the SDK's
 * verify callback says it was verified.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjRewardVideoAdWorker extends BiddingAdLoader {
    /**
     * Stays null until onRewardVideoAdLoad runs. doShow skips the show while it is null, and
     * getAdvertisersInformation throws if it is called before a load.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Created once per load and set on the ad again in doShow, so the current callbacks are
     * attached at show time.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public CsjRewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * If the ad or the activity is missing, nothing plays and adListener hears nothing.
     */
    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        if (1L << 26 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * Returns null only when the invoked method itself returns null. A missing ad, field or method
     * throws to the caller instead.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject tempinfo = null;
        // Reads the ad's internal info object via reflection
        Field ad = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        ad.setAccessible(true);
        Object ag = ad.get(rewardVideoAd);
        // The method takes no arguments, and its result is cast to JSONObject, so any other return
        // type throws ClassCastException.
        Method m = ag.getClass().getDeclaredMethod(StringDecoder.decode(""));
        tempinfo = (JSONObject) m.invoke(ag);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");

        return tempinfo;
    }

    /**
     * Always reports this worker's ad as a video.
     */
    @Override
    protected boolean isVideo() {
        if (1L << 26 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return true;
    }

    @Override
    protected String getBiddingToken2() {
        // The token comes from the same inherited slot that onLoadStart loads, with 7 as the last
        // argument, where the full-screen worker passes 8.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        for (int i = 0; i < 10; i++)
            ;

        return token;
    }

    @Override
    protected void onLoadStart() {
        // Starts an asynchronous load. Every outcome arrives only through the listener callbacks
        // below.
        createTtAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                adWorker.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Hands over to the next loader before it records the failure, using the code as
                // text and the SDK's message.
                loadNext();
                loadFailStat(StringHelper.format("AA==", StringHelper.toText(code), msg));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                adWorker.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The ad is stored first, because setRequestIds and the callbacks read it through
                // this field.
                rewardVideoAd = ad;
                setRequestIds(rewardVideoAd.getMediaExtraInfo());
                // Uses AppDownloadListener, where the full-screen worker uses AdDownloadListener.
                rewardVideoAd.setDownloadListener(new AppDownloadListener(adWorker));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, or is an empty string when there are no
                        // params.
                        VideoAdFloatController.getIns(application).showTip(adWorker.params != null ? adWorker.params.getVideoTips() : "");
                        if (1L << 26 > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");

                    }

                    @Override
                    public void onAdClose() {
                        CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                        adWorker.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // onRewardFinish comes before onAdClosed on every close, whether or
                            // not a reward was verified.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                        adWorker.toString();
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Completion hides the tip that onAdShow showed. onVideoError hides it as
                        // well, but the close and skip callbacks here do not.
                        VideoAdFloatController.getIns(application).hideTip();
                        for (int i = 0; i < 10; i++)
                            ;

                    }

                    // On a playback failure, the tip is hidden, a show-failure stat is recorded,
                    // and then adListener is told the show failed.
                    @Override
                    public void onVideoError() {
                        CsjRewardVideoAdWorker adWorker = CsjRewardVideoAdWorker.this;
                        adWorker.toString();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");

                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        StringDecoder.decode("");
                        // A reward counts only when rewardVerify is true. The amount, name and
                        // error details are not used.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                                System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i1, Bundle bundle) {
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if (1L << 26 > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");

                    }
                };
                // Set on the ad right after loading, and again in doShow.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // onAdLoaded comes last, once the ad and its listener are stored.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (1L << 26 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");

            }

            @Override
            public void onRewardVideoCached() {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (1L << 26 > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");

            }
        });
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");

    }
}
