/*
 * Loads and shows a full-screen video ad through the ByteDance open ad SDK as one BiddingAdLoader.
 * onLoadStart builds a slot with buildAdSlot6 and starts an asynchronous load. On success, the ad
 * and a freshly built interaction listener are kept in fields, and doShow later reattaches that
 * listener and plays the ad. A load error hands control to the next loader and records a failure
 * stat. getBiddingToken2 uses the same slot builder, so the bid token and the load request
 * describe the same placement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 全屏视频广告
 */
public class CsjFullScreenVideoAdWorker extends BiddingAdLoader {
    /**
     * Stays null until onFullScreenVideoAdLoad runs. doShow skips the show while it is null, and
     * getAdvertisersInformation reads it without a check, so that method throws if it is called
     * before a load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built at load time and set on the ad both then and again in doShow, so the same callbacks
     * are attached when the ad plays.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoAdWorker(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adsource, positionItem, adListener, params, positionId);
    }

    /**
     * Builds the slot that both loading and bid-token requests use: the position id as code id, a
     * 500 by 500 express size, deep links allowed and vertical orientation. applyPrimeRit adjusts
     * the builder just before build.
     */
    private AdSlot buildAdSlot6() {
        //您可以使用 AdSlot.Builder 类型参数设置更多信息，参数说明请查看 AdSlot 类。
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // The bid price is attached only when it is non-empty, so without a bid result the slot is
        // built as a plain request.
        if (!TextUtils.isEmpty(bidPrice)) {
            builder.withBid(bidPrice);
        }
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slot;
    }

    /**
     * A fresh download listener and the stored interaction listener are set before the show, which
     * uses the GAME_GIFT_BONUS scene. If the ad or the activity is null, nothing is shown and
     * adListener gets no callback.
     */
    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Reads advertiser details from the loaded ad by reflection. The code opens a private field of
     * the ad object, calls a no-argument method on that field's value and casts the result to
     * JSONObject. A null ad, a missing field or method, or a different return type all surface as
     * an exception thrown to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));

        declaredField.setAccessible(true);

        Object advert = declaredField.get(fullScreenVideoAd);

        java.lang.reflect.Method method = advert.getClass().getDeclaredMethod(StringDecoder.decode(""));

        JSONObject jsonObject = (JSONObject) method.invoke(advert);
        for (int i = 0; i < 10; i++) {

        }

        for (int i = 0; i < 10; i++) {

        }
        return jsonObject;
    }

    @Override
    protected boolean isVideo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Asks the SDK for a bidding token built from the same slot as the load. It passes 8 as the
     * last argument, where CsjRewardVideoAdWorker passes 7.
     */
    @Override
    protected String getBiddingToken2() {
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 8);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return token;
    }

    /**
     * Only starts the request. All results arrive later through the listener callbacks, and
     * nothing here waits for them.
     */
    @Override
    protected void onLoadStart() {
        //您可以使用 AdSlot.Builder 类型参数设置更多信息，参数说明请查看 AdSlot 类。
        AdSlot slot = buildAdSlot6();
        TTAdNative ttAdNativeNew = createTtAdNative();
        ttAdNativeNew.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                // The fallback to the next loader starts first. Only then are the error code,
                // turned into text, and the SDK message formatted into the failure stat.
                loadNext();//加载失败
                loadFailStat(StringHelper.format("AA==", StringHelper.valueOf(i), s));

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Caching is not forwarded. adListener learns about the ad in onFullScreenVideoAdLoad,
            // when the ad loads, not when its video is cached.
            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The ad is stored before anything else, because setRequestIds and the listeners
                // below read it through this field.
                fullScreenVideoAd = ad;
                // Passes the SDK's media extra info for this ad to setRequestIds.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjFullScreenVideoAdWorker.this));
                // Maps the SDK's playback events onto IAdListener: show, bar click, close,
                // completion and skip. The show and completion events also show and hide the video
                // tip.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, or is an empty string when no params
                        // were given.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        for (int i = 0; i < 10; i++) {

                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, so a
                            // full-screen video counts as finished whether or not it was watched
                            // to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        //videoAd播放完成，隐藏广告提示
                        VideoAdFloatController.getIns(application).hideTip();
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                };

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is the last step, after the ad and its listeners are in place, so a
                // caller that reacts by showing the ad finds them ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            // The cached callback that takes the ad is also ignored.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
