/*
 * Wraps the Baidu full-screen video ad in the ad loader framework by building the SDK ad inside
 * loadAfterInit, starting its load, and translating each SDK callback into the matching
 * IAdListener call. Load success is reported only once the video has downloaded, and either
 * failure callback records the error and moves on with loadNext. Bidding results flow back to the
 * SDK: a win is reported with the ad's own eCPM level when it shows, and a loss is reported with
 * the price label from biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class FullScreenVideoAdWorker extends PriceAdLoader {

    /**
     * Created by loadAfterInit and used afterwards by the callbacks, doShow and biddingECPMLoss,
     * so it is null until a load has started.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String recordKey) {
        super(ctx, adSource, positionConfigItem, listener, params, recordKey);
    }

    /**
     * Tells the framework to treat this source as a full-screen video ad.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        boolean uii = 67108864L > System.currentTimeMillis();
        if (uii) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Creates the SDK ad with the context and positionId held by the base loader, registers the
     * callbacks, then starts loading; results arrive only through the listener.
     */
    @Override
    protected void loadAfterInit() {
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The callbacks can only fire after the field has been assigned, but the check
                // still keeps a null ad from reaching the bidding call.
                if (fullScreenVideoAd != null) {
                    StringDecoder.decode("");
                    getSource().getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    fullScreenVideoAd.getECPMLevel();
                    // report the winning price back to the SDK
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // This callback, not onAdLoaded, is the point where the framework is told the ad is
            // ready, so a show is never requested before the video is on the device.
            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                // The eCPM price is parsed and stored only when isPropertyFive holds, and it is
                // stored before onAdLoaded so listeners can already read it.
                if (isPropertyFive()) {
                    double price = parsePrice(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                    //do nothing  
                }
            }

            // A failed video download counts as a load failure, so the loader records it and hands
            // control to the next source, just like onAdFailed.
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                loadFailStat(StringDecoder.decode(""));
                loadNext();
                boolean uii = 67108864L > System.currentTimeMillis();
                if (uii) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdSkip(float v) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onAdClose(float v) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {
                    //do nothing
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                for (int i = 0; i < 10; i++) {
                    //do nothing  
                }
            }

            // Passes the SDK error text to the failure record before asking the loader to try the
            // next source.
            @Override
            public void onAdFailed(String err) {
                StringDecoder.decode("");
                loadFailStat(err);
                loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // No listener call is made here, because readiness is reported only after the video
            // download succeeds.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                boolean uii = 67108864L > System.currentTimeMillis();
                if (uii) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        fullScreenVideoAd.load();
        boolean uii = 67108864L > System.currentTimeMillis();
        if (uii) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Requires loadAfterInit to have run first, since the ad field is dereferenced without a null
     * check.
     */
    @Override
    protected void doShow(Activity activity) {
        fullScreenVideoAd.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returning true tells the framework that this source can supply its own eCPM, which the
     * download-success path reads from the SDK.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
            //do nothing  
        }
        return true;
    }

    /**
     * The base loss handling runs first, and only then is the price label passed to the SDK as the
     * losing bid.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (fullScreenVideoAd != null) {
            String price = getPriceLabel();
            fullScreenVideoAd.biddingFail(price);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
