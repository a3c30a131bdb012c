/*
 * Requests a Baidu feed ad for one ad position, keeps the first response returned, and reports
 * bidding results back to that response. loadAfterInit starts the request. Its callback either
 * records a failure and hands off with loadNext, or stores nativeResponse, optionally sets the
 * source price, wraps the response as nativeAdData and signals onAdLoaded. doShow later attaches a
 * listener that reports a bidding win when the ad is shown. biddingECPMLoss reports a loss. Both
 * of those read nativeResponse, so they only reach Baidu after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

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

import java.util.List;

/**
 * As a PriceAdLoader subclass it takes part in price comparison with other loaders, and
 * isSupportCalculateECPM declares that it can supply a price.
 */
public class BaiduNativeAdWorker extends PriceAdLoader {

    /**
     * Built once in the constructor and reused by loadAfterInit for the feed request.
     */
    private final BaiduNativeManager baiduNativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list, and then holds only that list's
     * first element.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String json) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, json);
        // positionId is inherited and read here after the super constructor has run, so the
        // manager targets this loader's configured position.
        this.baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String priceLabel = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            nativeResponse.biddingFail(priceLabel);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The wrapper forwards every event to adListener and adds bidding reporting on show.
            // It is installed before rendering so that the show event passes through it.
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    // The outer listener is notified of the show before any bidding report is
                    // made.
                    super.onAdShowed();
                    // The win is reported only in the isPropertyFive mode and only when a response
                    // exists. The price sent back is the response's own ECPM level, so the
                    // reported winning price is the one Baidu quoted.
                    if (isPropertyFive() && nativeResponse != null) {
                        String logTag = AD_LOG_TAG;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        StringDecoder.decode("");
                        getSource().getSourceType();
                        StringDecoder.decode("");
                        String placementId = positionId;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        StringDecoder.decode("");
                        nativeResponse.getECPMLevel();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        // Rendering is handed to the superclass with the activity. It runs whether or not
        // nativeAdData was set.
        renderNativeInteraction(activity);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // The request uses default parameters with nothing customised.
        RequestParameters requestParameters = new RequestParameters.Builder().build();

        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                String failMsg = StringHelper.format("AA==", StringHelper.valueOf(errorCode), errorMsg);
                String logTag = AD_LOG_TAG;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                loadFailStat(failMsg);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String logTag = AD_LOG_TAG;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                // A null or empty list is treated as a failure and takes the same
                // stat-then-loadNext path, returning before any field is set.
                if (list == null || list.size() == 0) {
                    String failMsg = StringDecoder.decode("");
                    loadFailStat(failMsg);
                    for (int i = 0; i < 10; i++) {
                    }
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                    return;
                }
                // Any responses after the first are ignored.
                nativeResponse = list.get(0);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // In the isPropertyFive mode, the ECPM level string is parsed by parsePrice and
                // stored as this source's current price. The comparison with other loaders then
                // uses that stored price.
                if (isPropertyFive()) {
                    String priceFive = nativeResponse.getECPMLevel();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    double parsePrice = parsePrice(priceFive);
                    setCurADSourceEcpmPrice(parsePrice);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // nativeAdData is assigned before onAdLoaded fires, so a listener that immediately
                // calls for display finds the data ready for doShow.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The listener may be null. In that case loading completes silently, with
                // nativeResponse and nativeAdData still set.
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onAdLoaded();
                }

                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                String failMsg = StringHelper.format("AA==", StringHelper.valueOf(errorCode), errorMsg);
                String logTag = AD_LOG_TAG;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                loadFailStat(failMsg);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                String logTag = AD_LOG_TAG;
                for (int i = 0; i < 10; i++) {
                }
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                String logTag = AD_LOG_TAG;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onLpClosed() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
