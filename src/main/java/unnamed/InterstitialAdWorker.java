/*
 * Loads and shows a Baidu express interstitial ad for one ad source inside the PriceAdLoader flow.
 * loadAfterInit builds the ExpressInterstitialAd from the inherited application and positionId,
 * attaches a listener and starts loading. The listener turns SDK callbacks into adListener events,
 * failure stats and loadNext calls. doShow later displays the ad held in expressAd, and
 * biddingECPMLoss reports a lost bid to that same ad. expressAd stays null until loadAfterInit
 * runs, so both later paths check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class InterstitialAdWorker extends PriceAdLoader {

    /**
     * Set only in loadAfterInit, and each load replaces the previous instance; null means no load
     * has started.
     */
    private ExpressInterstitialAd expressAd;

    public InterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionKey) {
        super(context, adSource, item, adListener, adWorkerParams, adPositionKey);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (expressAd != null) {
            expressAd.biddingFail(getPriceLabel());
        }
    }

    /**
     * Declares that this source reports an ECPM; the value itself is stored in
     * onVideoDownloadSuccess.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // An ad that exists but is not ready is treated like a missing one and reported as a show
        // failure with code -100.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
    }


    @Override
    protected void loadAfterInit() {
        expressAd = new ExpressInterstitialAd(application, positionId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failures go through the same -100 show-failure path as doShow.
                notifyShowFailed(-100, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded() {
                // Nothing is reported here; adListener.onAdLoaded is raised only from
                // onVideoDownloadSuccess.
                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String s) {
                StringDecoder.decode("");
                // Records the SDK error code and message, then continues with loadNext; onNoAd
                // below does the same.
                loadFailStat(errorCode, s);
                loadNext();
            }

            @Override
            public void onNoAd(int errorCode, String s) {
                StringDecoder.decode("");
                loadFailStat(errorCode, s);
                loadNext();
            }

            @Override
            public void onAdCacheFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // The price is read only when isPropertyFive is true; parsePrice turns the SDK's
                // ECPM level into a double before it is stored as this source's price.
                if (isPropertyFive()) {
                    double ecpmDoubleValue = parsePrice(expressAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmDoubleValue);
                }
                if (null != adListener) {
                    StringDecoder.decode("");
                    adListener.onAdLoaded();
                }
            }
        });
        // Called last so the listener is in place before any SDK callback can arrive.
        expressAd.load();
    }


}
