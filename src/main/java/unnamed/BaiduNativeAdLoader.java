/*
 * Loads one Baidu feed ad through a BaiduNativeManager bound to this loader's position id, wraps
 * the first returned response as the loader's native ad data, and shows it by rendering that view.
 * When isPropertyFive holds, the response's eCPM level becomes this source's price at load time.
 * It is then reported as a bidding win when the ad is shown, and a loss is reported with this
 * loader's own price label when another loader wins. An empty result, a failure callback or a
 * no-ad callback records a failure stat and hands the request to the next loader.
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

public class BaiduNativeAdLoader extends PriceAdLoader {
    /**
     * Built once in the constructor from positionId, which is read after the super call and so
     * comes from the superclass state.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null until then, which is why doShow and
     * biddingECPMLoss check it before reporting bid results.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        // A request built from the builder's defaults, with no extra parameters set.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failure: the stat is recorded and loadNext
                // passes the request on so the loader chain keeps moving.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                // Only the first response is used, even if the SDK returns more.
                nativeResponse = list.get(0);
                if (isPropertyFive()) {
                    // The response's eCPM level string is parsed into this source's price only in
                    // property-five mode; otherwise the price is left untouched.
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The wrapper is assigned before onAdLoaded fires, so code reacting to that
                // callback can already reach nativeAdData.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // Error code and message are combined into one failure message before the stat is
                // recorded.
                String message = StringHelper.format("AA==", StringHelper.valueOf(i), s);
                StringDecoder.decode("");
                loadFailStat(message);
                loadNext();
                for (int i1 = 0; i1 < 10; i1++) {}
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onLpClosed() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }


            @Override
            public void onNoAd(int i, String s) {
                // Handled the same way as onNativeFail: formatted message, failure stat, then
                // loadNext.
                String message = StringHelper.format("AA==", StringHelper.valueOf(i), s);
                StringDecoder.decode("");
                loadFailStat(message);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The replacement listener still forwards to adListener through AdEventListener, but it
        // overrides onAdShowed so that the win is reported at show time rather than at load time.
        if (nativeAdData != null) {
            // 展示时上报竞价成功
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    // Calling super first keeps the normal show event reaching adListener before
                    // the bid result is sent.
                    super.onAdShowed();
                    if (isPropertyFive() && nativeResponse != null) {
                        StringDecoder.decode("");
                        getSource().getSourceType();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        nativeResponse.getECPMLevel();
                        // The response's own eCPM level is reported back as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }
        // Runs whether or not nativeAdData was set.
        renderNativeView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The superclass handles the loss first; the SDK is then told of the loss using the price
        // label from getPriceLabel.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String myPrice = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // 对应的广告竞败
            nativeResponse.biddingFail(myPrice);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }
}
