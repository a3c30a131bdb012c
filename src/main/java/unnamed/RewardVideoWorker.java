/*
 * Wraps a Baidu rewarded-video ad in the shared loader lifecycle. loadAfterInit builds the
 * RewardVideoAd with a listener and starts the load. The listener turns each SDK event into a call
 * on the shared adListener, and doShow plays the ad. Loading counts as done only once the video
 * has downloaded, which is also where the ad's eCPM level becomes the source price. Failures are
 * recorded and handed to loadNext, and bid results go back to the SDK: a win when the ad shows, a
 * loss through biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Price-aware rewarded-video loader whose ad object and listener live for the whole load, show and
 * bid cycle.
 */
public class RewardVideoWorker extends PriceAdLoader {
    /**
     * Created by loadAfterInit and read by doShow, biddingECPMLoss and the listener. It stays null
     * until loadAfterInit has run, so doShow must not be called first.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Builds the ad with its event listener, configures it and starts the request. Results arrive
     * later through the listener, not as a return value.
     */
    @Override
    protected void loadAfterInit() {
        this.rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            // When the ad is shown, the host is told first. Then, if the ad object is present, the
            // SDK is told that this ad won the bid, and it is handed back the same eCPM level it
            // reported for the ad.
            @Override
            public void onAdShow() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    RewardVideoWorker.this.adListener.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (RewardVideoWorker.this.rewardVideoAd != null) {
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    StringDecoder.decode("");
                    RewardVideoWorker.this.getSource().getSourceType();
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    RewardVideoWorker.this.rewardVideoAd.getECPMLevel();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    RewardVideoWorker.this.rewardVideoAd.biddingSuccess(RewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // A click is passed straight to the host listener and is dropped when no listener is
            // set.
            @Override
            public void onAdClick() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    RewardVideoWorker.this.adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // The SDK's end-of-playback event reaches the host as onVideoFinish, separately from
            // the reward result handled in onRewardVerify.
            @Override
            public void playCompletion() {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    RewardVideoWorker.this.adListener.onVideoFinish();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // A skip is forwarded to the host as onSkippedVideo.
            @Override
            public void onAdSkip(float f) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    RewardVideoWorker.this.adListener.onSkippedVideo();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // A load error is first recorded with the SDK's message through loadFailStat and then
            // handed to loadNext, so the failure is logged before the next source is tried.
            @Override
            public void onAdFailed(String str) {
                for (int i2 = 0; i2 < 10; i2++) {
                }
                StringDecoder.decode("");
                RewardVideoWorker.this.loadFailStat(str);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                RewardVideoWorker.this.loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // This is the point where the ad counts as ready: onAdLoaded is sent only after the
            // video file has downloaded. When isPropertyFive holds, the SDK's eCPM level string is
            // turned into a number by parsePrice and stored with setCurADSourceEcpmPrice before
            // the host hears of the load.
            @Override
            public void onVideoDownloadSuccess() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecoder.decode("");
                if (RewardVideoWorker.this.isPropertyFive()) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    double parsePrice = RewardVideoWorker.this.parsePrice(RewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    RewardVideoWorker.this.setCurADSourceEcpmPrice(parsePrice);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    RewardVideoWorker.this.adListener.onAdLoaded();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // A failed video download ends this source's attempt the same way as onAdFailed: it is
            // recorded through loadFailStat, then loadNext runs. No error text comes from the SDK
            // in this case.
            @Override
            public void onVideoDownloadFailed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                RewardVideoWorker.this.loadFailStat(StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                RewardVideoWorker.this.loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // onRewardFinish goes to the host whenever a listener exists, whatever the outcome.
            // onStimulateSuccess follows only when the SDK passes true, so a false result yields
            // just onRewardFinish.
            @Override
            public void onRewardVerify(boolean z) {
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (RewardVideoWorker.this.adListener != null) {
                    for (int i = 0; i < 10; i++) {
                    }
                    RewardVideoWorker.this.adListener.onRewardFinish();
                    if (z) {
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                        StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        RewardVideoWorker.this.adListener.onStimulateSuccess();
                    }
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Reports nothing to the host, because loaded is signalled from onVideoDownloadSuccess
            // instead. An ad whose video never downloads therefore never appears ready.
            @Override
            public void onAdLoaded() {
                for (int i = 0; i < 10; i++) {
                }
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Closing is forwarded to the host as onAdClosed.
            @Override
            public void onAdClose(float f) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (RewardVideoWorker.this.adListener != null) {
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    RewardVideoWorker.this.adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        // These settings are applied before load() starts the request. The user id and extra data
        // come from makeRewardCallbackUserid and makeRewardCallbackExtraData and are attached for
        // the ad's reward callback.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        this.rewardVideoAd.load();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Always true, which tells the shared loader that this source can supply an eCPM price.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return true;
    }

    /**
     * On a lost bid the base class runs its part first. Then, if an ad was created, the SDK is
     * told it lost and is given the label from getPriceLabel. If loadAfterInit never ran, only the
     * base step happens.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (this.rewardVideoAd != null) {
            String priceLabel = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.rewardVideoAd.biddingFail(priceLabel);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Plays the ad through the SDK without passing the Activity. It needs loadAfterInit to have
     * created the ad first; otherwise show() is called on null and throws NullPointerException.
     */
    @Override
    protected void doShow(Activity activity) {
        this.rewardVideoAd.show();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Always true, which marks this loader's ads as video for the shared loader code.
     */
    @Override
    protected boolean isVideo() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }
}
