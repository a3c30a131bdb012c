/*
 * Loads and shows a Baidu splash ad through the ad core's price-aware loader. loadAfterInit builds
 * request parameters sized to the screen, creates the SplashAd with a listener and starts loading.
 * The SDK's cache-success callback reports the ad as loaded, and doShow then places it in the
 * banner container. When the ad is on screen, it reports the show event and a bidding win at the
 * ad's own eCPM level. A failed load records the reason and calls loadNext, and a lost bid passes
 * this loader's price label to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class BaiduSplashAdWorker extends PriceAdLoader {

    /**
     * Created in loadAfterInit and null before then, which is why biddingECPMLoss and destroy
     * check it.
     */
    private SplashAd splashAd;

    public BaiduSplashAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String sourceCode) {
        super(context, source, positionConfigItem, adListener, params, sourceCode);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader win) {
        super.biddingECPMLoss(win);
        if (splashAd != null) {
            String ecpm = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Tells the SDK it lost the bid, passing this loader's price label.
            splashAd.biddingFail(ecpm);
        }
    }

    @Override
    public void destroy() {
        // 在不需要时执行
        super.destroy();
        if (null != splashAd) {
            splashAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // 显示开平开屏布局
        if (params.getBannerContainer() == null) {
            // With no container there is nowhere to put the splash, so the only effect is a debug
            // toast.
            debugToast(StringDecoder.decode(""));
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    protected void loadAfterInit() {
        // Width and height are the screen size in dp from the configuration, not pixels; for
        // example, 360 by 780 on a 1080 by 2340 screen at density 3.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode("")).build();
        // Built on the application context rather than the caller's, so the ad object keeps no
        // reference to an activity.
        splashAd = new com.baidu.mobads.sdk.api.SplashAd(context.getApplicationContext(), positionId,
                requestParameters, new SplashInteractionListener() {
            // This callback does nothing; the loader only counts as loaded once onAdCacheSuccess
            // fires.
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdPresent() {
                StringDecoder.decode("");

                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    StringDecoder.decode("");
                    getSource().getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    splashAd.getECPMLevel();
                    // Once the ad is on screen, reports a bidding win to the SDK at the ad's own
                    // eCPM level.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onAdFailed(String s) {
                StringDecoder.decode("");
                // Records the SDK's failure reason first, then hands the request on through
                // loadNext.
                loadFailStat(s);
                loadNext();

            }

            @Override
            public void onAdDismissed() {
                // 广告关闭
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");
                // Only when isPropertyFive holds is the SDK's eCPM level parsed and set as this
                // source's price. This happens before onAdLoaded, so the price is already in place
                // when the listener is told.
                if (isPropertyFive()) {
                    double ecpmLevel = parsePrice(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmLevel);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdCacheFailed() {

            }
        });

        // Starts the request; every result comes back through the listener passed to the
        // constructor.
        splashAd.load();
    }
}
