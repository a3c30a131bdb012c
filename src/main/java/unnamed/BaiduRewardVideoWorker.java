/*
 * Wraps a Baidu reward video ad so the host ad loader can load, price and show it. loadAfterInit
 * builds a listener, creates the ad for the configured position, stores it, sets the
 * reward-callback user id and extra data, then starts the load. The listener passes show, click,
 * finish, skip and close events to the shared IAdListener. On failure it records a stat and calls
 * loadNext to move on, and on video download success it can set a price before reporting the ad as
 * loaded. doShow and biddingECPMLoss use the stored ad, so loadAfterInit must run before them.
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
import com.xm.ark.adcore.global.AdSourceType;

public class BaiduRewardVideoWorker extends PriceAdLoader {
    /**
     * Stays null until loadAfterInit creates it, and callbacks, doShow and bidding results all
     * read this one instance.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sourceType) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sourceType);
    }

    /**
     * Runs the base class loss handling first, then tells the Baidu ad it lost, passing the label
     * from getPriceLabel; this is skipped if no ad was created yet.
     */
    @Override
    protected void biddingECPMLoss(AdLoader highPriceAd) {
        super.biddingECPMLoss(highPriceAd);
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd != null) {
            String priceLabel = getPriceLabel();
            rewardVideoAd.biddingFail(priceLabel);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true on every call, so the loader treats this source's eCPM as one it can calculate.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Reads the field with no null check, so this requires loadAfterInit to have run first.
     */
    @Override
    protected void doShow(Activity activity) {
        this.rewardVideoAd.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports this source as FULL_VIDEO to the loader.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FULL_VIDEO;
        for (int i = 0; i < 10; i++) {
        }
        return type;
    }

    /**
     * Stores the new ad in the field before setting it up and loading, so listener callbacks and
     * later doShow calls see the same instance.
     */
    @Override
    protected void loadAfterInit() {
        Context context = this.context;
        String str = this.positionId;
        RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {
            // Tells the host the ad was shown, then reports a bidding win to the SDK using the
            // ad's own eCPM level as the price.
            @Override
            public void onAdShow() {
                IAdListener iAdListener;
                StringDecoder.decode("");
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    iAdListener = BaiduRewardVideoWorker.this.adListener;
                    iAdListener.onAdShowed();
                }
                if (BaiduRewardVideoWorker.this.rewardVideoAd != null) {
                    StringDecoder.decode("");
                    BaiduRewardVideoWorker.this.getSource().getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel();
                    BaiduRewardVideoWorker.this.rewardVideoAd.biddingSuccess(BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Forwards the click only if a host listener is present.
            @Override
            public void onAdClick() {
                IAdListener iAdListener;
                StringDecoder.decode("");
                iAdListener = BaiduRewardVideoWorker.this.adListener;
                if (iAdListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A failed video download is handled the same way as onAdFailed: a failure stat is
            // recorded and loadNext tries the next source.
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                BaiduRewardVideoWorker.this.loadFailStat(StringDecoder.decode(""));
                BaiduRewardVideoWorker.this.loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Maps the SDK's play completion to the host's video finish event.
            @Override
            public void playCompletion() {
                IAdListener iAdListener;
                StringDecoder.decode("");
                iAdListener = BaiduRewardVideoWorker.this.adListener;
                if (iAdListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onVideoFinish();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // The skip position argument is not used; only the skip event is forwarded.
            @Override
            public void onAdSkip(float v) {
                IAdListener iAdListener;
                StringDecoder.decode("");
                iAdListener = BaiduRewardVideoWorker.this.adListener;
                if (iAdListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onSkippedVideo();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Passes the SDK's failure message string straight to loadFailStat before moving on
            // with loadNext.
            @Override
            public void onAdFailed(String s) {
                StringDecoder.decode("");
                BaiduRewardVideoWorker.this.loadFailStat(s);
                BaiduRewardVideoWorker.this.loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Nothing is forwarded here, so the host hears about a loaded ad only from
            // onVideoDownloadSuccess, once the video has downloaded.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // The close position argument is ignored, and the host gets a plain close event.
            @Override
            public void onAdClose(float v) {
                IAdListener iAdListener;
                StringDecoder.decode("");
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    iAdListener = BaiduRewardVideoWorker.this.adListener;
                    iAdListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // When isPropertyFive holds, the ad's eCPM level string is parsed into a price and
            // saved as the current source price before onAdLoaded fires, so the price is already
            // set when the host is told the ad loaded.
            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                if (BaiduRewardVideoWorker.this.isPropertyFive()) {
                    double price = BaiduRewardVideoWorker.this.parsePrice(BaiduRewardVideoWorker.this.rewardVideoAd.getECPMLevel());
                    BaiduRewardVideoWorker.this.setCurADSourceEcpmPrice(price);
                }
                if (BaiduRewardVideoWorker.this.adListener != null) {
                    BaiduRewardVideoWorker.this.adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // The reward verification result is not acted on here.
            @Override
            public void onRewardVerify(boolean b) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        // Uses the context and positionId inherited from the base loader, with the listener above
        // receiving every SDK callback.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(context, str, listener, false);
        this.rewardVideoAd = rewardVideoAd;
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data for reward callbacks are set before load, so the request
        // carries them.
        this.rewardVideoAd.setUserId(makeRewardCallbackUserid());
        this.rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // Starts the request, and its outcome arrives only through the listener's callbacks.
        this.rewardVideoAd.load();
        for (int i = 0; i < 10; i++) {
        }
    }
}
