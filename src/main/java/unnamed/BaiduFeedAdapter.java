/*
 * Loads and shows one Baidu native feed ad for an ad position, with optional price bidding. The
 * constructor creates a BaiduNativeManager for the inherited positionId. loadAfterInit requests
 * feed ads, keeps the first response in nativeResponse, wraps it as nativeAdData and signals
 * onAdLoaded; each failure callback records the failure via loadFailStat and calls loadNext.
 * doShow then attaches a listener that reports a bidding win when the ad is shown, and
 * biddingECPMLoss reports a loss, both through the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdapter extends PriceAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list, which is why both bidding reports check
     * it first.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAdapter(Context context,
                            AdSource adSource,
                            PositionConfigBean.PositionConfigItem config,
                            IAdListener adWorkerListener,
                            AdWorkerParams adWorkerParams,
                            String requestId) {
        super(context, adSource, config, adWorkerListener, adWorkerParams, requestId);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String srcPrice = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // On a lost bid the SDK is told this loader's own price label.
            nativeResponse.biddingFail(srcPrice);
        }
    }


    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The wrapping listener keeps the base behaviour via super and adds the win report
            // only when this ad is actually shown.
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode() && nativeResponse != null) {
                        StringDecoder.decode("");
                        getSource().getSourceType();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        String realPrice = nativeResponse.getECPMLevel();
                        // In bidding mode the win is reported at the response's own ECPM level.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Style and listener are both set before renderNativeView runs.
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters parameters = new RequestParameters.Builder().build();
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list is handled like an SDK error: record the failure and move
                // on.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further ones are dropped.
                nativeResponse = list.get(0);

                if (isBiddingMode()) {
                    // The ECPM level string is parsed into the numeric price used for bidding,
                    // only when bidding is on.
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // The listener is optional, so load success is signalled only if one was supplied.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                // Closing the landing page is reported to the listener as an ad close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The failure message combines the error code and the SDK's text.
                String msg = StringHelper.buildString("AA==", StringHelper.newBuilder(errorCode), message);
                StringDecoder.decode("");
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Load failure takes the same path as onNoAd.
                String msg = StringHelper.buildString("AA==", StringHelper.newBuilder(errorCode), message);
                StringDecoder.decode("");
                loadFailStat(msg);
                loadNext();

            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }
        });
    }

}
