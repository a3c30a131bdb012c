/*
 * Loads a single Baidu native feed ad for one ad position, wraps it in a ready-to-show native ad,
 * and reports price outcomes back to Baidu. The constructor binds a BaiduNativeManager to
 * positionId. loadAfterInit sends a request and keeps the first returned response in
 * nativeResponse, which biddingECPMLoss and doShow read later. Failed or empty loads record the
 * failure and call loadNext, so the next source can try. When isPropertyFive holds, the response's
 * ECPM level sets this source's price and is reported as the winning bid once the ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

public class BaiduNativeAdLoader3 extends PriceAdLoader {
    /**
     * Created once per loader; each loadAfterInit call sends a new request through it.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * 百度原生
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader3(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // Runs after super(...), so positionId holds whatever the parent constructor set.
        this.baiduNativeManager = new BaiduNativeManager(ctx, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        AdWorkerParams adWorkerParams = this.params;
        ViewGroup bannerContainer = adWorkerParams != null ? adWorkerParams.getBannerContainer() : null;
        // Stays 0 when params or the container is missing, or when the container has not been laid
        // out yet; no width is then sent and Baidu's default size applies.
        int width = bannerContainer != null ? bannerContainer.getWidth() : 0;
        if (width > 0) {
            builder.setWidth(width);
        }
        RequestParameters build = builder.build();
        this.baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNativeFail(int reason, String errMsg) {
                // The error code and message are combined into one failure text, recorded, and
                // then loadNext passes the load on to the next loader.
                String sb = StringHelper.format("AA==", StringHelper.errorCode(reason), errMsg);
                StringDecoder.decode("");
                loadFailStat(sb);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failure, and the return keeps nativeResponse
                // unchanged.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further responses are ignored.
                nativeResponse = list.get(0);
                // The ECPM level becomes this source's price only in this mode; otherwise the
                // price is left as it was.
                if (isPropertyFive()) {
                    double parsePrice = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(parsePrice);
                }
                // Style type 37 is wrapped with the context as BaiduNativeAd3, and the cast is
                // needed to reach preloadVideoMaterial; every other style is wrapped as
                // BaiduNativeAd2.
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoder.decode("");
                    nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoder.decode("");
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                // Fires only after nativeAdData is set, so the listener is told about an ad that
                // is ready to show.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNoAd(int reason, String errMsg) {
                // Handled the same way as onNativeFail: record the failure, then move on to the
                // next loader.
                String sb = StringHelper.format("AA==", StringHelper.errorCode(reason), errMsg);
                StringDecoder.decode("");
                loadFailStat(sb);
                loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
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
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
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
    protected void biddingECPMLoss(AdLoader winner) {
        // After the parent handles the loss, Baidu is told the bid failed, with this loader's
        // price label as the reason; nothing is sent if no ad was loaded.
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String reason = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            nativeResponse.biddingFail(reason);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        NativeAd nativeAd = this.nativeAdData;
        if (nativeAd != null) {
            // The wrapping listener is set before renderNativeView, so the show event also reports
            // a bidding success with the response's own ECPM level.
            nativeAd.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduNativeAdLoader3.this.isPropertyFive()) {
                        if (nativeResponse != null) {
                            StringDecoder.decode("");
                            BaiduNativeAdLoader3.this.getSource().getSourceType();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }

        // Called even when nativeAdData is null; in that case no show listener is attached.
        renderNativeView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Always returns true, so this loader's ECPM price can be used in price comparison.
        return true;
    }

}
