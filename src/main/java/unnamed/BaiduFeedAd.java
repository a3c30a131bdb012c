/*
 * Loads one native feed ad through the Baidu SDK and keeps the first response it returns. That
 * response is wrapped either in a video-style or a standard native-ad object, and the listener is
 * told the ad has loaded. On any failure, a failure stat is recorded and the next loader is tried.
 * The stored response is shared with showing and bidding: when shown, it reports a bidding win;
 * when it loses the comparison, it reports a bidding failure with the winner's price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends PriceAdLoader {

    /**
     * Built once in the constructor and reused by every load call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; doShow and biddingECPMLoss check it
     * before reporting bidding results.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams,sceneAdId);
        // Uses the inherited positionId, so that field must already be set when the superclass
        // constructor returns.
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void loadAfterInit() {
        // No options are set, so the SDK's default request parameters are used.
        RequestParameters requestParameters =
                new RequestParameters.Builder()
                        .build();
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String s) {
                // Builds the failure text from the numeric code and the SDK message.
                String errorMsg =
                        StringHelper.format("AA==",
                                StringHelper.valueOf(code), s);
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                // Each failure path ends by handing over to the next loader, so a failed request
                // never stalls the chain.
                loadNext();
            }


            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list falls through to the failure stat and loadNext at the end
                // of this method.
                if (null != list && list.size() != 0) {
                    // Only the first ad is used; any others in the list are ignored.
                    nativeResponse = list.get(0);
                    // The price is parsed from the SDK's eCPM level only in this mode; otherwise
                    // no price is set for this source.
                    if (isPropertyFive()) {
                        double price = parsePrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    // video style: its material is preloaded
                    if (nativeResponse.getStyleType() == 37) {
                        StringDecoder.decode("");
                        // The cast on the next line is needed because preloadVideoMaterial is
                        // declared on XAdNativeResponse.
                        nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        StringDecoder.decode("");
                        nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                    }
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                    // Returning here skips the failure handling below.
                    return;
                }
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }


            @Override
            public void onNoAd(int code, String s) {
                String errorMsg = StringHelper.format("AA==",
                        StringHelper.valueOf(code), s);
                StringDecoder.decode("");
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {

                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {

                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {

                StringDecoder.decode("");
            }
        });


    }

    @Override
    protected void doShow(Activity activity) {
        if (null != nativeAdData) {
            // The super calls keep forwarding events to adListener; this listener only adds the
            // win report.
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // report the bidding win once the ad is shown
                    if (isPropertyFive() && null != nativeResponse) {
                        StringDecoder.decode("");
                        BaiduFeedAd.this.getSource().getSourceType();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The ad's own eCPM level is reported as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());

                    }
                }
            });
        }
        // These two lines run even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();
    }


    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        super.biddingECPMLoss(loser);
        if (null != nativeResponse) {
            // The price is reported only if an ad was actually loaded.
            String winnerPrice = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            nativeResponse.biddingFail(winnerPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this loader as a feed-type ad source.
        return AdSourceType.FEED;
    }
}
